/*
 * Signs the user in with Google, exchanges the Google ID token for a Firebase credential, and then
 * sends the user to a screen based on their Firestore record. In onCreate the button starts the
 * Google sign-in intent, but only once the policy checkbox is ticked. onActivityResult takes the
 * account from the result and hands it to firebaseAuthWithGoogle, which passes the Firebase user
 * to updateUI. updateUI caches the profile in UserSession and reads Users/{uid} to choose the next
 * screen. onStart also calls updateUI, so a user who already has a Firebase session is sent on
 * without pressing the button.
 */
package com.norsarix.play_store_update_apps.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import app.base.BaseActivity
import app.base.UserSession
import app.base.ViewIds
import app.base.common.text.LinkSpan
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity
import com.norsarix.play_store_update_apps.activities.MainActivity
import com.norsarix.play_store_update_apps.activities.SetupInitialProfile
import com.norsarix.play_store_update_apps.activities.WebPageScreen

class NPMSignInActivity : BaseActivity() {

    /**
     * Assigned in onCreate; onStart and firebaseAuthWithGoogle dereference it with !!, so they
     * rely on onCreate having run first.
     */
    private var firebaseAuth : FirebaseAuth? = null

    private  var  googleSignInClient: GoogleSignInClient? = null

    /**
     * Marks the Google sign-in launch so onActivityResult can pick out its result; the other
     * launches use -1, so no result comes back for them.
     */
    private val signInRequestCode = 234
    private var preferences : UserSession? = null;

    /**
     * The account carries an ID token because the options built in onCreate request one. Both
     * success and failure call updateUI, with the current user or with null.
     */
    fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d("Test", "mFireBaseAuthWithGoogle:" + acct.id!!)

        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        firebaseAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d("Test", "signInWithCredential:success")
                    val user = firebaseAuth!!.currentUser

