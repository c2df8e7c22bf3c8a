package app.post.viewmodel;

import app.post.callback.DefaultPostCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

    public interface Callback {
    }
}
