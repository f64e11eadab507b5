/*
 * Shows one mediation's instances as rows, each with its name, id and ad format, under a button
 * naming the current format filter. The button builds a panel of "all" plus each distinct format,
 * which TsDetailActivity slides in. Picking an option lists that format's instances and slides the
 * panel out. The fragment must be hosted by TsDetailActivity and given a "mediation_id" argument.
 */
package e.h.a.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mitavio.sdk.mediation.MediationCenter;
import com.mitavio.testsuite.activities.TsDetailActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The mediation's instances, one a row, and a filter by ad format: its panel slides in through
 * TsDetailActivity.showFilterView and out through hideFilterView.
 */
public class InstanceFragment extends Fragment {
    /**
     * Filter value that lists every instance. It is also the first option in the panel.
     */
    public static final String ALL = "all";
    public MediationItem mediation;
    public Button filterButton;
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id is the mediation's index in the session list, as MediationRepository.getMediation
        // reads it.
        mediation = MediationRepository.getMediation(requireArguments().getInt("mediation_id"));
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        filterButton = new Button(inflater.getContext());
        filterButton.setOnClickListener(v -> showFormats());
        root.addView(filterButton);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list);
        // Starts unfiltered, so every instance is listed when the view first appears.
        showFormat(ALL);
        return root;
    }

    /** Lists the instances of one ad format, or of all. */
    public void showFormat(String format) {
        filterButton.setText("Ad format: " + format);
        adapter.clear();
        for (MediationCenter.Instance instance : mediation.instances) {
            // An instance is listed when the filter is "all" or its ad format is an exact,
            // case-sensitive match for the chosen one.
            if (ALL.equals(format) || instance.adFormat.equals(format)) {
                // A row reads like "Main (12) banner": name, id in brackets, then format.
                adapter.add(instance.name + " (" + instance.id + ") " + instance.adFormat);
            }
        }
    }

    /** The filter panel: "all" and the ad formats of these instances. */
    public void showFormats() {
        TsDetailActivity activity = (TsDetailActivity) requireActivity();
        // A LinkedHashSet drops repeated formats but keeps first-seen order, with "all" always
        // first. For example, instances with the formats banner, interstitial, banner give the
        // options all, banner, interstitial.
        Set<String> formats = new LinkedHashSet<>();
        formats.add(ALL);
        for (MediationCenter.Instance instance : mediation.instances) {
            formats.add(instance.adFormat);
        }
        ListView panel = new ListView(activity);
        // Copied to a list so that a click position maps to the same option the adapter shows.
        List<String> options = new ArrayList<>(formats);
        panel.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, options));
        // Applies the chosen format before asking the activity to slide this panel out. A new
        // panel is built on every click of the filter button.
        panel.setOnItemClickListener((parent, view, position, id) -> {
            showFormat(options.get(position));
            activity.hideFilterView(panel);
        });
        activity.showFilterView(panel);
    }
}
