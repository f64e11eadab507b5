/*
 * The codes picked in a placement's log filter, as a mutable set. An empty set means no filter is
 * applied.
 */
package e.h.a.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The log codes that the placement's filter applies now.
 */
public class FilterItemData {
    public final Set<Integer> selectedTypes = new HashSet<>();
}
