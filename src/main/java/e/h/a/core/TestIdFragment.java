/*
 * Lists the test ids of the mediation that the mediation_id argument picks. The list is a plain
 * ListView with one simple_list_item_1 row per entry, rebuilt each time the view is created.
 */
package e.h.a.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * The mediation's test ids, one a row.
 */
public class TestIdFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // ArrayAdapter fills each row with the element's toString, and it throws if testIds is
        // null.
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                MediationRepository.getMediation(requireArguments().getInt("mediation_id")).testIds));
        return list;
    }
}
