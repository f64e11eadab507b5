/*
 * Turns accelerometer readings into a shake trigger. onSensorChanged computes the total
 * acceleration in units of g and starts TsAiHomeActivity from the stored context when two
 * conditions hold: the reading passes SHAKE_G, and at least INTERVAL_MS have passed since the last
 * trigger. The context field is used without a check, so it must be set before the first strong
 * reading arrives.
 */
package e.h.a.core;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.mitavio.testsuite.adinspector.activities.TsAiHomeActivity;

/**
 * Opens the ad inspector when the device is shaken: an acceleration of more than 2.5 g, at most once
 * a second.
 */
public class ShakeManager implements SensorEventListener {
    public static final float SHAKE_G = 2.5f;
    public static final long INTERVAL_MS = 1000;

    public static class Holder {
        public static final ShakeManager INSTANCE = new ShakeManager();
    }

    public Context context;
    public SensorManager sensorManager;
    public long lastShakeTime;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Example: readings 25, 20 and 9.8 give sqrt(625 + 400 + 96.04) ≈ 33.48, and dividing by
        // about 9.81 gives about 3.41 g.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = SystemClock.elapsedRealtime();
        // A lastShakeTime of 0 means no shake has fired yet, so the first strong reading fires
        // even when elapsedRealtime is under a second.
        if (g <= SHAKE_G || (lastShakeTime != 0 && now - lastShakeTime < INTERVAL_MS)) {
            return;
        }
        lastShakeTime = now;
        // NEW_TASK lets the start succeed when the stored context is not an activity.
        context.startActivity(new Intent(context, TsAiHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
