// Stands in for Firebase Storage: objects are files under the app's files dir ("storage/<path>").
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    final Context context;
    final File root;

    FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "storage");
    }

    /** The application is taken from ActivityThread, so callers need not hand in a Context. */
    public static FirebaseStorage getInstance() {
        try {
            return new FirebaseStorage((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to keep the files in", e);
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
