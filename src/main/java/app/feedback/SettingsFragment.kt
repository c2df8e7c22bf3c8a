/*
 * Settings screen fragment that shows the stored user name and wires each row to an action:
 * logout, profile editing, support, and two web pages for the privacy policy and terms of use.
 * onViewCreated builds the UserSession, the FirebaseAuth instance and the Google sign-in client
 * before any click can reach the logout handler, which uses all three. Logout signs out of both
 * services, clears the shared session editor and hands control to the sign-in screen.
 */
package app.feedback

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.activities.EditProfileAcitivity
import com.norsarix.play_store_update_apps.activities.SupportScreen
import com.norsarix.play_store_update_apps.activities.WebPageScreen
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity
import app.base.UserSession
import app.base.ViewIds

class SettingsFragment : Fragment() {
    /**
     * All three fields stay null until onViewCreated assigns them, and the logout handler
     * dereferences firebaseAuth and googleSignInClient with !!.
     */
    var sessionManager: UserSession? = null
    var googleSignInClient: GoogleSignInClient? = null
    var firebaseAuth: FirebaseAuth? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sessionManager = UserSession(context)
        requireView().findViewById<TextView>(ViewIds.tvUsername).text = sessionManager!!.getUserName().toString()

        requireView().findViewById<TextView>(ViewIds.tvLogout).setOnClickListener {
            firebaseAuth!!.signOut()
            googleSignInClient!!.signOut()
            UserSession(requireActivity())
            // A UserSession is built and then discarded before the shared UserSession.editor is
            // cleared and committed.
            UserSession.editor.clear()
            UserSession.editor.commit()
            val js = activity
            if (js != null) {
                // A negative request code starts the sign-in screen without waiting for a result.
                // Finishing this activity afterwards keeps settings off the back stack.
                js.startActivityForResult(Intent(js, NPMSignInActivity::class.java), -1, null)
            }
            val js1 = activity
            js1?.finish()
        }

        requireView().findViewById<TextView>(ViewIds.profile).setOnClickListener {
            val  js = requireActivity()
            js.startActivityForResult(Intent(js, EditProfileAcitivity::class.java), -1, null)
        }



        requireView().findViewById<TextView>(ViewIds.tvSupport).setOnClickListener {
            val  js = requireActivity()
            js.startActivityForResult(Intent(js, SupportScreen::class.java), -1, null)
        }

        firebaseAuth = FirebaseAuth.getInstance()

        requireView().findViewById<TextView>(ViewIds.privacy).setOnClickListener {
            val intent = Intent(requireActivity(), WebPageScreen::class.java)
            // WebPageScreen gets the page to show through the url and title extras. The terms row
            // below passes the same url with a different title.
            intent.putExtra("url", "https://policies.example/home")
            intent.putExtra("title","Privacy Policy")
            activity?.startActivity(intent)

        }

        requireView().findViewById<TextView>(ViewIds.term_of_use).setOnClickListener {
            val intent = Intent(requireActivity(), WebPageScreen::class.java)
            intent.putExtra("url", "https://policies.example/home")
            intent.putExtra("title","Terms Of Use")
            activity?.startActivity(intent)

        }

        // The options ask for an ID token for the default web client id and for the user's email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Left null when no activity is attached, while logout dereferences it with !!.
        googleSignInClient = activity?.let { GoogleSignIn.getClient(it, gso) }


    }

}
