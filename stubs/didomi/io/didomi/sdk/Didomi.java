// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no public registry serves: only the
// members the app calls. It answers plainly: initialisation succeeds at once, no notice needs to be shown,
// and every known vendor is reported as enabled.
package io.didomi.sdk;

import android.app.Application;
import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    private boolean ready;
    private boolean failed;
    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<DidomiCallable> errorCallbacks = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();
    private final CurrentUserStatus userStatus = new CurrentUserStatus();

    public static Didomi getInstance() { return INSTANCE; }

    public void initialize(Application application, DidomiInitializeParameters parameters) {
        failed = parameters == null || parameters.apiKey == null || parameters.apiKey.isEmpty();
        ready = !failed;
        run(failed ? errorCallbacks : readyCallbacks);
    }

    public void onReady(DidomiCallable callable) {
        readyCallbacks.add(callable);
        if (ready) run(readyCallbacks);
    }

    public void onError(DidomiCallable callable) {
        errorCallbacks.add(callable);
        if (failed) run(errorCallbacks);
    }

    private static void run(List<DidomiCallable> callables) {
        List<DidomiCallable> copy = new ArrayList<>(callables);
        callables.clear();
        for (DidomiCallable c : copy) {
            try {
                c.call();
            } catch (Exception ignored) {
            }
        }
    }

    public void addEventListener(EventListener listener) { listeners.add(listener); }

    public boolean shouldUserStatusBeCollected() throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
        return false;
    }

    public void setupUI(FragmentActivity activity) {}

    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
    }

    public Vendor getVendor(String id) { return id == null ? null : new Vendor(id); }

    public CurrentUserStatus getCurrentUserStatus() { return userStatus; }

    public static class CurrentUserStatus {
        private final Map<String, VendorStatus> vendors = new HashMap<>();

        public String getConsentString() { return ""; }

        public Map<String, VendorStatus> getVendors() { return vendors; }
    }

    public static class VendorStatus {
        private final boolean enabled;

        public VendorStatus(boolean enabled) { this.enabled = enabled; }

        public boolean getEnabled() { return enabled; }
    }
}
