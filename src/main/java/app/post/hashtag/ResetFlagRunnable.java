/*
 * Clears the sending flag on the sender it was built with, each time it runs.
 */
package app.post.hashtag;

public class ResetFlagRunnable implements Runnable {
    public final TellPostSender owner;

    public ResetFlagRunnable(TellPostSender owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sending = false;
    }
}
