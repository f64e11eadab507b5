/*
 * A popup menu anchored to a view, with one item. Choosing it calls the optional exit listener,
 * which must be assigned before show for the choice to have any effect.
 */
package e.h.a.core;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import e.h.a.StringRes;

/**
 * The overflow popup of the home screen, with Exit.
 */
public class OverflowMenu {
    public final PopupMenu popup;
    public OnExitListener exitListener;

    public interface OnExitListener {
        void onExit();
    }

    public OverflowMenu(Activity activity, View anchor) {
        popup = new PopupMenu(activity, anchor);
        // The only item in the menu, so the click handler does not check which item was chosen.
        popup.getMenu().add(StringRes.adts_exit);
        popup.setOnMenuItemClickListener(item -> {
            if (exitListener != null) {
                exitListener.onExit();
            }
            // Returning true marks the click as handled, even when no exit listener is set.
            return true;
        });
    }

    public void show() {
        popup.show();
    }
}
