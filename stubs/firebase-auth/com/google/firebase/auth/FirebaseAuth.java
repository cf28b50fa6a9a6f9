// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served): sign-in answers plainly,
// in memory. A credential signs in one user per provider token; nothing leaves the device.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    @NonNull public static FirebaseAuth getInstance() { return INSTANCE; }

    @Nullable public FirebaseUser getCurrentUser() { return currentUser; }

    @NonNull public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String key = credential.getProvider() + ":" + credential.getToken();
        if (!secretMatches(credential)) return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        FirebaseUser user = users.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString(), credential.getProvider(), false);
            users.put(key, user);
        }
        user.attach(credential);
        return signedIn(user);
    }

    @NonNull public Task<AuthResult> signInAnonymously() {
        return signedIn(new FirebaseUser(UUID.randomUUID().toString(), "firebase", true));
    }

    @NonNull public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (!passwords.containsKey(email)) return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    @NonNull public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (passwords.containsKey(email)) return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        passwords.put(email, password);
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    @NonNull public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email) {
        List<String> methods = new ArrayList<>();
        for (FirebaseUser user : users.values()) if (email.equals(user.getEmail())) methods.addAll(user.signInMethods);
        return Tasks.forResult(() -> methods);
    }

    /** Nothing is sent: the stand-in has no mail server. */
    @NonNull public Task<Void> sendSignInLinkToEmail(@NonNull String email, @NonNull ActionCodeSettings settings) { return Tasks.forResult(null); }

    @NonNull public Task<Void> sendPasswordResetEmail(@NonNull String email) { return Tasks.forResult(null); }

    public boolean isSignInWithEmailLink(@NonNull String link) { return link.contains("oobCode="); }

    @NonNull public Task<AuthResult> signInWithEmailLink(@NonNull String email, @NonNull String link) {
        if (!isSignInWithEmailLink(link)) return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid."));
        return signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, link));
    }

    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        String key = credential.getProvider() + ":" + credential.getToken();
        FirebaseUser other = users.get(key);
        if (other != null && other != user) return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
        if (credential.getSecret() != null && EmailAuthProvider.PROVIDER_ID.equals(credential.getSignInMethod())) passwords.put(credential.getToken(), credential.getSecret());
        users.put(key, user);
        user.attach(credential);
        return signedIn(user);
    }

    Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        if (users.get(credential.getProvider() + ":" + credential.getToken()) != user || !secretMatches(credential)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        return Tasks.forResult(null);
    }

    private boolean secretMatches(AuthCredential credential) {
        if (!EmailAuthProvider.PROVIDER_ID.equals(credential.getSignInMethod())) return true;
        String password = passwords.get(credential.getToken());
        return password == null || password.equals(credential.getSecret());
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() { currentUser = null; }

    void forget(FirebaseUser user) {
        users.values().remove(user);
        if (currentUser == user) currentUser = null;
    }
}
