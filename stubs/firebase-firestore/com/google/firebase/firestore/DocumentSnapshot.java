// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served): a copy of a
// document's fields at one moment; no fields means the document does not exist.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull public String getId() { return id; }

    public boolean exists() { return data != null; }

    @Nullable public Map<String, Object> getData() { return data; }
}
