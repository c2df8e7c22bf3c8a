// Stands in for Firebase Auth's Google provider: the user is the one the Google ID token (a JWT) names.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

public class GoogleAuthProvider {

    /** The uid comes from the token's "sub"; a token that is not a readable JWT gives a rejected credential. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(idToken.split("\\.")[1], Base64.URL_SAFE)));
            return new AuthCredential(FirebaseAuth.uidFor("google:" + claims.getString("sub")),
                    claims.optString("email", null), claims.optString("name", null));
        } catch (Exception e) {
            return new AuthCredential(null, null, null);
        }
    }
}
