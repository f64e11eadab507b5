package e.h.a.core;

/**
 * A screen that holds a log filter panel.
 */
public interface LogFilterHost {
    /** What the filter button opens the panel of: PlacementDetailFragment. */
    interface FilterShowListener {
    }
}
