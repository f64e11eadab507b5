/*
 * Drives the home screen the way a game would. openHome sets up the init provider and two networks
 * under app-1, one of them failing, then sets a plain activity as the game's current activity. It
 * then builds TsHomeActivity from the intent that OmTestSuite.show started. The tests cover the
 * home list and its colour, search, exit from the menu with an upload still pending, the upload
 * itself, double back, an unknown app id and the TestStatus.of rule.
 */
package com.mitavio.testsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.mitavio.sdk.mediation.MediationCenter;
import com.mitavio.sdk.testsuite.OmTestSuite;
import com.mitavio.testsuite.activities.TsDetailActivity;
import com.mitavio.testsuite.activities.TsHomeActivity;
import com.mitavio.testsuite.adinspector.provider.TsAiInitProvider;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import e.h.a.IdRes;
import e.h.a.core.ActivityHelper;
import e.h.a.core.MediationItem;
import e.h.a.core.MessageHandler;
import e.h.a.core.SessionManager;
import e.h.a.core.TestStatus;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TestSuiteTest {

    private TsHomeActivity openHome(String appId) {
        Robolectric.setupContentProvider(TsAiInitProvider.class);
        // The guard keeps a later call from adding AdNet and Bidder a second time, which would
        // double the list and break every count below.
        if (MediationCenter.getNetworks("app-1").isEmpty()) {
            MediationCenter.setUp("app-1", new MediationCenter.Network("AdNet", null));
            MediationCenter.setUp("app-1", new MediationCenter.Network("Bidder", "no key"));
        }
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        OmTestSuite.show(appId);
        Intent intent = shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
        TsHomeActivity home = Robolectric.buildActivity(TsHomeActivity.class, intent).setup().get();
        // Idling lets the home screen finish its posted loading before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private ListView list(TsHomeActivity home) {
        return (ListView) home.homeFragment.getView();
    }

    @Test
    public void showOpensHomeWithMediations() {
        TsHomeActivity home = openHome("app-1");
        assertEquals("Test Suite", home.getTitle().toString());
        assertEquals("app-1", SessionManager.getInstance().appId);
        // Checking for more than 0, rather than exactly 1, keeps this independent of how many
        // openings were counted before.
        assertTrue(home.getSharedPreferences("adts_tracker", 0).getInt("test_suite_opened", 0) > 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list(home).getAdapter().getCount());
        // A failed item reads as its name, " - Failed: ", then the reason given to Network.
        assertEquals("Bidder - Failed: no key", list(home).getAdapter().getItem(1).toString());
        // One of the two networks failed, so TestStatus.of gives WARNING, and the toolbar's colour
        // is checked against that outcome.
        assertEquals(0xFFF5A623, ((ColorDrawable) home.toolbar.getBackground()).getColor());
        shadowOf(list(home)).performItemClick(1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's position becomes the mediation_id extra, here 1 for Bidder.
        assertEquals(1, detail.getIntExtra("mediation_id", -1));
    }

    @Test
    public void searchNarrowsThenCloseRestores() {
        TsHomeActivity home = openHome("app-1");
        shadowOf(home).clickMenuItem(IdRes.adts_search);
        assertEquals(View.GONE, home.toolbar.getVisibility());
        assertEquals(View.VISIBLE, home.searchView.getVisibility());
        home.searchView.input.setText("BID");
        // Only "Bidder" contains "BID", and only if case is ignored, so a single row remains.
        assertEquals(1, list(home).getAdapter().getCount());
        home.searchView.close.performClick();
        assertEquals(View.VISIBLE, home.toolbar.getVisibility());
        assertEquals(View.GONE, home.searchView.getVisibility());
        assertEquals(2, list(home).getAdapter().getCount());
    }

    @Test
    public void exitFromMenuDropsPendingUploadOnceAndReleasesSession() {
        TsHomeActivity home = openHome("app-1");
        int uploads = MediationCenter.uploads.size();
        // The looper is not idled after starting the upload, so the upload is still pending when
        // exit is chosen.
        home.fab.performClick();
        MessageHandler handler = ActivityHelper.handler;
        shadowOf(home).clickMenuItem(IdRes.adts_menu_more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 of the overflow popup is the exit. Calling its listener directly has the same
        // effect as a tap.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertTrue(home.isFinishing());
        // Exit queues a STOP message on the shared handler and clears the session straight away.
        assertTrue(handler.hasMessages(MessageHandler.STOP));
        assertEquals(null, SessionManager.getInstance().appId);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the queue has run, this second finish must not queue another STOP. The unchanged
        // upload count shows the pending upload never reached MediationCenter.
        home.finish();
        assertFalse(handler.hasMessages(MessageHandler.STOP));
        assertEquals(uploads, MediationCenter.uploads.size());
    }

    @Test
    public void uploadReachesSdk() {
        TsHomeActivity home = openHome("app-1");
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The report is an app_id line, then one line per mediation in list order, using the same
        // text as the rows.
        assertEquals("app_id: app-1\nAdNet - Initialized\nBidder - Failed: no key", MediationCenter.uploads.get(MediationCenter.uploads.size() - 1));
        assertEquals("Test report uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceExits() {
        TsHomeActivity home = openHome("app-1");
        // Moving the clock on a minute ensures the first press cannot pair with any earlier press,
        // so it only shows the warning.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The second press comes with no clock change, so it counts as the repeat and the activity
        // finishes.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void unknownAppIdHasNoMediationsAndKeepsTheme() {
        TsHomeActivity home = openHome("unknown");
        // With no networks for this id the list is empty, so TestStatus.of gives NONE and the
        // toolbar keeps its starting colour.
        assertEquals(0, list(home).getAdapter().getCount());
        assertEquals(0xFF3F51B5, ((ColorDrawable) home.toolbar.getBackground()).getColor());
    }

    @Test
    public void overallStatusRule() {
        // A Network with a null reason counts as initialised, and one with a non-null reason
        // counts as failed.
        MediationItem ok = new MediationItem(0, new MediationCenter.Network("a", null));
        MediationItem failed = new MediationItem(1, new MediationCenter.Network("b", "x"));
        assertEquals(TestStatus.SUCCESS, TestStatus.of(Arrays.asList(ok, ok)));
        assertEquals(TestStatus.FAILED, TestStatus.of(Arrays.asList(failed, failed)));
        assertEquals(TestStatus.WARNING, TestStatus.of(Arrays.asList(ok, failed)));
        // An empty list gives NONE rather than SUCCESS, because of checks for emptiness before
        // counting failures.
        assertEquals(TestStatus.NONE, TestStatus.of(Collections.emptyList()));
    }
}
