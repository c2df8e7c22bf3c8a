/*
 * Chained after a video upload. A failed upload rethrows its exception, so the chained task fails
 * with the same cause. A successful upload returns the task that fetches the download URL of the
 * stored file.
 */
package app.tell.listeners2;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * After a video upload: rethrows its failure, else asks for the uploaded file's download URL.
 */
public class VideoUploadContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    public final StorageReference reference;

    public VideoUploadContinuation(Fragment fragment, StorageReference reference) {
        this.reference = reference;
    }

    @Override
    public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
        if (!task.isSuccessful()) {
            // Rethrowing here makes the chained task fail with the upload's own exception.
            throw task.getException();
        }
        return reference.getDownloadUrl();
    }
}
