package app.listener

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failed profile write is only logged; the screen stays open with the edits.
 */
object SaveProfileFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("EditProfile", "Error writing document", e)
    }
}
