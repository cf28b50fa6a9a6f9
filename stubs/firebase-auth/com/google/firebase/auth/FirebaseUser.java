// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served): a user held in memory by
// the FirebaseAuth stand-in; delete() signs it out and forgets it.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private String providerId;
    private boolean anonymous;
    private String email;
    private boolean emailVerified;
    final List<String> signInMethods = new ArrayList<>();

    FirebaseUser(String uid, String providerId, boolean anonymous) {
        this.uid = uid;
        this.providerId = providerId;
        this.anonymous = anonymous;
    }

    @NonNull public String getUid() { return uid; }

    @NonNull @Override public String getProviderId() { return providerId; }

    public boolean isAnonymous() { return anonymous; }

    @Nullable public String getEmail() { return email; }

    public boolean isEmailVerified() { return emailVerified; }

    void attach(AuthCredential credential) {
        providerId = credential.getProvider();
        anonymous = false;
        if (EmailAuthProvider.PROVIDER_ID.equals(providerId)) email = credential.getToken();
        if (!signInMethods.contains(credential.getSignInMethod())) signInMethods.add(credential.getSignInMethod());
    }

    @NonNull public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    @NonNull public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        return FirebaseAuth.getInstance().reauthenticate(this, credential);
    }

    @NonNull public Task<Void> sendEmailVerification() {
        emailVerified = true; // the stand-in sends nothing: the link counts as followed
        return Tasks.forResult(null);
    }

    @NonNull public Task<Void> reload() { return Tasks.forResult(null); }

    @NonNull public List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(this);
        return data;
    }

    @NonNull public Task<Void> delete() {
        FirebaseAuth.getInstance().forget(this);
        return Tasks.forResult(null);
    }
}
