package com.mitavio.sdk.mediation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's mediation side, which is not rebuilt here: the networks that its caller
 * set up for an app id, and the test reports uploaded to it.
 */
public class MediationCenter {
    private static final Map<String, List<Network>> NETWORKS = new HashMap<>();
    public static final List<String> uploads = new ArrayList<>();

    /** A mediated ad network: its name, why its init failed (null when it succeeded), test ids and instances. */
    public static class Network {
        public final String name;
        public final String failReason;
        public final List<String> testIds = new ArrayList<>();
        public final List<Instance> instances = new ArrayList<>();

        public Network(String name, String failReason) {
            this.name = name;
            this.failReason = failReason;
        }
    }

    /** One ad unit of a network. */
    public static class Instance {
        public final String name;
        public final String id;
        public final String adFormat;

        public Instance(String name, String id, String adFormat) {
            this.name = name;
            this.id = id;
            this.adFormat = adFormat;
        }
    }

    public static void setUp(String appId, Network network) {
        NETWORKS.computeIfAbsent(appId, k -> new ArrayList<>()).add(network);
    }

    /** The networks of an app id; none for an unknown one. */
    public static List<Network> getNetworks(String appId) {
        List<Network> networks = NETWORKS.get(appId);
        return networks == null ? new ArrayList<>() : new ArrayList<>(networks);
    }

    public static void upload(String report) {
        uploads.add(report);
    }
}
