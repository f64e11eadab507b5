/*
 * Shared base of the test suite's screens that sends the test report on request. A click on the
 * fab view builds a text report: the session's app id, then one line per mediation, taken from
 * MediationItem.toString. It then queues the report as an UPLOAD message on the main-thread
 * MessageHandler that ActivityHelper holds, marking the handler as running first so that the
 * handler will post the report.
 */
package com.mitavio.testsuite.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import e.h.a.core.ActivityHelper;
import e.h.a.core.MediationItem;
import e.h.a.core.MediationRepository;
import e.h.a.core.MessageHandler;
import e.h.a.core.SessionManager;
import e.h.a.core.TestStatus;

/**
 * Base of the test suite's screens: the upload fab posts the test report to MessageHandler.
 */
public class BaseTestSuiteActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Must point at the upload view; a click on any other view returns at once without building a
     * report.
     */
    public View fab;

    @Override
    public void onClick(View v) {
        if (v != fab) {
            return;
        }
        StringBuilder report = new StringBuilder("app_id: ").append(SessionManager.getInstance().appId);
        for (MediationItem item : MediationRepository.getMediations()) {
            report.append('\n').append(item);
        }
        // The lock is the one ensureHandler uses, so the handler cannot be created twice between
        // the null check and the read below.
        synchronized (ActivityHelper.class) {
            ActivityHelper.ensureHandler();
            MessageHandler handler = ActivityHelper.handler;
            // handleMessage ignores an UPLOAD while running is false, and clears the flag after
            // posting, so each click allows exactly one post.
            handler.running = true;
            handler.sendMessage(handler.obtainMessage(MessageHandler.UPLOAD, report.toString()));
        }
    }

    /** The home screen tints itself by the overall status; other screens keep their theme. */
    public void applyStatusTheme(TestStatus status) {
    }
}
