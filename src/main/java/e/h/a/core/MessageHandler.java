/*
 * A Handler bound to the main looper that carries the test report upload. BaseTestSuiteActivity
 * sets running and then queues UPLOAD with the report as its object. handleMessage posts the
 * report only while running is set, clears the flag and shows a toast. STOP removes any UPLOAD
 * still in the queue.
 */
package e.h.a.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mitavio.sdk.mediation.MediationCenter;

import e.h.a.StringRes;

/**
 * Main-thread handler of the test report upload. UPLOAD posts its report while an upload is
 * running; STOP drops an upload still pending.
 */
public class MessageHandler extends Handler {
    public static final int UPLOAD = 1;
    public static final int STOP = 3;
    /**
     * Not volatile. It is written inside the ActivityHelper lock and read on the main thread here.
     */
    public boolean running;

    public MessageHandler() {
        // Binding to the main looper means handleMessage always runs on the UI thread, whichever
        // thread created the handler.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // If running is already false, a second queued UPLOAD is dropped without posting.
        if (msg.what == UPLOAD && running) {
            MediationCenter.upload((String) msg.obj);
            running = false;
            ActivityHelper.showToast(StringRes.adts_upload_done);
        } else if (msg.what == STOP) {
            // Removes only UPLOAD messages that are still queued; an upload already being handled
            // is not affected.
            removeMessages(UPLOAD);
        }
    }
}
