// Stands in for the Firebase Auth sign-in service: checks the credential it is given and keeps the signed-in user.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Email accounts come from the system property "firebase.auth.accounts": "email:password" pairs
 * separated by commas. A user's uid is derived from what identifies them (see {@link #uidFor}).
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(credential.uid == null ? null
                : new FirebaseUser(credential.uid, credential.email, credential.displayName));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String accounts = "," + System.getProperty("firebase.auth.accounts", "") + ",";
        return signIn(accounts.contains("," + email + ":" + password + ",")
                ? new FirebaseUser(uidFor("password:" + email), email, null) : null);
    }

    /** Signs the user in on the main looper, or fails as an invalid credential when there is none. */
    private Task<AuthResult> signIn(final FirebaseUser user) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (user == null) {
                source.setException(new FirebaseAuthInvalidCredentialsException("The credential is invalid or the password is wrong."));
            } else {
                currentUser = user;
                source.setResult(new AuthResult());
            }
        });
        return source.getTask();
    }

    /** The same key always gives the same 28-character uid. */
    static String uidFor(String key) {
        try {
            StringBuilder uid = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8))) {
                uid.append(String.format("%02x", b));
            }
            return uid.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
