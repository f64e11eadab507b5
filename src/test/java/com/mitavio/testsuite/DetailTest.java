/*
 * Opens TsDetailActivity for networks set up under a separate app id in each test, and checks how
 * the tabs, their colour and the instance filter depend on the network's state. open sets up three
 * networks, resets the session to that id and passes the list position as mediation_id. So id 0 is
 * AdNet, which succeeded and has test ids; 1 is Bidder, which failed; 2 is Plain, which has
 * neither; and 7 matches nothing.
 */
package com.mitavio.testsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.R;
import com.mitavio.sdk.mediation.MediationCenter;
import com.mitavio.testsuite.activities.TsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import e.h.a.core.InstanceFragment;
import e.h.a.core.SessionManager;

/** The mediation detail, opened with "mediation_id" for the session's app. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private TsDetailActivity open(int id) {
        MediationCenter.Network withIds = new MediationCenter.Network("AdNet", null);
        withIds.testIds.add("test-1");
        withIds.instances.add(new MediationCenter.Instance("Banner A", "b1", "banner"));
        withIds.instances.add(new MediationCenter.Instance("Video A", "v1", "rewarded"));
        // Adding the id to "detail-" gives each test its own app, so networks set up by other
        // tests never join this list.
        MediationCenter.setUp("detail-" + id, withIds);
        MediationCenter.setUp("detail-" + id, new MediationCenter.Network("Bidder", "no key"));
        MediationCenter.setUp("detail-" + id, new MediationCenter.Network("Plain", null));
        // release drops any appId and mediations left from an earlier test, so only the new appId
        // is in the session when the activity is built.
        SessionManager.getInstance().release();
        SessionManager.getInstance().appId = "detail-" + id;
        Intent intent = new Intent().putExtra("mediation_id", id);
        TsDetailActivity activity = Robolectric.buildActivity(TsDetailActivity.class, intent).setup().get();
        // Idling runs the work the activity posted during setup before any assertion reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int tabColor(TsDetailActivity activity) {
        // The cast throws unless the tab strip's background is a plain ColorDrawable.
        return ((ColorDrawable) activity.tabLayout.getBackground()).getColor();
    }

    @Test
    public void succeededWithTestIdsHasThreeTabsAndInstanceFilter() {
        TsDetailActivity activity = open(0);
        // AdNet succeeded and has a test id, so it gets all three tabs, with the instances on the
        // third page.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Test ID", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(0xFF0CA050, tabColor(activity));
        InstanceFragment instances = (InstanceFragment) activity.pagerAdapter.fragments.get(2);
        // The instance page's filter button shows the activity's filter panel. Its list has three
        // rows, and choosing row 2 leaves only the rewarded instance.
        instances.filterButton.performClick();
        assertEquals(View.VISIBLE, activity.filterView.getVisibility());
        ListView panel = (ListView) activity.filterView.getChildAt(0);
        assertEquals(3, panel.getAdapter().getCount());
        shadowOf(panel).performItemClick(2);
        assertEquals(1, instances.adapter.getCount());
        // An instance row reads as its name, its id in brackets, then its type.
        assertEquals("Video A (v1) rewarded", instances.adapter.getItem(0));
        // After one second of looper time the panel is gone, so it closes by itself after a
        // choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.filterView.getVisibility());
    }

    @Test
    public void failedHasOnlyStatusInRed() {
        TsDetailActivity activity = open(1);
        // A failed network gets only the status tab. The theme's colorPrimary is expected to
        // resolve to the same colour as the tab strip.
        assertEquals(1, activity.tabLayout.getTabCount());
        assertEquals(0xFFDF2E30, tabColor(activity));
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFFDF2E30, primary.data);
    }

    @Test
    public void succeededWithoutTestIdsHasNoTestIdTab() {
        TsDetailActivity activity = open(2);
        // Without test ids the Test ID tab is left out, so Instance moves up to the second
        // position.
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Instance", activity.tabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void unknownIdFinishes() {
        // Only three networks exist under this app, so id 7 matches none and the activity finishes
        // itself during setup.
        assertTrue(open(7).isFinishing());
    }
}
