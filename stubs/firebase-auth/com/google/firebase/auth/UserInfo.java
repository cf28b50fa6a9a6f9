// Stand-in for Firebase Auth's UserInfo (firebase-auth is not served): one provider entry of a user.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public interface UserInfo {
    @NonNull String getProviderId();
}
