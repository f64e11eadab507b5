/*
 * Main screen of the test suite. onCreate registers the activity with the lifecycle helper, stores
 * the "app_id" extra in the shared SessionManager, hosts a HomeFragment and shows a SuiteDialog.
 * applyStatusTheme recolours the toolbar, the search bar and the system bars for a given
 * TestStatus. The search menu item swaps the toolbar for the search view, and the overflow item
 * opens a menu whose exit runs finish. Leaving by that menu or by two back presses within three
 * seconds goes through finish, which stops the shared message handler and releases the session.
 */
package com.mitavio.testsuite.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.mitavio.sdk.utils.lifecycle.ActLifecycle;
import com.mitavio.testsuite.views.SearchView;

import e.h.a.IdRes;
import e.h.a.LayoutRes;
import e.h.a.MenuRes;
import e.h.a.StringRes;
import e.h.a.StyleRes;
import e.h.a.core.ActivityHelper;
import e.h.a.core.HomeFragment;
import e.h.a.core.MessageHandler;
import e.h.a.core.NavBarTinter;
import e.h.a.core.OverflowMenu;
import e.h.a.core.SearchActionListener;
import e.h.a.core.SessionManager;
import e.h.a.core.StatusBarTinter;
import e.h.a.core.SuiteDialog;
import e.h.a.core.TestStatus;
import e.h.a.core.TestSuiteTracker;

public class TsHomeActivity extends BaseTestSuiteActivity {
    public static final int NO_MEDIATION = 0;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public SearchView searchView;
    public HomeFragment homeFragment;
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always falls
     * outside the three-second window.
     */
    public long lastBackPressTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Throwable from the lifecycle registration is swallowed, so the screen still opens if
        // that registration fails.
        try {
            ActLifecycle.getInstance().init();
            ActLifecycle.getInstance().setActivity(this);
        } catch (Throwable ignored) {
        }
        ActivityHelper.init(getApplication());
        setContentView(LayoutRes.adts_activity_home);
        toolbar = findViewById(IdRes.adts_main_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(StringRes.adts_test_suite_name));
        // May be null when the extra is missing, and it is stored as is.
        String appId = getIntent().getStringExtra("app_id");
        TestSuiteTracker.onTestSuiteOpened(this);
        SessionManager.getInstance().appId = appId;
        fab = findViewById(IdRes.adts_upload_fab);
        fab.setOnClickListener(this);
        appBar = findViewById(IdRes.adts_appbar);
        appBar.setVisibility(View.GONE);
        searchView = findViewById(IdRes.adts_search_view);
        searchView.setOnActionListener(new SearchActionListener(this));

        homeFragment = new HomeFragment();
        homeFragment.setArguments(new Bundle());
        // commitAllowingStateLoss lets the commit go through even after state has been saved, but
        // the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.adts_layout_content, homeFragment)
                .commitAllowingStateLoss();

        // A new dialog is built and shown on every onCreate, including recreations.
        SuiteDialog dialog = new SuiteDialog(this, StyleRes.adts_DialogTheme);
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.adts_menu_search, menu);
        return true;
    }

    @Override
    public void applyStatusTheme(TestStatus status) {
        // Other statuses keep the current theme.
        switch (status) {
            case WARNING:
                getTheme().applyStyle(StyleRes.adts_ThemeWarning, true);
                break;
            case FAILED:
                getTheme().applyStyle(StyleRes.adts_ThemeFailed, true);
                break;
            case SUCCESS:
                getTheme().applyStyle(StyleRes.adts_ThemeSuccess, true);
                break;
            default:
                break;
        }

        // Unlike the theme, the colour is applied for every status, taken from its colorRes. The
        // weights 38, 75 and 15 sum to 128, so the shift by 7 gives an average from 0 to 255, and
        // light means above 225. Pure yellow (255,255,0) gives 255×113 = 28815, which shifts to
        // 225 and so is not light; white gives 255 and is light.
        int color = ContextCompat.getColor(this, status.colorRes);
        // Weighted brightness of the color
        boolean light = (Color.red(color) * 38 + Color.green(color) * 75 + Color.blue(color) * 15 >> 7) > 225;
        Window window = getWindow();
        // FLAG_FULLSCREEN is a single positive bit, so the masked value is 0 when it is not set;
        // the system bars are tinted only when the window is not fullscreen.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) <= 0) {
            StatusBarTinter.impl.setColor(window, color);
            NavBarTinter.impl.setLightMode(window, light);
        }
        // Both the toolbar and the search view are recoloured, so whichever one is showing matches
        // the status.
        toolbar.setBackgroundColor(color);
        searchView.setBackgroundColor(color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every item, including items that match neither branch.
        if (item.getItemId() == IdRes.adts_search) {
            toolbar.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            // Focus is requested before the keyboard call so the input is the focused view; a
            // missing service or any failure in showing the keyboard is ignored by the catch.
            searchView.input.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) searchView.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchView.input, 0);
            } catch (Exception ignored) {

            }
        } else if (item.getItemId() == IdRes.adts_menu_more) {
            OverflowMenu menu = new OverflowMenu(this, toolbar);
            // Exiting from the menu goes through the overridden finish, so the handler stop and
            // the session release still happen.
            menu.exitListener = this::finish;
            menu.show();
        }
        return true;
    }

    @Override
    public void finish() {
        // Holding the ActivityHelper lock makes the check and clear of "running" atomic. STOP is
        // therefore sent at most once per running period.
        synchronized (ActivityHelper.class) {
            ActivityHelper.ensureHandler();
            MessageHandler handler = ActivityHelper.handler;
            if (handler.running) {
                handler.running = false;
                handler.sendEmptyMessage(MessageHandler.STOP);
            }
        }
        // Runs after the handler is stopped and before super.finish closes the activity.
        SessionManager.getInstance().release();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 3000 ms of the last recorded one closes the suite. For
            // example, presses at 10000 and 12500 ms close it, while presses at 10000 and 14000 ms
            // only record the time again and show the toast.
            if (System.currentTimeMillis() - lastBackPressTime < 3000) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ActivityHelper.showToast(StringRes.adts_exit_suite);
            }
            // Returning true consumes the back key in both cases, so the default back handling
            // does not run for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
