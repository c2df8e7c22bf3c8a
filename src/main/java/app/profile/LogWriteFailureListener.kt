/*
 * Failure callback for document writes that logs the exception at warning level.
 */
package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object LogWriteFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }
}
