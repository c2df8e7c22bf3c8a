/*
 * Click handler that passes its stored reply to ReplyListActivity.replyTo when the stored activity
 * is a ReplyListActivity; with any other activity the tap does nothing.
 */
package app.feed.adapter;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;

import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

public class ReplyDeleteClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ReplyModel reply;
    public ReplyDeleteClickListener(CommentViewHolder2 holder, Activity activity, ReplyModel reply) {
        this.activity = activity;
        this.reply = reply;
    }
    @Override
    public void onClick(View v) {
        try {
            if (activity instanceof app.listener.ReplyListActivity) {
                ((app.listener.ReplyListActivity) activity).replyTo(reply);
            }
        } catch (Exception e) {
            // Any Exception thrown by replyTo is caught and logged through AppUtils.logError
            // instead of leaving onClick.
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjdhfskfd");
        }
    }
}
