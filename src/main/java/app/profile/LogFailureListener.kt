/*
 * Failure callback that logs the exception and its stack trace at debug level.
 */
package app.profile

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object LogFailureListener : OnFailureListener { override fun onFailure(e: Exception) { Log.d("jkjsdasd", "get failed with ", e) } }
