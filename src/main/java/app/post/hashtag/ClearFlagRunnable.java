/*
 * Runnable that sets the given LinkTextViewHolder's flag to false when run, as a posted task.
 */
package app.post.hashtag;

public class ClearFlagRunnable implements Runnable {

    public final LinkTextViewHolder target;

    public ClearFlagRunnable(LinkTextViewHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.flag = false;
    }
}
