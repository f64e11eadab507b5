/*
 * Builds the user info text by walking every log of every ad inspector placement in order, keeping
 * only the code 3002 and 3001 entries.
 */
package e.h.a.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The user info the ad SDK reported: the latest user id (code 3002) and the custom tags (code 3001).
 */
public class UserInfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String userId = "-";
        StringBuilder tags = new StringBuilder();
        for (AiRepository.Placement placement : AiRepository.Holder.INSTANCE.placements) {
            for (AiRepository.LogEntry log : placement.logs) {
                if (log.code == 3002) {
                    // Each later entry overwrites the earlier one, so the last 3002 log across all
                    // placements wins. With none, the text keeps the dash.
                    userId = log.text;
                } else if (log.code == 3001) {
                    // Each tag lands on its own line after the "Custom tags:" heading. With no
                    // tags, the heading ends the text.
                    tags.append('\n').append(log.text);
                }
            }
        }
        TextView text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        text.setText("User ID: " + userId + "\nCustom tags:" + tags);
        return text;
    }
}
