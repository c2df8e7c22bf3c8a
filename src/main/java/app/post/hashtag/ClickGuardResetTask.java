/*
 * Runnable that sets a TellViewHolder's clickLocked flag back to false; dispatchTagClick posts it
 * with a 200 ms delay.
 */
package app.post.hashtag;

public class ClickGuardResetTask implements Runnable {

    public final TellViewHolder holder;

    public ClickGuardResetTask(TellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.clickLocked = false;
    }
}
