/*
 * Wraps one test id string, and toString returns it unchanged, so list rows show the bare id.
 */
package e.h.a.core;

/**
 * A test id of a mediated network.
 */
public class TestIdEntry {
    public final String id;

    public TestIdEntry(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
