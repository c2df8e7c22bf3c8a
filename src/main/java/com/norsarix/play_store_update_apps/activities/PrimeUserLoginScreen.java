/*
 * Signs a user in with email and password through Firebase Authentication and stores a profile
 * record for them. onClick checks the input lengths and starts the sign-in, and SignInListener,
 * bound to this activity, receives the result. saveUserProfile writes the user's document, keyed
 * by the auth uid, and passes the outcome to SetupNavigationListener. It is static and reads the
 * email field, auth and Firestore from the screen it is given.
 */
package com.norsarix.play_store_update_apps.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.base.UserSession;
import app.listener.SetupNavigationListener;
import app.listener.SignInListener;

import app.util.AppUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;

import java.util.HashMap;

public class PrimeUserLoginScreen extends AppCompatActivity implements View.OnClickListener {
    public EditText emailInput, passwordInput;
    public Button signInButton;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public UserSession session;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prime_user_sign_in);
        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(this);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        session = new UserSession(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View view) {
        if (view == signInButton) {
            // Only a length check: the email must be longer than 6 by AppUtils.textLength, and the
            // password must have at least 5 characters. Shorter input shows a toast, and no
            // request is sent.
            if (AppUtils.textLength(emailInput) > 6
                    && passwordInput.getText().length() > 4) {
                String email, password;
                email = emailInput.getText().toString();
                password = passwordInput.getText().toString();
                // Passing the activity scopes the listener to it, so the listener is removed when
                // the activity stops.
                auth.signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(this, new SignInListener(this));
            } else {
                Toast.makeText(this, "Please enter valid credientials",
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Requires a signed-in user, because both the document id and user_id come from auth.getUid().
     * With the merge option, only these four fields are written, and any other fields already in
     * the document stay as they are.
     */
    public static void saveUserProfile(PrimeUserLoginScreen screen) {
        HashMap<String, Object> prime_user = new HashMap<>();
        prime_user.put("user_name", "Prime");
        prime_user.put("user_phone_number", "");
        prime_user.put("user_email", screen.emailInput.getText().toString());
        prime_user.put("user_id", screen.auth.getUid());
        screen.firestore.collection("Users").document(screen.auth.getUid())
                .set(prime_user, SetOptions.merge())
                .addOnCompleteListener(new SetupNavigationListener(screen));
    }
}
