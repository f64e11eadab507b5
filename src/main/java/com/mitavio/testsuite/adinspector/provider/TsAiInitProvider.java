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

/**
 * Started by the system as a ContentProvider, so onCreate runs at process start, before
 * Application.onCreate. The query, insert, update and delete methods are empty because the
 * provider serves no data.
 */
public class TsAiInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        TestSuiteTracker.init(getContext());
        ShakeManager shakeManager = ShakeManager.Holder.INSTANCE;
        Context context = getContext();
        // Catching Throwable means a missing or failing sensor service is only logged, and the
        // listener hookup below still runs.
        try {
            // The singleton holds the application context rather than the provider's context.
            shakeManager.context = context.getApplicationContext();
            shakeManager.sensorManager = (SensorManager) shakeManager.context.getSystemService("sensor");
            // 1 = accelerometer, 3 = normal sensor delay
            Sensor defaultSensor = shakeManager.sensorManager.getDefaultSensor(1);
            shakeManager.sensorManager.registerListener(shakeManager, defaultSensor, 3);
        } catch (Throwable e) {
            Log.e("ShakeManager", MessageBuilder.of("SensorManager register exception: ").append(e.getMessage()).toString());
        }
        AiRepository repository = AiRepository.Holder.INSTANCE;
        // The listener is created only once and then reused, so a second onCreate hands the same
        // instance to InspectorManager.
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
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1,
                        String s1) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s,
                      String[] strings) {
        return 0;
    }
}
