/*
 * A list of every placement the inspector has recorded, labelled by name and log count. The list
 * is rebuilt from AiRepository each time the fragment resumes. Tapping a row opens
 * TsAiDetailActivity with that placement's id under "p_id".
 */
package e.h.a.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mitavio.testsuite.adinspector.activities.TsAiDetailActivity;

/**
 * The placements the ad SDK reported, with their number of logs; a tap opens the placement.
 */
public class AdInspectorFragment extends Fragment {
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // The row position indexes placements directly. This works because onResume adds rows in
        // list order and placements are only appended. A placement added since the last resume has
        // no row yet, so every position stays valid.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getActivity(),
                TsAiDetailActivity.class).putExtra("p_id", AiRepository.Holder.INSTANCE.placements.get(position).id)));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears and refills the list on every resume, so counts include logs that arrived while
        // another screen was in front. A placement named Banner with three logs shows as "Banner
        // (3 logs)".
        adapter.clear();
        for (AiRepository.Placement placement : AiRepository.Holder.INSTANCE.placements) {
            adapter.add(placement.name + " (" + placement.logs.size() + " logs)");
        }
    }
}
