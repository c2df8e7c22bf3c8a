/*
 * Shared failure callback that logs the exception's string form at error level.
 */
package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object LogExceptionListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("kjhsdfskf", "this is error " + e.toString())
    }
}
