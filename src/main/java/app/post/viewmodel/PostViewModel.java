package app.post.viewmodel;

import app.model.PostItem;
import app.post.callback.DefaultPostCallback;
import app.tell.livedata.ReplyTellLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.Query;

public class PostViewModel extends ViewModel {

    /**
     * Starts as a DefaultPostCallback, so it is non-null until reassigned.
     */
    public Callback callback = new DefaultPostCallback();

    public PostViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * The tells one user added, newest first, six a page: the next page on each call, or the first
     * again when refreshing. Null once the last page is in and no refresh is asked.
     */
    public LiveData<PostItem> getUsrTellListLiveData(String userId, boolean refreshing) {
        DefaultPostCallback repository = (DefaultPostCallback) callback;
        if (repository.isLastPage && !refreshing) {
            return null;
        }
        if (repository.lastDocument != null && !refreshing) {
            repository.queryMap.put("getUsrTellListLiveData",
                    repository.queryMap.get("getUsrTellListLiveData").startAfter(repository.lastDocument));
        } else {
            repository.queryMap.put("getUsrTellListLiveData",
                    repository.firestore.collection("TellBharat")
                            .whereEqualTo("tell_added_user_id", userId)
                            .orderBy("tellAddedTimeStamp", Query.Direction.DESCENDING)
                            .limit(6));
        }
        return new ReplyTellLiveData(repository.queryMap.get("getUsrTellListLiveData"), repository, repository);
    }

    public interface Callback {
    }
}
