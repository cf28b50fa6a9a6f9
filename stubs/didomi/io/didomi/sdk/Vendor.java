// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no public registry serves: only the
// members the app calls.
package io.didomi.sdk;

public class Vendor {
    private final String id;

    public Vendor(String id) { this.id = id; }

    public String getId() { return id; }
}
