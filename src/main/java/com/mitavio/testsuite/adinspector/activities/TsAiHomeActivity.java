/*
 * Home screen of the ad inspector. onCreate touches the AiRepository holder, hosts an
 * AdInspectorFragment and sets up a right-hand drawer. The user and device menu items create their
 * fragment once, place it in the drawer and open it, and the drawer listener slides the main
 * content left as the drawer opens. The drawer is locked closed except while it is open, so
 * swiping cannot open it, but the menu items can. Leaving by the exit item or by two back presses
 * within three seconds runs the same cleanup as the test suite home screen.
 */
package com.mitavio.testsuite.adinspector.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import e.h.a.IdRes;
import e.h.a.LayoutRes;
import e.h.a.MenuRes;
import e.h.a.StringRes;
import e.h.a.core.ActivityHelper;
import e.h.a.core.AdInspectorFragment;
import e.h.a.core.AiRepository;
import e.h.a.core.AnimatorCompat;
import e.h.a.core.DeviceFragment;
import e.h.a.core.MessageHandler;
import e.h.a.core.SessionManager;
import e.h.a.core.TestSuiteTracker;
import e.h.a.core.UserInfoFragment;

public class TsAiHomeActivity extends BaseAiActivity {
    public static final int DEFAULT_ID = 0;
    public AppBarLayout appBar;
    public DrawerLayout drawerLayout;
    /**
     * Created on first use and then reused, so each opening of the drawer shows the same instance.
     */
    public UserInfoFragment userFragment;
    public DeviceFragment deviceFragment;
    /**
     * Starts at 0, so the first back press always shows the toast instead of closing.
     */
    public long lastBackPressTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(getApplication());
        setContentView(LayoutRes.adts_ai_activity_home);
        Toolbar toolbar = findViewById(IdRes.adts_main_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(StringRes.adts_ad_inspector));
        // Accessing the holder creates the repository instance
        AiRepository repository = AiRepository.Holder.INSTANCE;
        TestSuiteTracker.onAdInspectorOpened(this);
        appBar = findViewById(IdRes.adts_appbar);
        appBar.setVisibility(View.GONE);
        AdInspectorFragment inspectorFragment = new AdInspectorFragment();
        inspectorFragment.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.adts_layout_content, inspectorFragment)
                .commitAllowingStateLoss();
        drawerLayout = findViewById(IdRes.adts_drawer_layout);
        // drawerListener is a field initializer declared further down, but initializers run at
        // construction, so it is already set here.
        drawerLayout.addDrawerListener(drawerListener);
        // Locked closed, the drawer cannot be swiped open, yet openDrawer calls from the menu
        // still open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.adts_ai_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdRes.adts_ai_user) {
            if (userFragment == null) {
                userFragment = new UserInfoFragment();
                userFragment.setArguments(new Bundle());
            }
            // Replacing the drawer content each time lets the user and device views take turns in
            // the one container.
            getSupportFragmentManager().beginTransaction().replace(IdRes.adts_layout_drawer, userFragment)
                    .commitAllowingStateLoss();
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (item.getItemId() == IdRes.adts_ai_device) {
            if (deviceFragment == null) {
                deviceFragment = new DeviceFragment();
                deviceFragment.setArguments(new Bundle());
            }
            getSupportFragmentManager().beginTransaction().replace(IdRes.adts_layout_drawer, deviceFragment)
                    .commitAllowingStateLoss();
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (item.getItemId() == IdRes.adts_ai_exit) {
            finish();
        }
        // True is returned for every item, including unmatched ones.
        return true;
    }

    /**
     * Same cleanup as the test suite home screen: STOP is sent at most once under the
     * ActivityHelper lock, then the session is released.
     */
    @Override
    public void finish() {
        synchronized (ActivityHelper.class) {
            ActivityHelper.ensureHandler();
            MessageHandler handler = ActivityHelper.handler;
            if (handler.running) {
                handler.running = false;
                handler.sendEmptyMessage(MessageHandler.STOP);
            }
        }
        SessionManager.getInstance().release();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same three-second double-press rule as the test suite home screen; the first press
            // only records the time and shows a toast.
            if (System.currentTimeMillis() - lastBackPressTime < 3000) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ActivityHelper.showToast(StringRes.adts_exit_suite);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            // The drawer layout's first child is treated as the main content and moved.
            View content = drawerLayout.getChildAt(0);
            // The content moves left as the right-hand drawer opens. For example, a 300 px drawer
            // half open gives -150 px.
            float offsetX = -slideOffset * drawerView.getMeasuredWidth();
            // Each of the three values is written either through the AnimatorCompat proxy or
            // directly on the view. On the proxy path a write happens only when the value differs,
            // and it is bracketed by beforeUpdate and afterUpdate.
            boolean useProxy = AnimatorCompat.useProxy;
            if (useProxy) {
                AnimatorCompat proxy = AnimatorCompat.wrap(content);
                if (proxy.translationX != offsetX) {
                    proxy.beforeUpdate();
                    proxy.translationX = offsetX;
                    proxy.afterUpdate();
                }
            } else {
                content.setTranslationX(offsetX);
            }
            if (useProxy) {
                AnimatorCompat proxy = AnimatorCompat.wrap(content);
                // When hasPivot is false the pivot is written even if pivotX already reads 0.
                if (!proxy.hasPivot || proxy.pivotX != 0.0F) {
                    proxy.beforeUpdate();
                    proxy.hasPivot = true;
                    proxy.pivotX = 0.0F;
                    proxy.afterUpdate();
                }
            } else {
                content.setPivotX(0);
            }
            // The integer division happens before the float conversion, so an odd height rounds
            // down: 1081 px gives 540, not 540.5.
            float pivotY = content.getMeasuredHeight() / 2;
            if (useProxy) {
                AnimatorCompat proxy = AnimatorCompat.wrap(content);
                if (!proxy.hasPivot || proxy.pivotY != pivotY) {
                    proxy.beforeUpdate();
                    proxy.hasPivot = true;
                    proxy.pivotY = pivotY;
                    proxy.afterUpdate();
                }
            } else {
                content.setPivotY(pivotY);
            }
            // A redraw is requested once all three values are set.
            content.invalidate();
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Unlocking while the drawer is open lets the user close it by gesture.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // Locking again on close restores the state set in onCreate.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };
}
