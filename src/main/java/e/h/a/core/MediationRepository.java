/*
 * Caches the session's mediations in SessionManager. load asks the ad SDK for the networks of the
 * session's app id and numbers them in order. getMediations loads only when the cache is empty,
 * and getMediation looks an item up by that number.
 */
package e.h.a.core;

import com.mitavio.sdk.mediation.MediationCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The mediations of the session's app id, loaded from the ad SDK when the home screen opens. A
 * mediation's id is its place in that list.
 */
public class MediationRepository {

    public static List<MediationItem> load() {
        SessionManager session = SessionManager.getInstance();
        List<MediationItem> items = new ArrayList<>();
        for (MediationCenter.Network network : MediationCenter.getNetworks(session.appId)) {
            // items.size() before the add is the new item's index, so the ids run 0, 1, 2 in the
            // SDK's order.
            items.add(new MediationItem(items.size(), network));
        }
        // Replaces the cached list outright; items from an earlier load keep their old ids and are
        // no longer reachable through getMediation.
        session.mediations = items;
        return items;
    }

    public static List<MediationItem> getMediations() {
        List<MediationItem> items = SessionManager.getInstance().mediations;
        // The first call loads the list; later calls return the cached one until load runs again.
        return items != null ? items : load();
    }

    public static MediationItem getMediation(int id) {
        List<MediationItem> items = getMediations();
        // Returns null for a negative or too-large id instead of throwing.
        return id >= 0 && id < items.size() ? items.get(id) : null;
    }
}
