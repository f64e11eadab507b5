/*
 * Shows the logs of one placement and filters them by code. Each shown log is inflated as a row
 * with a caption and its text. A filter button sits above the scrolling list, and a hidden mask
 * and filter panel lie stacked over it in one frame. applyFilter is the single path that stores
 * the chosen codes, updates the button and rebuilds every row. PlacementHideListener hides the
 * panel and mask again when the panel's slide-out ends. The "p_id" argument must name a placement
 * already in AiRepository.
 */
package e.h.a.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.mitavio.testsuite.adinspector.view.AiCaptionView;
import com.mitavio.testsuite.adinspector.view.AiExpandTextView;
import com.mitavio.testsuite.adinspector.view.AiLogFilterItemView;
import com.mitavio.testsuite.adinspector.view.AiLogFilterView;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import e.h.a.IdRes;
import e.h.a.LayoutRes;
import e.h.a.StringRes;

/**
 * The logs of one placement ("p_id" argument), a row each, under a filter button that opens the
 * log filter panel.
 */
public class PlacementDetailFragment extends Fragment implements LogFilterHost.FilterShowListener {
    /** The codes that the chips name; "others" (-1) stands for every other code. */
    public static final List<Integer> CHIP_CODES = Arrays.asList(4001, 4002, 2001, 2002, 1, 3001, 3002);
    /**
     * Found once, when the view is created. Logs added later appear only when applyFilter runs
     * again.
     */
    public AiRepository.Placement placement;
    /**
     * Shared with the filter button through bind, so both see the same set of chosen codes.
     */
    public final FilterItemData filterData = new FilterItemData();
    public AiLogFilterItemView filterButton;
    public LinearLayout logList;
    public View filterMask;
    public AiLogFilterView filterView;

    /** Hands the filter panel's actions to its fragment. */
    public static class FilterActionHandler implements AiLogFilterView.OnActionListener {
        public final PlacementDetailFragment fragment;

        public FilterActionHandler(PlacementDetailFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The lookup returns null for an id that is not in the repository.
        placement = AiRepository.Holder.INSTANCE.getPlacement(requireArguments().getInt("p_id"));
        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        filterButton = new AiLogFilterItemView(context);
        filterButton.bind(filterData, this);
        column.addView(filterButton);
        ScrollView scroll = new ScrollView(context);
        logList = new LinearLayout(context);
        logList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(logList);
        column.addView(scroll);
        root.addView(column);
        filterMask = new View(context);
        // In the ARGB colour format, 0x80000000 is black at about half opacity; the mask dims the
        // log list behind the panel.
        filterMask.setBackgroundColor(0x80000000);
        // The mask and the panel start hidden; PlacementHideListener returns both to this state
        // after a slide-out.
        filterMask.setVisibility(View.GONE);
        root.addView(filterMask);
        filterView = new AiLogFilterView(context, null);
        filterView.setVisibility(View.GONE);
        filterView.setOnActionListener(new FilterActionHandler(this));
        root.addView(filterView);
        // Passes the fragment's own set, so applyFilter skips copying it and shows every log,
        // because the set starts empty.
        applyFilter(filterData.selectedTypes);
        return root;
    }

    /** Shows every log when no code is chosen, else the logs of the chosen codes. */
    public void applyFilter(Set<Integer> codes) {
        // A reference check. Passing filterData.selectedTypes itself skips the copy, because
        // clearing that set before addAll would empty the very set being copied.
        if (codes != filterData.selectedTypes) {
            filterData.selectedTypes.clear();
            filterData.selectedTypes.addAll(codes);
        }
        Set<Integer> chosen = filterData.selectedTypes;
        filterButton.setData(chosen);
        // Removes every row and inflates the shown logs again, so each call costs one inflation
        // per matching log.
        logList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(logList.getContext());
        for (AiRepository.LogEntry log : placement.logs) {
            // Any code outside CHIP_CODES counts as "others", so choosing -1 shows it.
            boolean other = !CHIP_CODES.contains(log.code);
            // An empty choice shows every log. For example, with {4001, -1} chosen, a log with
            // code 4001 shows labelled fill, a log with code 999 shows labelled others, and a log
            // with code 4002 is hidden.
            if (chosen.isEmpty() || chosen.contains(log.code) || (other && chosen.contains(-1))) {
                // Inflated with attachToRoot false so the row takes logList's layout params; it is
                // then added explicitly.
                View row = inflater.inflate(LayoutRes.adts_ai_item_log, logList, false);
                ((AiCaptionView) row.findViewById(IdRes.adts_log_caption)).showCaption(log.captionType,
                        getString(other ? StringRes.adts_log_others : LABELS[CHIP_CODES.indexOf(log.code)]));
                ((AiExpandTextView) row.findViewById(IdRes.adts_log_text)).setText(log.text);
                logList.addView(row);
            }
        }
    }

    /**
     * Parallel to CHIP_CODES: LABELS[i] names CHIP_CODES.get(i), so 2001 at index 2 gets
     * adts_log_inventory_in. Both lists must stay the same length and in the same order.
     */
    private static final int[] LABELS = {StringRes.adts_log_fill, StringRes.adts_log_no_fill,
            StringRes.adts_log_inventory_in, StringRes.adts_log_inventory_out, StringRes.adts_log_init,
            StringRes.adts_log_custom_tag, StringRes.adts_log_user_id};
}
