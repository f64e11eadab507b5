/*
 * Runs the whole flow in one Robolectric test. It registers an accelerometer and the init
 * provider, gives MediationCenter three networks and InspectorManager five reports, and opens the
 * home screen through OmTestSuite.show. It then shakes the device to reach the ad inspector and
 * opens the detail of its first placement. Every activity is built from the intent recorded by the
 * step before it, so the steps cannot be reordered. Each screen passes through show.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavio.sdk.inspector.InspectorManager;
import com.mitavio.sdk.mediation.MediationCenter;
import com.mitavio.sdk.testsuite.OmTestSuite;
import com.mitavio.testsuite.activities.TsHomeActivity;
import com.mitavio.testsuite.adinspector.activities.TsAiDetailActivity;
import com.mitavio.testsuite.adinspector.activities.TsAiHomeActivity;
import com.mitavio.testsuite.adinspector.provider.TsAiInitProvider;
import com.mitavio.testsuite.adinspector.view.AiCaptionView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;
import java.io.IOException;

import e.h.a.IdRes;
import e.h.a.core.PlacementDetailFragment;

/**
 * The README's start: does the hosts' part (Android, the ad SDK, Unity, a shake) and prints and
 * saves under target/ what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws IOException {
        // Android: the accelerometer, and the provider created at process start.
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without this sensor, getDefaultSensor in the shake step would find no accelerometer to
        // build the event with.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // setupContentProvider creates the provider and runs its onCreate, as Android does at
        // process start before any activity.
        Robolectric.setupContentProvider(TsAiInitProvider.class);

        // The ad SDK: three mediations for the app, one failed, and logs of two placements.
        MediationCenter.Network adNet = new MediationCenter.Network("AdNet", null);
        adNet.testIds.add("adnet-test-1");
        adNet.instances.add(new MediationCenter.Instance("Home banner", "b-100", "banner"));
        // All three networks sit under "demo-app", the id that show opens later. A non-null second
        // Network argument is printed as a failure reason, so PopAds becomes the failed one.
        MediationCenter.setUp("demo-app", adNet);
        MediationCenter.setUp("demo-app", new MediationCenter.Network("VideoBid", null));
        MediationCenter.setUp("demo-app", new MediationCenter.Network("PopAds", "invalid app key"));
        InspectorManager sdk = InspectorManager.getInstance();
        sdk.report(1, "Home banner", 6, 1, "SDK initialised in 120 ms");
        // This report's text has several lines. The detail printout joins them with " / " so each
        // log stays on one output line.
        sdk.report(1, "Home banner", 5, 2001, "Waterfall: AdNet, VideoBid\nAdNet: loading\nAdNet: filled\n"
                + "VideoBid: skipped\nRefresh in 30 s");
        sdk.report(1, "Home banner", 4, 4001, "Filled by AdNet");
        sdk.report(2, "Level reward", 3, 3002, "user-42");
        sdk.report(2, "Level reward", 2, 4002, "No fill");

        // Unity: the game's activity calls the test suite.
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        OmTestSuite.show("demo-app");
        // Robolectric records started activities instead of launching them. Building from the
        // recorded intent keeps its app_id extra.
        TsHomeActivity home = Robolectric.buildActivity(TsHomeActivity.class,
                shadowOf(UnityPlayer.currentActivity).getNextStartedActivity()).setup().get();
        show(home, "home", (ListView) home.homeFragment.getView());

        // A shake opens the ad inspector; its first placement is opened.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{25, 20, 9.8f}).build());
        // The shake's intent is taken from the application's shadow rather than from either open
        // activity's.
        TsAiHomeActivity inspector = Robolectric.buildActivity(TsAiHomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The placement list is the view of the fragment held in adts_layout_content.
        ListView placements = (ListView) inspector.getSupportFragmentManager().findFragmentById(IdRes.adts_layout_content).getView();
        show(inspector, "inspector", placements);
        // performItemClick runs the list's item listener as a tap on row 0 would, which records
        // the intent for TsAiDetailActivity used next.
        shadowOf(placements).performItemClick(0);
        TsAiDetailActivity detail = Robolectric.buildActivity(TsAiDetailActivity.class,
                shadowOf(inspector).getNextStartedActivity()).setup().get();
        show(detail, "placement", null);
        PlacementDetailFragment logs = detail.detailFragment;
        // getChildCount counts only the rows currently attached, so logs beyond the laid-out area
        // are not printed.
        for (int i = 0; i < logs.logList.getChildCount(); i++) {
            View row = logs.logList.getChildAt(i);
            System.out.println("  [" + ((AiCaptionView) row.findViewById(IdRes.adts_log_caption)).labelView.getText() + "] "
                    + ((TextView) row.findViewById(IdRes.adts_log_text)).getText().toString().replace("\n", " / "));
        }
    }

    /** Prints the screen's title and list rows, and saves a screenshot as target/NAME.png. */
    private static void show(Activity activity, String name, ListView list) throws IOException {
        // Idling runs posted work first, so the title, the rows and the layout are final before
        // printing and drawing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getTitle() + " (target/" + name + ".png)");
        // A null list skips the rows; the detail screen passes null because its rows are printed
        // by the caller.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on zero width or height, so the activity must already be set up and
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw produce real pixels for the
        // saved PNG.
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so writing throws unless it
        // already exists. For PNG the quality value 100 is ignored, since the format is lossless.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
