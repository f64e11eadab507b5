/*
 * Shows one mediation as padded plain text. The mediation_id argument picks the item from
 * MediationRepository, and the item's toString becomes the text.
 */
package e.h.a.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The mediation's name and state: initialised, or failed with the reason the SDK gave.
 */
public class StatusFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        // requireArguments throws when the fragment has no arguments, and getInt yields 0 when
        // mediation_id is missing.
        text.setText(MediationRepository.getMediation(requireArguments().getInt("mediation_id")).toString());
        return text;
    }
}
