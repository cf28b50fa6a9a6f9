// Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no public registry serves: only the
// members the app calls. Initialisation succeeds at once; until the user has chosen, the notice is a plain prompt
// (agree or disagree), and so are the preferences; the choice is kept in the app's preferences and every vendor
// the app asks about is reported with it.
package io.didomi.sdk;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    private boolean ready;
    private boolean failed;
    private SharedPreferences choice;
    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<DidomiCallable> errorCallbacks = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();
    private final CurrentUserStatus userStatus = new CurrentUserStatus();

    public static Didomi getInstance() { return INSTANCE; }

    public void initialize(Application application, DidomiInitializeParameters parameters) {
        failed = parameters == null || parameters.apiKey == null || parameters.apiKey.isEmpty();
        ready = !failed;
        choice = application.getSharedPreferences("didomi", Context.MODE_PRIVATE);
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

    public void addEventListener(EventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public boolean shouldUserStatusBeCollected() throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
        return !choice.contains("agreed");
    }

    public void setupUI(FragmentActivity activity) {
        if (ready && !choice.contains("agreed")) prompt(activity, false);
    }

    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
        prompt(activity, true);
    }

    private void prompt(FragmentActivity activity, boolean preferences) {
        new AlertDialog.Builder(activity)
                .setMessage("We and our partners use your data for analytics and advertising.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> choose(true, preferences))
                .setNegativeButton("Disagree", (dialog, which) -> choose(false, preferences))
                .show();
    }

    private void choose(boolean agreed, boolean preferences) {
        choice.edit().putBoolean("agreed", agreed).apply();
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (preferences && agreed) listener.preferencesClickAgreeToAll(new PreferencesClickAgreeToAllEvent());
            if (preferences && !agreed) listener.preferencesClickDisagreeToAll(new PreferencesClickDisagreeToAllEvent());
            if (!preferences && agreed) listener.noticeClickAgree(new NoticeClickAgreeEvent());
            if (!preferences && !agreed) listener.noticeClickDisagree(new NoticeClickDisagreeEvent());
            if (!preferences) listener.hideNotice(new HideNoticeEvent());
        }
    }

    public Vendor getVendor(String id) {
        if (id != null) userStatus.vendors.put(id, null);
        return id == null ? null : new Vendor(id);
    }

    public CurrentUserStatus getCurrentUserStatus() {
        for (String id : userStatus.vendors.keySet()) userStatus.vendors.put(id, new VendorStatus(choice.getBoolean("agreed", false)));
        return userStatus;
    }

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
