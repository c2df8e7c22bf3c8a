/*
 * Screen that loads the signed-in user's profile from the Firestore "Users" collection, lets the
 * user edit five text fields and writes them back. onCreate registers this activity as the
 * TextWatcher on every field so edits toggle the save button. It then attaches the back,
 * birthday-picker and save click listeners and starts the profile read, whose result goes to
 * ProfileLoadListener. Both the read and the save key the document by the UserSession user id, so
 * the session must exist before either runs.
 */
package com.norsarix.play_store_update_apps.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.base.BaseActivity
import app.base.UserSession
import app.base.ViewIds
import app.listener.ProfileLoadListener
import app.listener.SaveProfileFailureListener
import app.listener.SaveProfileSuccessListener
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.norsarix.play_store_update_apps.R
import app.util.AnimUtils
import java.util.Calendar

class EditProfileAcitivity : BaseActivity(), TextWatcher {
    /**
     * Assigned in onCreate and read by saveProfile to pick the Firestore document.
     */
    var userSession: UserSession? = null

    companion object {
        fun saveProfile(acitivity: EditProfileAcitivity) {
            // Each field is read as plain text, so an empty field is stored as an empty string
            // rather than being left out of the map.
            val profileData = hashMapOf(
                "user_name" to acitivity.findViewById<EditText>(ViewIds.edtUsername).text.toString(),
                "user_phone_number" to acitivity.findViewById<EditText>(ViewIds.user_phone).text.toString(),
                "user_email" to acitivity.findViewById<EditText>(ViewIds.user_email).text.toString(),
                "user_dob" to acitivity.findViewById<EditText>(ViewIds.edtBirthday).text.toString(),
                "user_about" to acitivity.findViewById<EditText>(ViewIds.edtAboutMe).text.toString(),
            )
            // SetOptions.merge writes only these five keys and keeps any other fields already in
            // the document, creating it if absent; a missing session or user id throws
            // NullPointerException before any write starts.
            Firebase.firestore.collection("Users")
                .document(acitivity.userSession?.getUserId() ?: throw NullPointerException()).set(
                    profileData, SetOptions.merge()
                )
                .addOnSuccessListener(SaveProfileSuccessListener(acitivity))
                .addOnFailureListener(SaveProfileFailureListener)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only the field just edited is checked, so typing one character into the phone field enables
     * saving even while the name field is blank, and clearing any single field disables it.
     */
    override fun afterTextChanged(editable: Editable?) {
        AnimUtils.setButtonEnabled(
            this,
            editable.toString().length > 0,
            findViewById<Button>(ViewIds.saveBtn)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_profile_activity_layout)
        findViewById<EditText>(ViewIds.edtUsername).addTextChangedListener(this)
        findViewById<EditText>(ViewIds.edtBirthday).addTextChangedListener(this)
        findViewById<EditText>(ViewIds.edtAboutMe).addTextChangedListener(this)
        findViewById<EditText>(ViewIds.user_email).addTextChangedListener(this)
        findViewById<EditText>(ViewIds.user_phone).addTextChangedListener(this)

        // Must run before the Firestore read at the end of onCreate, which needs the user id.
        userSession = UserSession(this)
        // Kind 0 makes EditProfileClickListener treat this click as back navigation.
        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener(
            EditProfileClickListener(
                0,
                findViewById<ImageView>(ViewIds.ivBack),
                this
            )
        )
        val calendar = Calendar.getInstance()
        findViewById<EditText>(ViewIds.edtBirthday).setOnClickListener(
            DatePickerClickListener(
                findViewById<EditText>(ViewIds.edtBirthday),
                this,
                calendar
            )
        )
        // Kind 1 routes this click to saveProfile.
        findViewById<Button>(ViewIds.saveBtn).setOnClickListener(
            EditProfileClickListener(
                1, findViewById<Button>(ViewIds.saveBtn), this
            )
        )
        // Source.DEFAULT reads from the server and falls back to the local cache when offline.
        // ProfileLoadListener runs only when that read succeeds.
        Firebase.firestore.collection("Users")
            .document(userSession?.getUserId() ?: throw NullPointerException()).get(Source.DEFAULT)
            .addOnSuccessListener(ProfileLoadListener(this))
    }
}
