// Stands in for Firebase Storage's stream download: completes with the stored file opened as a stream.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {
    volatile boolean canceled;

    /** Opens the file on the main looper, unless the download was canceled before; fails when it is missing. */
    StreamDownloadTask(final File file) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (canceled) {
                    source.setException(new CancellationException());
                } else {
                    source.setResult(new TaskSnapshot(new FileInputStream(file)));
                }
            } catch (FileNotFoundException e) {
                source.setException(e);
            }
        });
    }

    public boolean isInProgress() {
        return !isComplete();
    }

    public boolean cancel() {
        canceled = isInProgress();
        return canceled;
    }

    /** The outcome of a finished download. */
    public class TaskSnapshot {
        final InputStream stream;

        TaskSnapshot(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }
}
