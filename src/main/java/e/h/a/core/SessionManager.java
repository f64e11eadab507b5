/*
 * Holds one process-wide session that every caller reaches through getInstance. Callers set both
 * fields directly, and release clears them so the next opening starts from nothing.
 */
package e.h.a.core;

import java.util.List;

/**
 * The test suite's session: the app id it was opened with and the mediations loaded for it.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    public String appId;
    public List<MediationItem> mediations;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        appId = null;
        mediations = null;
    }
}
