/*
 * Click handler for a reply's dislike control. It forwards the reply and its list position to
 * ReplyListActivity.dislikeReply when the stored activity is a ReplyListActivity; with any other
 * activity the tap does nothing.
 */
package app.feed.adapter;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;

import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

public class ReplyDislikeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ReplyModel reply;
    public final int position;
    public ReplyDislikeClickListener(CommentViewHolder2 holder, Activity activity, ReplyModel reply, int position) {
        this.activity = activity;
        this.reply = reply;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        try {
            if (activity instanceof app.listener.ReplyListActivity) {
                ((app.listener.ReplyListActivity) activity).dislikeReply(reply, position);
            }
        } catch (Exception e) {
            // An Exception thrown by dislikeReply is caught and logged with AppUtils.logError
            // instead of propagating out of onClick.
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "dshjfsk");
        }
    }
}
