/*
 * Logs any failure it is attached to as a warning under the fixed tag "TAG".
 */
package com.norsarix.play_store_update_apps.activity

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object FailureLogger: OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }
}
