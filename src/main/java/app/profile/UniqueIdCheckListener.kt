/*
 * Success handler for a Firestore document lookup of a candidate unique id: an existing document
 * means the id is taken, and a missing one means it is free. It writes the outcome into
 * EditUserProfileFragment's fields and views. When the fragment asked to save while the check ran,
 * it continues to saveProfile. The id itself comes from a shared ObjectRef, read only when the
 * result arrives.
 */
package app.profile

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.EditUserProfileFragment
import app.base.ViewIds
import kotlin.jvm.internal.Ref

class UniqueIdCheckListener(
    private val fragment: EditUserProfileFragment,
    private val uniqueIdHolder: Ref.ObjectRef<String>
) : OnSuccessListener<Any?> {

    override fun onSuccess(documentSnapshot: Any?) {
        // A result that is not a DocumentSnapshot fails this cast. A null result changes nothing,
        // not even saveRequested.
        val document: DocumentSnapshot? = documentSnapshot as DocumentSnapshot?

        if (document != null) {
            val progressBar = fragment.requireView().findViewById<ProgressBar>(ViewIds.progress_bar)
            progressBar.visibility = View.GONE

            // An existing document means the id is already taken
            if (document.exists()) {
                fragment.uniqueIdAvailable = false
                Log.e("kdjhfjsfks", "Unique id not available")

                fragment.requireView()
                    .findViewById<TextView>(ViewIds.available_text)
                    .text = "Not Available"

                fragment.requireView()
                    .findViewById<EditText>(ViewIds.edtUserId)
                    .error = "Please choose another Nexa handel"

                fragment.requireView()
                    .findViewById<EditText>(ViewIds.edtUserId)
                    .requestFocus()

                fragment.handleUnavailableId(fragment.requireActivity())

                Toast.makeText(
                    fragment.context,
                    fragment.resources.getString(R.string.PLEASE_ENTER_ANOTHER_YOUR_UNIQUE_ID),
                    Toast.LENGTH_SHORT
                ).show()

            } else {
                // The holder's element is read now, so a value set after the query started is the
                // one stored.
                fragment.uniqueId = uniqueIdHolder.element
                Log.e("kdjhfjsfks", "Unique id available")

                fragment.requireView()
                    .findViewById<TextView>(ViewIds.available_text)
                    .text = "Available"

                if (fragment.saveRequested) {
                   fragment.saveProfile()
                }
            }

            // Cleared in both branches, so one requested save runs at most once, and a taken id
            // cancels it.
            fragment.saveRequested = false
        }
    }
}
