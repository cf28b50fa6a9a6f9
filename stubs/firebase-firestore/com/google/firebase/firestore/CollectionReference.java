// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore is not served): a named set
// of in-memory documents.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class CollectionReference {
    private final Map<String, DocumentReference> documents = new HashMap<>();

    @NonNull public synchronized DocumentReference document(@NonNull String documentPath) {
        DocumentReference d = documents.get(documentPath);
        if (d == null) {
            d = new DocumentReference(documentPath);
            documents.put(documentPath, d);
        }
        return d;
    }
}
