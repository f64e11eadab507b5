/*
 * Runs the inspector's start-up path under Robolectric and checks it end to end. Setting up
 * TsAiInitProvider alone must be enough for three things: events reported through InspectorManager
 * must land in the shared AiRepository, a strong accelerometer reading must launch the home
 * screen, and the home screen must list placements, open them and show its drawers. Every test
 * depends on startProcess running first, because it supplies the accelerometer and starts the
 * provider. AiRepository.Holder.INSTANCE is one object shared by all tests, so its placements are
 * emptied before each one to keep list positions and log counts predictable.
 */
package com.mitavio.testsuite.adinspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ListView;

import com.mitavio.sdk.inspector.InspectorManager;
import com.mitavio.testsuite.adinspector.activities.TsAiDetailActivity;
import com.mitavio.testsuite.adinspector.activities.TsAiHomeActivity;
import com.mitavio.testsuite.adinspector.provider.TsAiInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import e.h.a.IdRes;
import e.h.a.core.AiRepository;
import e.h.a.core.DeviceFragment;
import e.h.a.core.ShakeManager;
import e.h.a.core.UserInfoFragment;

/** Process start, shake, the inspector home. */
@RunWith(RobolectricTestRunner.class)
public class InspectorTest {
    /**
     * Robolectric's sensor service for the application; the shake test feeds readings to whatever
     * listeners are registered on it.
     */
    private SensorManager sensors;

    @Before
    public void startProcess() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before the provider is set up, because the shake test expects a listener on this
        // accelerometer and provider setup is the only other code that runs here.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.setupContentProvider(TsAiInitProvider.class);
        // Without this, a placement reported in an earlier test, such as 7, would stay in the list
        // and shift the positions the home test reads.
        AiRepository.Holder.INSTANCE.placements.clear();
    }

    @Test
    public void providerAtStartHandsSdkEventsToRepository() {
        // The InspectorManager stub drops reports when no listener is set, so this reaches the
        // repository only if starting the provider installed one.
        InspectorManager.getInstance().report(7, "Banner", 6, 1, "init done");
        AiRepository.Placement placement = AiRepository.Holder.INSTANCE.getPlacement(7);
        assertEquals("Banner", placement.name);
        assertEquals("init done", placement.logs.get(0).text);
    }

    @Test
    public void shakeOpensInspectorSmallMovementDoesNot() {
        // The first reading, (1, 9.8, 1), has a magnitude of about 9.9, close to gravity at rest,
        // and must not start anything; the second, (30, 20, 9.8), comes to about 37.4 and must
        // open the home screen.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{1, 9.8f, 1}).build());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{30, 20, 9.8f}).build());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TsAiHomeActivity.class.getName(), intent.getComponent().getClassName());
        // The launch comes from the application rather than an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void homeListsPlacementsOpensOneAndShowsDrawers() {
        InspectorManager.getInstance().report(1, "Interstitial", 5, 2001, "waterfall");
        InspectorManager.getInstance().report(2, "Rewarded", 3, 3002, "user-42");
        TsAiHomeActivity home = Robolectric.setupActivity(TsAiHomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) home.getSupportFragmentManager().findFragmentById(IdRes.adts_layout_content).getView();
        // Position 1 is the second placement reported, Rewarded with id 2, and its single report
        // gives the count of 1.
        assertEquals("Rewarded (1 logs)", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TsAiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Clicking position 1 must pass that placement's id, 2, as the p_id extra the detail
        // screen reads.
        assertEquals(2, detail.getIntExtra("p_id", -1));

        shadowOf(home).clickMenuItem(IdRes.adts_ai_user);
        // Twenty rounds of 50 ms, one second in all, each followed by computeScroll, step the
        // drawer's slide forward until it is fully open.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.drawerLayout.computeScroll();
        }
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertTrue(home.getSupportFragmentManager().findFragmentById(IdRes.adts_layout_drawer) instanceof UserInfoFragment);
        // With the drawer already open, the device item must swap the drawer's fragment in place.
        shadowOf(home).clickMenuItem(IdRes.adts_ai_device);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(IdRes.adts_layout_drawer) instanceof DeviceFragment);

        shadowOf(home).clickMenuItem(IdRes.adts_ai_exit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backTwiceFinishes() {
        TsAiHomeActivity home = Robolectric.setupActivity(TsAiHomeActivity.class);
        // Both presses below happen at this same clock time, a minute after start, and only the
        // second is expected to finish the screen.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
