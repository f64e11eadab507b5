/*
 * Lists the session's mediations, each shown with its name and state, and opens TsDetailActivity
 * for a tapped row. Creating the view reloads the mediations from the ad SDK and tints the host
 * activity by their overall status. filter narrows the shown rows by name; the adapter reads the
 * shown list directly.
 */
package e.h.a.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mitavio.testsuite.activities.BaseTestSuiteActivity;
import com.mitavio.testsuite.activities.TsDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The session's mediations with their state; a tap opens the mediation's detail.
 */
public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Backing list of the adapter; filter changes it in place and then notifies the adapter.
     */
    public final List<MediationItem> shown = new ArrayList<>();
    public ArrayAdapter<MediationItem> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // The adapter wraps shown itself rather than a copy, which is why filter must call
        // notifyDataSetChanged after changing it.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        ((BaseTestSuiteActivity) requireActivity()).applyStatusTheme(TestStatus.of(MediationRepository.load()));
        // An empty query matches every name, so the first display shows all mediations.
        filter("");
        return list;
    }

    /** Shows the mediations whose name contains the text, in any case. */
    public void filter(String text) {
        // Locale.ROOT keeps case folding the same in every device language.
        String query = text.toLowerCase(Locale.ROOT);
        shown.clear();
        for (MediationItem item : MediationRepository.getMediations()) {
            // For example, the query "AD" matches a mediation named "MyAds".
            if (item.name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the position in the filtered list, so the id belongs to the row the user actually
        // tapped.
        startActivity(new Intent(getActivity(), TsDetailActivity.class).putExtra("mediation_id", shown.get(position).id));
    }
}
