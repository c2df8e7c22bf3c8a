/*
 * Success callback for Firebase Storage uploads that takes no action on the snapshot.
 */
package app.profile

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask

object UploadSuccessListener : OnSuccessListener<UploadTask.TaskSnapshot> { override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot?) { } }
