// Stands in for Firebase Auth's phone provider: "sends" a code; the valid code is the system property firebase.auth.smsCode.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    /** verification id -> the phone number the code was sent to */
    private static final Map<String, String> sent = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /** A number in E.164 form ("+" and 7 to 15 digits) gets a code; any other fails as invalid. */
    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
                String verificationId = UUID.randomUUID().toString();
                sent.put(verificationId, phoneNumber);
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            } else {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("Invalid phone number: " + phoneNumber));
            }
        });
    }

    /** The credential names the phone's user only when the code is the one that was "sent". */
    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        String phoneNumber = sent.get(verificationId);
        boolean valid = phoneNumber != null && code.equals(System.getProperty("firebase.auth.smsCode"));
        return new PhoneAuthCredential(valid ? FirebaseAuth.uidFor("phone:" + phoneNumber) : null);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onCodeSent(String verificationId, ForceResendingToken token);

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
