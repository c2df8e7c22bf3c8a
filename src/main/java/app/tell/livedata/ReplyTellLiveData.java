/*
 * Turns a Firestore query into live PostItem updates. The snapshot listener is attached while the
 * LiveData has active observers and removed when it has none. Each snapshot emits one item per
 * document change. It then stores the page's last document in one DefaultPostCallback and the
 * last-page flag in the other, and the two may be the same object.
 */
package app.tell.livedata;

import androidx.lifecycle.LiveData;

import app.model.PostItem;
import app.post.callback.DefaultPostCallback;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

/**
 * One page of a tell query, live: each added, modified or removed document is emitted as a
 * PostItem whose position is R.string.added, modified or removed. The last document of the page
 * goes to lastVisibleCallback, and a page shorter than six marks the last page.
 */
public class ReplyTellLiveData extends LiveData<PostItem> implements EventListener<QuerySnapshot> {
    public final Query query;
    public final DefaultPostCallback lastVisibleCallback;
    public final DefaultPostCallback lastPageCallback;
    public ListenerRegistration registration;

    public ReplyTellLiveData(Query query, DefaultPostCallback lastVisibleCallback, DefaultPostCallback lastPageCallback) {
        this.query = query;
        this.lastVisibleCallback = lastVisibleCallback;
        this.lastPageCallback = lastPageCallback;
    }

    @Override
    protected void onActive() {
        // Attaching runs a fresh listen, so its first snapshot reports every document as added.
        registration = query.addSnapshotListener(this);
    }

    @Override
    protected void onInactive() {
        // The null check covers an onInactive with no prior attach. Clearing the field lets the
        // next onActive attach again.
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    @Override
    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
        // Errors and null snapshots are dropped: nothing is emitted and the paging state stays as
        // it was.
        if (e != null || snapshot == null) {
            return;
        }
        for (DocumentChange change : snapshot.getDocumentChanges()) {
            TellPostModel post = change.getDocument().toObject(TellPostModel.class);
            if (change.getType() == DocumentChange.Type.ADDED) {
                // setValue dispatches to active observers at once, so each change reaches them in
                // snapshot order. It must run on the main thread, which is where Firestore
                // delivers events by default.
                setValue(new PostItem(post, R.string.added));
            } else if (change.getType() == DocumentChange.Type.MODIFIED) {
                setValue(new PostItem(post, R.string.modified));
            } else {
                setValue(new PostItem(post, R.string.removed));
            }
        }
        // The whole snapshot is walked to find its last document. An empty snapshot leaves the
        // previous last document in place.
        QueryDocumentSnapshot last = null;
        for (QueryDocumentSnapshot document : snapshot) {
            last = document;
        }
        if (last != null) {
            lastVisibleCallback.setLastDocument(last);
        }
        // A page of 5 marks the last page and a page of 6 does not, even when no more documents
        // follow.
        lastPageCallback.setLastPage(snapshot.size() < 6);
    }
}
