// Stands in for Firebase Auth's sign-in result; the user is then FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
