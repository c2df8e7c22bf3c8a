package app.post.viewmodel;

import app.post.callback.DefaultPostCallback;
import e.q.p;
import e.q.w;

public class PostViewModel extends w {

    /**
     * Starts as a DefaultPostCallback, so it is non-null until reassigned.
     */
    public Callback callback = new DefaultPostCallback();

    public PostViewModel() {
        new p<>();
        new p<>();
        new p<>();
        new p<>();
        new p<>();
        new p<>();
    }

    public interface Callback {
    }
}
