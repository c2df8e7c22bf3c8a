// Stands in for Firebase Auth's credential: who a provider vouches for; a null uid is a rejected credential.
package com.google.firebase.auth;

public class AuthCredential {
    final String uid;
    final String email;
    final String displayName;

    AuthCredential(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }
}
