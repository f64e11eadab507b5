/*
 * Snapshot of one mediated network, built from what the ad SDK reported: name, failure reason,
 * test ids and instances. Its id is its index in the session's list. toString gives the row text
 * used by the home list and the uploaded report.
 */
package e.h.a.core;

import com.mitavio.sdk.mediation.MediationCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One mediated network of the session, as the ad SDK reported it.
 */
public class MediationItem {
    /**
     * The index given by MediationRepository.load, so it is valid only while that same list is
     * current.
     */
    public final int id;
    public final String name;
    public final String failReason;
    public final List<TestIdEntry> testIds = new ArrayList<>();
    /**
     * Holds the network's own instance list, not a copy.
     */
    public final List<MediationCenter.Instance> instances;

    public MediationItem(int id, MediationCenter.Network network) {
        this.id = id;
        this.name = network.name;
        this.failReason = network.failReason;
        for (String testId : network.testIds) {
            testIds.add(new TestIdEntry(testId));
        }
        this.instances = network.instances;
    }

    /**
     * The failure reason alone decides the state: any non-null reason, even an empty one, counts
     * as failed.
     */
    public boolean isFailed() {
        return failReason != null;
    }

    /** The row text: name and state. */
    @Override
    public String toString() {
        // For example, "NetA - Initialized", or "NetB - Failed: timeout" when failReason is
        // "timeout".
        return name + " - " + (isFailed() ? "Failed: " + failReason : "Initialized");
    }
}
