/*
 * In-memory store of inspector logs, reached through the lazily created Holder.INSTANCE. add keys
 * entries by placement id, creating a Placement the first time an id appears, so placements keep
 * first-seen order and each log list keeps arrival order. Nothing is removed, and the lists are
 * plain ArrayLists with no locking.
 */
package e.h.a.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What the ad SDK reported to the inspector: the placements in the order first seen, each with its
 * logs.
 */
public class AiRepository {
    /**
     * The singleton is built when Holder is first touched, not when AiRepository is loaded.
     */
    public static class Holder {
        public static final AiRepository INSTANCE = new AiRepository();
    }

    /** One reported log: caption type (1 to 6), log code and text. */
    public static class LogEntry {
        public final int captionType;
        public final int code;
        public final String text;

        public LogEntry(int captionType, int code, String text) {
            this.captionType = captionType;
            this.code = code;
            this.text = text;
        }
    }

    public static class Placement {
        public final int id;
        public final String name;
        public final List<LogEntry> logs = new ArrayList<>();

        public Placement(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Ids are unique within this list because add looks an id up before appending it.
     */
    public final List<Placement> placements = new ArrayList<>();
    public AiInspectorListener inspectorListener;

    /**
     * For example, add(7, "A", x) followed by add(7, "B", y) leaves one placement 7 named "A"
     * holding [x, y].
     */
    public void add(int placementId, String placementName, LogEntry log) {
        Placement placement = getPlacement(placementId);
        if (placement == null) {
            placement = new Placement(placementId, placementName);
            placements.add(placement);
        }
        placement.logs.add(log);
    }

    /**
     * A linear scan that returns the first match, or null for an id never added.
     */
    public Placement getPlacement(int id) {
        for (Placement placement : placements) {
            if (placement.id == id) {
                return placement;
            }
        }
        return null;
    }
}
