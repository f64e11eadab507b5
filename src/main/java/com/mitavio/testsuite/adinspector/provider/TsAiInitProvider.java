/*
 * Runs test-suite startup from a content provider's onCreate, which the platform calls as the app
 * process starts, so the host app needs no setup call. It calls TestSuiteTracker.init with the
 * context and registers the shared ShakeManager instance as an accelerometer listener at normal
 * delay. It then makes sure the shared AiRepository has one AiInspectorListener and hands it to
 * InspectorManager as the notify listener. Sensor setup failures are logged and do not stop the
 * listener wiring. The data methods answer every call with null or zero, so the provider serves no
 * rows.
 */
package com.mitavio.testsuite.adinspector.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.util.Log;

import com.mitavio.sdk.inspector.InspectorManager;

import e.h.a.core.AiInspectorListener;
import e.h.a.core.AiRepository;
import e.h.a.core.MessageBuilder;
import e.h.a.core.ShakeManager;
import e.h.a.core.TestSuiteTracker;

public class TsAiInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        TestSuiteTracker.init(getContext());
        ShakeManager shakeManager = ShakeManager.Holder.INSTANCE;
        try {
            shakeManager.context = getContext().getApplicationContext();
            shakeManager.sensorManager = (SensorManager) shakeManager.context.getSystemService(Context.SENSOR_SERVICE);
            Sensor defaultSensor = shakeManager.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Registering the manager itself as the listener means it must implement
            // SensorEventListener, and readings go to the single instance held by
            // ShakeManager.Holder.
            shakeManager.sensorManager.registerListener(shakeManager, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Throwable e) {
            Log.e("ShakeManager", MessageBuilder.of("SensorManager register exception: ").append(e.getMessage()).toString());
        }
        AiRepository repository = AiRepository.Holder.INSTANCE;
        // The listener is built once and kept on the repository, so a second run reuses the same
        // instance instead of replacing it.
        if (repository.inspectorListener == null) {
            repository.inspectorListener = new AiInspectorListener(repository);
        }
        InspectorManager.getInstance().setInspectorNotifyListener(repository.inspectorListener);
        return false;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
