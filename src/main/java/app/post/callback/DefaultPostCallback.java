package app.post.callback;

import app.post.viewmodel.PostViewModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.HashMap;

/**
 * Paging state of the tell lists: the query of each list by name, the last document delivered and
 * whether the last page has been reached. ReplyTellLiveData reports back into it.
 */
public class DefaultPostCallback implements PostViewModel.Callback {
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public HashMap<String, Query> queryMap = new HashMap<>();
    public DocumentSnapshot lastDocument;
    public boolean isLastPage;

    public void setLastDocument(DocumentSnapshot lastDocument) {
        this.lastDocument = lastDocument;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
