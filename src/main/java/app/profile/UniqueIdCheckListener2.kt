/*
 * Handles the lookup result for a candidate unique id and always hides the progress bar. If a
 * document for the id exists, the id is taken, so the fragment is marked unavailable. Otherwise
 * the candidate in the holder becomes the fragment's uniqueId and is marked available.
 */
package app.profile

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.norsarix.play_store_update_apps.R
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile.SetupProfileFragment
import kotlin.jvm.internal.Ref

class UniqueIdCheckListener2(val setupFragment: SetupProfileFragment, val uniqueIdHolder: Ref.ObjectRef<String>) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(documentSnapshot: DocumentSnapshot?) {
        // A null snapshot changes nothing, including the progress bar.
        if (documentSnapshot != null) {
            (setupFragment.requireView().findViewById<View>(R.id.progress_bar) as ProgressBar).visibility = View.GONE
            if (documentSnapshot.exists()) {
                setupFragment.isUniqueIdAvailable = false
                Log.e("kdjhfjsfks", "Unique id not available")
                (setupFragment.requireView().findViewById<View>(R.id.available_text) as TextView).text = "Not Available"
            } else {
                // uniqueId changes only here, so a taken candidate leaves the earlier value in
                // place.
                setupFragment.uniqueId = uniqueIdHolder.element
                setupFragment.isUniqueIdAvailable = true
                Log.e("kdjhfjsfks", "Unique id available")
                (setupFragment.requireView().findViewById<View>(R.id.available_text) as TextView).text = "Available"
            }
        }
    }
}
