/*
 * Adapter that turns each inspector callback from the ad SDK into a LogEntry and stores it in the
 * given AiRepository under its placement.
 */
package e.h.a.core;

import com.mitavio.sdk.inspector.InspectorManager;

/**
 * Receives the ad SDK's inspector events and keeps each in AiRepository.
 */
public class AiInspectorListener implements InspectorManager.InspectorNotifyListener {
    public final AiRepository repository;

    public AiInspectorListener(AiRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onInspectorNotify(int placementId, String placementName, int captionType, int code, String text) {
        // The callback's placementName is used only when the placement is first seen; later names
        // for the same id are not stored.
        repository.add(placementId, placementName, new AiRepository.LogEntry(captionType, code, text));
    }
}
