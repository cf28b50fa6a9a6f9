// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served by a public registry):
// only the members this app calls. A credential names its provider and carries the provider token.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() { return provider; }

    public String getSignInMethod() { return provider; }

    String getToken() { return token; }
}
