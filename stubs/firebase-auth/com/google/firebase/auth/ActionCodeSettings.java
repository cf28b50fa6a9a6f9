// Stand-in for Firebase Auth's ActionCodeSettings (firebase-auth is not served): where an e-mail
// link leads back to.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionCodeSettings {
    private final String url;

    private ActionCodeSettings(String url) { this.url = url; }

    @NonNull public String getUrl() { return url; }

    @NonNull public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String url;

        @NonNull public Builder setUrl(@NonNull String url) { this.url = url; return this; }

        @NonNull public Builder setHandleCodeInApp(boolean status) { return this; }

        @NonNull public Builder setAndroidPackageName(@NonNull String packageName, boolean installIfNotAvailable, @Nullable String minimumVersion) { return this; }

        @NonNull public Builder setIOSBundleId(@NonNull String iOSBundleId) { return this; }

        @NonNull public Builder setLinkDomain(@NonNull String linkDomain) { return this; }

        @NonNull public ActionCodeSettings build() { return new ActionCodeSettings(url); }
    }
}
