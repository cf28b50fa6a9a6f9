// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served): sign-in answers plainly,
// in memory. A credential signs in one user per provider token; nothing leaves the device.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    @NonNull public static FirebaseAuth getInstance() { return INSTANCE; }

    @Nullable public FirebaseUser getCurrentUser() { return currentUser; }

    @NonNull public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String key = credential.getProvider() + ":" + credential.getToken();
        FirebaseUser user = users.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString(), credential.getProvider(), false);
            users.put(key, user);
        }
        currentUser = user;
        final FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    public void signOut() { currentUser = null; }

    void forget(FirebaseUser user) {
        users.values().remove(user);
        if (currentUser == user) currentUser = null;
    }
}