                    updateUI(user)
                } else {
                    // If sign in fails, log the error and continue without a user
                    Log.w("Test", "signInWithCredential:failure", task.exception)
                    updateUI(null)
                }
            }
    }

    /**
     * With a null user, only the cached email, name and uid are set to null and the screen stays.
     * Otherwise the Users/{uid} document decides the route: a usable unique_user_id loads the
     * profile and opens NorsarixMainActivity, a document without one opens SetupInitialProfile,
     * and a missing document is created before SetupInitialProfile opens.
     */
    fun updateUI(user: FirebaseUser?) {
        // Access a Cloud Firestore instance from your Activity

        // Data written for a user that has no document yet
        val db = Firebase.firestore
        // The seed record is written only when the user has no document yet; the phone number
        // starts as an empty string.
        val userData = hashMapOf(
            "user_name" to user?.displayName,
            "user_phone_number" to "",
            "user_email" to user?.email,
            "user_id" to user?.uid
        )
        preferences!!.setEmail(user?.email)
        preferences!!.setName(user?.displayName)
        preferences!!.setUid(user?.uid)

        if(user != null){
            db.collection("Users").document(user?.uid!!).get().addOnCompleteListener { it ->
                if (!it.isSuccessful) {
                    Log.w("Test", "get user document failed", it.exception)
                    return@addOnCompleteListener
                }
                val document = it.result;
                if(document.exists()){
                    if(document.contains("unique_user_id")){
                        // The id counts as set only when it is longer than one character; a
                        // one-character id such as "a" (length 1) sends the user to profile setup.
                        if(document.getString("unique_user_id")!!.length > 1){
                            // The document's values replace the Google account values cached at
                            // the top of this method, and the profile is marked complete.
                            preferences!!.setUserPhoneNumber("")
                            preferences!!.setEmail(document.getString("user_email"))
                            preferences!!.setName(document.getString("user_name"))
                            preferences!!.setUniqueUserId(document.getString("unique_user_id"))
                            preferences!!.setAbout(document.getString("user_about"))
                            preferences!!.setUserProfileStatus(true)

                            // A negative request code delivers no result, so this behaves like
                            // startActivity; finish removes the sign-in screen from the back
                            // stack.
                            startActivityForResult(Intent(this, NorsarixMainActivity::class.java), -1)
                            finish()
                        } else {
                            startActivityForResult(Intent(this, SetupInitialProfile::class.java), -1)
                            finish()
                        }
                    } else {
                        startActivityForResult(Intent(this, SetupInitialProfile::class.java), -1)
                        finish()
                    }
                }
                else {
                    // Merge keeps any fields already in the document instead of replacing it.
                    // Navigation waits until the write succeeds, and a failed write is only logged
                    // by FailureLogger.
                    db.collection("Users").document(user?.uid!!).set(userData, SetOptions.merge())
                        .addOnSuccessListener {
                            startActivityForResult(Intent(this, SetupInitialProfile::class.java), -1)

                            finish()
                        }
                        .addOnFailureListener(FailureLogger)
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == signInRequestCode) {
            // task.getResult throws ApiException when Google sign-in failed or was cancelled; the
            // catch below only logs it.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account: GoogleSignInAccount? = task.getResult(
                    ApiException::class.java)
                Log.e(
                    "djfhdskj",
                    "account display name " + account?.displayName + "" + " photo url " + account?.photoUrl + " family name " + account!!.familyName + " given name " + account.givenName + ""
                )
                val imageUrl = account?.photoUrl
                imageUrl?.toString()

                // Only a non-null account goes on to Firebase authentication.
                account?.let {
                    firebaseAuthWithGoogle(it)
                }
            } catch (e: ApiException) {
                // Google Sign In failed
                Log.w(
                    "Test",
                    "Google sign in failed", e
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_signin)

        // Initialize Firebase Auth
        firebaseAuth = FirebaseAuth.getInstance()
        // Both fields are set here, before onStart or any click handler reads them.
        preferences = UserSession(this)

        // A session already marked as logged in opens MainActivity. finish does not return from
        // onCreate, so the rest of this setup still runs before the activity closes.
        if (preferences!!.isLoggedIn()){
            startActivityForResult(
                Intent(this, MainActivity::class.java),
                -1
            )

            finish()
        }
        val window: Window = window
        // statusBarColor takes effect only while the window draws the system bar background and
        // the status bar is not translucent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColor(R.color.primary_50)


        // Configure sign-in to request the ID token and email address.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Requesting the ID token with the web client id is what gives firebaseAuthWithGoogle a
        // token to turn into a Firebase credential.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        val btnSignIn = findViewById<Button>(ViewIds.btnLoginGoogle)


        btnSignIn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {

                val checkBox = findViewById<CheckBox>(ViewIds.agree_policy)

                // Sign-in starts only when the policy box is ticked; otherwise a short toast asks
                // the user to accept.
                if(checkBox.isChecked) {
                    val signInIntent = googleSignInClient!!.signInIntent
                    startActivityForResult(signInIntent, signInRequestCode)
                } else {
                    Toast.makeText(applicationContext, "Please accept Terms of Service & Privacy Policy", Toast.LENGTH_SHORT).show()
                }
            }

        })

        val privacy = findViewById<TextView>(ViewIds.privacy)

        privacy.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                view as TextView
                val intent = Intent(this@NPMSignInActivity, WebPageScreen::class.java)
                intent.putExtra("url", "https://policy.example/home")

                intent.putExtra("title", "Privacy Policy")
                startActivity(
                    intent
                )
            }

        })

        val agreePolicy = findViewById<CheckBox>(ViewIds.agree_policy);

        // Each pair links a phrase in the checkbox label to the page that phrase opens when
        // tapped.
        val spans = arrayOf(
            Pair("Terms of Service", object: View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@NPMSignInActivity, WebPageScreen::class.java)
                    intent.putExtra("url", "https://policy.example/home")
                    intent.putExtra("title", "Terms of Service")
                    startActivity(intent)
                }
            }),
            Pair("Privacy Policy", object: View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@NPMSignInActivity, WebPageScreen::class.java)
                    intent.putExtra("url", "https://policy.example/home")
                    intent.putExtra("title", "Privacy Policy")
                    startActivity(intent)
                }
            })
        )

        // The label's text is copied into a SpannableString so that click spans can be attached
        // and the text set back on the checkbox.
        val spannableString = SpannableString(agreePolicy.text)

        for (span in spans) {
            val clickableSpan = LinkSpan(span)
            val index = agreePolicy.text.toString().indexOf(span.first, 0)
            spannableString.setSpan(clickableSpan, index, index+span.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, taps on the spans would not reach their listeners and would
        // only toggle the box.
        agreePolicy.setMovementMethod(LinkMovementMethod.getInstance())
        agreePolicy.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    public override fun onStart() {
        super.onStart()
        // Check if user is signed in (non-null) and update UI accordingly.
        val currentUser = firebaseAuth!!.currentUser
        // This runs after onCreate on every start. A user who is already signed in is routed here,
        // and a null user only clears the cached name, email and uid.
        updateUI(currentUser)
    }
}
