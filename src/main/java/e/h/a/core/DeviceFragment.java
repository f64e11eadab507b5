/*
 * A single padded text view listing the device maker and model, the Android release and API level,
 * the screen size in pixels, and the app's package id, version name and version code. It is built
 * once, when the view is created.
 */
package e.h.a.core;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanbelor.play.toy.car.apps.BuildConfig;

/**
 * The device and the app: maker and model, Android version and API level, screen size, package and
 * version.
 */
public class DeviceFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // widthPixels and heightPixels depend on the current orientation, so the screen line swaps
        // after a rotation recreates the view.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        TextView text = new TextView(inflater.getContext());
        // Raw pixels, not dp.
        text.setPadding(32, 32, 32, 32);
        text.setText("Device: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nScreen: " + metrics.widthPixels + " x " + metrics.heightPixels + " px"
                + "\nApp: " + BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
        return text;
    }
}
