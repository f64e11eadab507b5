/*
 * A horizontal bar with a single-line text field that fills the width and a close glyph at its
 * right edge. Both report to one OnActionListener. Each edit sends the whole current text as a
 * search, and a tap on the glyph sends a close.
 */
package com.mitavio.testsuite.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The search bar that replaces the toolbar: an input and a control that closes the search.
 */
public class SearchView extends LinearLayout {
    public EditText input;
    public TextView close;
    public OnActionListener actionListener;

    public interface OnActionListener {
        void onSearch(String text);

        void onClose();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setSingleLine();
        input.setHint("Search");
        // Fires after every change, including each keystroke and a programmatic setText. It always
        // reports the full text, not only the change.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is optional; edits made before setOnActionListener is called are
                // simply dropped.
                if (actionListener != null) {
                    actionListener.onSearch(s.toString());
                }
            }
        });
        // A width of 0 with weight 1 lets the input take all the room the close glyph leaves.
        addView(input, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        close = new TextView(context);
        close.setText("\u2715");
        close.setTextSize(20);
        // The padding is in raw pixels, not dp, so the tap area's size changes with screen
        // density.
        close.setPadding(24, 0, 24, 0);
        close.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClose();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }
}
