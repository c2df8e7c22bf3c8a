// Stands in for Firebase Storage's reference: a path below the storage root, kept as a file.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** "a/" + "b" and "a" + "/b/" both give "a/b". */
    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, joined);
    }

    public UploadTask putBytes(final byte[] bytes) {
        final UploadTask task = new UploadTask();
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(file())) {
                out.write(bytes);
                task.finish(null);
            } catch (Exception e) {
                task.finish(e);
            }
        }).start();
        return task;
    }

    /** Reads the Uri through the content resolver, so file: and content: Uris both work. */
    public UploadTask putFile(final Uri uri) {
        final UploadTask task = new UploadTask();
        new Thread(() -> {
            try (InputStream in = storage.context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file())) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
                task.finish(null);
            } catch (Exception e) {
                task.finish(e);
            }
        }).start();
        return task;
    }

    /** A file: Uri of the stored object; fails when nothing was uploaded under this path. */
    public Task<Uri> getDownloadUrl() {
        final TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        final File file = new File(storage.root, path);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                source.setException(new FileNotFoundException("Object does not exist at location: " + path));
            }
        });
        return source.getTask();
    }

    /** The stored object as a stream; fails when nothing was uploaded under this path. */
    public StreamDownloadTask getStream() {
        return new StreamDownloadTask(new File(storage.root, path));
    }

    public String getPath() {
        return "/" + path;
    }

    /** Two references to one path are the same object. */
    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && path.equals(((StorageReference) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    File file() {
        File file = new File(storage.root, path);
        file.getParentFile().mkdirs();
        return file;
    }
}
