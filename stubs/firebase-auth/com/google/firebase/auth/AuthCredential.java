// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served by a public registry):
// only the members this app calls. A credential names its provider and carries the provider token.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String token;
    private String signInMethod;
    private String secret;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
        this.signInMethod = provider;
    }

    AuthCredential(String provider, String token, String signInMethod, String secret) {
        this(provider, token);
        this.signInMethod = signInMethod;
        this.secret = secret;
    }

    public String getProvider() { return provider; }

    public String getSignInMethod() { return signInMethod; }

    String getToken() { return token; }

    String getSecret() { return secret; }
}
