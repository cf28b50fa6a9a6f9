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
    private final String providerId;
    private final boolean anonymous;

    FirebaseUser(String uid, String providerId, boolean anonymous) {
        this.uid = uid;
        this.providerId = providerId;
        this.anonymous = anonymous;
    }

    @NonNull public String getUid() { return uid; }

    @NonNull @Override public String getProviderId() { return providerId; }

    public boolean isAnonymous() { return anonymous; }

    @Nullable public String getEmail() { return null; }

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
