/*
 * Runnable that clears the given DobaraTellViewHolder's clickLocked flag, posted with a 200 ms
 * delay by dispatchTagClick.
 */
package app.post.hashtag;

public class ClearClickLockRunnable implements Runnable {

    public final DobaraTellViewHolder holder;

    public ClearClickLockRunnable(DobaraTellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.clickLocked = false;
    }

}
