// Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth is not served): a failure with
// Firebase's error code ("ERROR_WRONG_PASSWORD", ...).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthException extends Exception {
    private final String errorCode;

    public FirebaseAuthException(@NonNull String code, @NonNull String message) {
        super(message);
        this.errorCode = code;
    }

    @NonNull public String getErrorCode() { return errorCode; }
}
