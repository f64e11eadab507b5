package com.mitavio.sdk.inspector;

/**
 * Stand-in for the ad SDK's inspector hub, which is not rebuilt here: it keeps one listener and
 * hands it each event that the SDK's side reports.
 */
public class InspectorManager {
    private static final InspectorManager INSTANCE = new InspectorManager();
    private InspectorNotifyListener listener;

    /** What the inspector is told of each event. */
    public interface InspectorNotifyListener {
        void onInspectorNotify(int placementId, String placementName, int captionType, int code, String text);
    }

    public static InspectorManager getInstance() {
        return INSTANCE;
    }

    public void setInspectorNotifyListener(InspectorNotifyListener listener) {
        this.listener = listener;
    }

    /** Called by the SDK's side: one event of a placement, with its caption type, log code and text. */
    public void report(int placementId, String placementName, int captionType, int code, String text) {
        if (listener != null) {
            listener.onInspectorNotify(placementId, placementName, captionType, code, text);
        }
    }
}
