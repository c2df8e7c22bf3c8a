/*
 * Shared failure listener that logs the exception at debug level.
 */
package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object FailureLogger : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.d("jkjsdasd", "get failed with ", exception)
    }
}
