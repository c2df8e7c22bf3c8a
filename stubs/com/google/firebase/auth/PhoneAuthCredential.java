// Stands in for Firebase Auth's phone credential (a verification id and the code the user typed).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String uid) {
        super(uid, null, null);
    }
}
