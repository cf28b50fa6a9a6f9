// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served): holds the
// document's fields in memory and tells its snapshot listeners about each change.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final String id;
    private Map<String, Object> data;
    private final List<EventListener<DocumentSnapshot>> listeners = new ArrayList<>();

    DocumentReference(String id) { this.id = id; }

    @NonNull public String getId() { return id; }

    @NonNull public Task<DocumentSnapshot> get() { return Tasks.forResult(snapshot()); }

    @SuppressWarnings("unchecked")
    @NonNull public Task<Void> set(@NonNull Object data) {
        this.data = data instanceof Map ? new HashMap<>((Map<String, Object>) data) : new HashMap<>();
        notifyListeners();
        return Tasks.forResult(null);
    }

    @NonNull public Task<Void> delete() {
        data = null;
        notifyListeners();
        return Tasks.forResult(null);
    }

    @NonNull public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        listeners.add(listener);
        listener.onEvent(snapshot(), null);
        return () -> listeners.remove(listener);
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(id, data == null ? null : new HashMap<>(data));
    }

    private void notifyListeners() {
        for (EventListener<DocumentSnapshot> l : new ArrayList<>(listeners)) l.onEvent(snapshot(), null);
    }
}
