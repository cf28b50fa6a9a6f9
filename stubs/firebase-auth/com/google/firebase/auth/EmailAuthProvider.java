// Stand-in for Firebase Auth's EmailAuthProvider (firebase-auth is not served): e-mail/password and
// e-mail link credentials.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";
    public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";

    @NonNull public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new AuthCredential(PROVIDER_ID, email, PROVIDER_ID, password);
    }

    @NonNull public static AuthCredential getCredentialWithLink(@NonNull String email, @NonNull String emailLink) {
        return new AuthCredential(PROVIDER_ID, email, EMAIL_LINK_SIGN_IN_METHOD, emailLink);
    }
}
