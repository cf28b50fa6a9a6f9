// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no public registry serves: only the
// members the app calls.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {
    public DidomiNotReadyException() { super("Didomi SDK is not ready"); }
}
