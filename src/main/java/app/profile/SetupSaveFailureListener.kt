package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failed profile write is only logged; the wizard stays on its last step.
 */
object SetupSaveFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("SetupProfile", "Error writing document", e)
    }
}
