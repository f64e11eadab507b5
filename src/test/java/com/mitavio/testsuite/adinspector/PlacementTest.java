/*
 * Drives TsAiDetailActivity for one placement seeded with three logs and checks its log rows, its
 * filter panel and its expandable log text. Each test calls open, which installs an
 * AiInspectorListener over the shared repository and reports placement 9's logs once. open then
 * builds, shows and idles the activity so the list has laid-out rows. rows turns the visible rows
 * into "caption: text" strings, and settle lets the delayed hiding of the panel and mask finish
 * before their visibility is checked.
 */
package com.mitavio.testsuite.adinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mitavio.sdk.inspector.InspectorManager;
import com.mitavio.testsuite.adinspector.activities.TsAiDetailActivity;
import com.mitavio.testsuite.adinspector.view.AiCaptionView;
import com.mitavio.testsuite.adinspector.view.AiExpandTextView;
import com.mitavio.testsuite.adinspector.view.AiLogFilterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import e.h.a.IdRes;
import e.h.a.core.AiInspectorListener;
import e.h.a.core.AiRepository;
import e.h.a.core.PlacementDetailFragment;

/** A placement's logs, the log filter, the expandable text. */
@RunWith(RobolectricTestRunner.class)
public class PlacementTest {
    /**
     * Six lines joined by line breaks, more than the three lines a collapsed log shows, so its row
     * is the one expected to expand.
     */
    private static final String LONG = "line\nline\nline\nline\nline\nline";

    private TsAiDetailActivity open(int placementId) {
        AiRepository repository = AiRepository.Holder.INSTANCE;
        // No provider is set up in this class, and the InspectorManager stub drops reports that
        // have no listener, so the listener is installed here on every open.
        InspectorManager.getInstance().setInspectorNotifyListener(new AiInspectorListener(repository));
        // The repository outlives a single test, so placement 9 is seeded only once; reporting
        // again would add its three logs a second time and break the row counts.
        if (repository.getPlacement(9) == null) {
            // Caption types 4, 2 and 1 are expected to show as the labels Fill, Inventory in and
            // Others, in the order reported.
            InspectorManager.getInstance().report(9, "Banner", 4, 4001, "filled");
            InspectorManager.getInstance().report(9, "Banner", 2, 2001, LONG);
            InspectorManager.getInstance().report(9, "Banner", 1, 5005, "other");
        }
        // The activity reads the placement id from the p_id extra; an id with no placement, such
        // as 404, must make it finish, even though placement 9 is still seeded first.
        Intent intent = new Intent().putExtra("p_id", placementId);
        // visible() attaches the window so the list gets laid out, and the idle below runs the
        // posted work before any row is read.
        TsAiDetailActivity activity = Robolectric.buildActivity(TsAiDetailActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String[] rows(PlacementDetailFragment fragment) {
        // getChildCount counts only the rows the list has laid out, which is why open makes the
        // activity visible first.
        String[] texts = new String[fragment.logList.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            View row = fragment.logList.getChildAt(i);
            AiCaptionView caption = row.findViewById(IdRes.adts_log_caption);
            texts[i] = caption.labelView.getText() + ": " + ((TextView) row.findViewById(IdRes.adts_log_text)).getText();
        }
        return texts;
    }

    private static void settle() {
        // Runs every main-looper task due within the next second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsLogsWithCaptions() {
        PlacementDetailFragment fragment = open(9).detailFragment;
        assertEquals("[Fill: filled, Inventory in: " + LONG + ", Others: other]", java.util.Arrays.toString(rows(fragment)));
        AiCaptionView caption = fragment.logList.getChildAt(0).findViewById(IdRes.adts_log_caption);
        assertEquals(0xFFE355BB, caption.labelView.getCurrentTextColor());
    }

    @Test
    public void unknownPlacementFinishes() {
        assertTrue(open(404).isFinishing());
    }

    @Test
    public void filterPanelChoosesAppliesClearsAndCloses() {
        PlacementDetailFragment fragment = open(9).detailFragment;
        AiLogFilterView panel = fragment.filterView;
        // filterButton is a wrapper whose own filterButton is the view that takes the click.
        fragment.filterButton.filterButton.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.statusFillChip.setChecked(true);
        panel.inventoryInChip.setChecked(true);
        // The panel counts checked chips before anything is applied: Fill plus Inventory in gives
        // 2.
        assertEquals("2", panel.itemFilterView.filterNumView.getText().toString());
        panel.applyButton.performClick();
        // After apply, only the two matching rows remain and the count moves to the filter button;
        // the panel turns GONE only after settle.
        assertEquals(2, fragment.logList.getChildCount());
        assertEquals("2", fragment.filterButton.filterNumView.getText().toString());
        settle();
        assertEquals(View.GONE, panel.getVisibility());

        fragment.filterButton.filterButton.performClick();
        // Clearing unchecks every chip and shows the filter icon in place of a count.
        panel.clearButton.performClick();
        assertFalse(panel.statusFillChip.isChecked());
        assertEquals(View.VISIBLE, panel.itemFilterView.filterIconView.getVisibility());
        panel.othersChip.setChecked(true);
        panel.applyButton.performClick();
        // Only Others is checked now, so the earlier Fill and Inventory in choice must be gone,
        // leaving one row.
        assertEquals("[Others: other]", java.util.Arrays.toString(rows(fragment)));
        settle();

        fragment.filterButton.filterButton.performClick();
        panel.findViewById(testsuite.inspector.app.Ids.adts_filter_close).performClick();
        settle();
        assertEquals(View.GONE, panel.getVisibility());
        fragment.filterButton.filterButton.performClick();
        // A click on the panel view itself must also close it and hide the filter mask along with
        // it.
        panel.performClick();
        settle();
        assertEquals(View.GONE, fragment.filterMask.getVisibility());
    }

    @Test
    public void backHidesOpenPanelThenLeaves() {
        TsAiDetailActivity activity = open(9);
        activity.detailFragment.filterButton.filterButton.performClick();
        // The first back press only hides the open panel; the second one leaves the screen.
        activity.onBackPressed();
        settle();
        assertEquals(View.GONE, activity.detailFragment.filterView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longTextCollapsesAndExpandsShortOneDoesNot() {
        PlacementDetailFragment fragment = open(9).detailFragment;
        // Row 1 holds LONG, and row 0 holds the one-line filled text.
        AiExpandTextView text = fragment.logList.getChildAt(1).findViewById(IdRes.adts_log_text);
        AiExpandTextView shortText = fragment.logList.getChildAt(0).findViewById(IdRes.adts_log_text);
        assertTrue(text.expandable);
        assertFalse(shortText.expandable);
        // While collapsed, the six-line text is held to three lines; a click expands it, and
        // settle gives the height time to grow.
        assertEquals(3, text.getMaxLines());
        int collapsedHeight = text.getHeight();
        text.performClick();
        settle();
        assertFalse(text.collapsed);
        assertTrue(text.getHeight() > collapsedHeight);
    }
}
