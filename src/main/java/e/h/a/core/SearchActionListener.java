/*
 * Connects the search bar's callbacks to the home screen. Each onSearch passes the typed text
 * straight to the home fragment's filter. onClose leaves search mode: it hides the keyboard,
 * empties the input, hides the bar and shows the toolbar again.
 */
package e.h.a.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mitavio.testsuite.activities.TsHomeActivity;
import com.mitavio.testsuite.views.SearchView;

/**
 * Narrows the home list while typing; closing the search brings the toolbar and the whole list back.
 */
public class SearchActionListener implements SearchView.OnActionListener {
    public final TsHomeActivity activity;

    public SearchActionListener(TsHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String text) {
        activity.homeFragment.filter(text);
    }

    @Override
    public void onClose() {
        SearchView searchView = activity.searchView;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input's window token names the window whose keyboard is hidden, and flag 0 hides it
        // whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(searchView.input.getWindowToken(), 0);
        searchView.input.setText("");
        searchView.setVisibility(View.GONE);
        activity.toolbar.setVisibility(View.VISIBLE);
    }
}
