// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served by a public
// registry): only the members this app calls. Documents live in memory for the life of the process.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, CollectionReference> collections = new HashMap<>();

    @NonNull public static FirebaseFirestore getInstance() { return INSTANCE; }

    @NonNull public synchronized CollectionReference collection(@NonNull String collectionPath) {
        CollectionReference c = collections.get(collectionPath);
        if (c == null) {
            c = new CollectionReference();
            collections.put(collectionPath, c);
        }
        return c;
    }
}
