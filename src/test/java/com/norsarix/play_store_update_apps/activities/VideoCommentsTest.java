/*
 * Tests the two comment screens for a video: the comment panel under the player, and the separate
 * CommentForVideos activity. Each test seeds one video v1 through VideoSeed.reset with its
 * comments, then checks paging, votes, posting, editing, deleting and opening replies. Most checks
 * do two things: they read back stored documents through read and stored, and they look at rows
 * laid out by row. UserSession is set partway through each test, so the same actions are tried
 * both signed out and signed in.
 */
package com.norsarix.play_store_update_apps.activities;

import static app.feedback.VideoSeed.read;
import static app.feedback.VideoSeed.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;

import app.base.UserSession;
import app.feed.adapter.CommentViewHolder;
import app.feedback.VideoCommentFragment;
import app.feedback.VideoSeed;
import app.listener.ReplyListActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.CommentModel;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** A tall screen, so the panel below the player shows several rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VideoCommentsTest {

    /**
     * The idle lets the RecyclerView bind and lay out first, because
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private static CommentViewHolder row(androidx.recyclerview.widget.RecyclerView list, int position) {
        StandIns.idle();
        return (CommentViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static CommentModel stored(String commentId) {
        // Reads the comment document stored under video v1 and maps it to a CommentModel.
        return read("v1", commentId).toObject(CommentModel.class);
    }

    @Test
    public void playerCommentPanelPagesNewestFirstAddsVotesEditsDeletesAndOpensReplies() throws Exception {
        // The last argument gives 32 comments, named c0 to c31, which the paging asserts rely on.
        VideoSeed.reset(video("v1", 1000, 0, 32));
        UTVidsPlayScreen screen = VideoPlayScreenTest.play("v1");
        screen.commentLayout.performClick();
        VideoCommentFragment panel = (VideoCommentFragment) screen.getFragmentManager().findFragmentByTag("SECOND_FRAG");
        StandIns.idle();
        // The first page holds 30 comments, newest first, so c31 comes first.
        assertEquals(30, panel.commentList.size());
        assertEquals("c31", panel.commentList.get(0).getComment_id());
        // Scrolling to the last row of the first page loads the next page, which holds the
        // remaining 2, and c0 ends up last.
        panel.rv.scrollToPosition(29);
        StandIns.idle();
        assertEquals(32, panel.commentList.size());
        assertEquals("c0", panel.commentList.get(31).getComment_id());
        panel.rv.scrollToPosition(0);

        // Signed out: a vote does nothing, sending asks to sign in.
        row(panel.rv, 0).likeLayout.performClick();
        panel.commentInput.setText("Nice video");
        panel.sendButton.performClick();
        assertEquals(NPMSignInActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Setting the uid is enough to count as signed in for the votes and the posts that follow.
        new UserSession(screen).setUid("u1");
        row(panel.rv, 0).likeLayout.performClick();
        StandIns.idle();
        assertEquals(1, stored("c31").getC_like_count());
        // A dislike after a like moves the vote: the like count goes from 1 to 0 and the dislike
        // count from 0 to 1, and the row shows the new count.
        row(panel.rv, 0).dislikeLayout.performClick();
        StandIns.idle();
        assertEquals(0, stored("c31").getC_like_count());
        assertEquals(1, stored("c31").getC_dislike_count());
        assertEquals("1", row(panel.rv, 0).dislikeCount.getText().toString());

        // Whitespace-only text is refused with a field error, and nothing is stored.
        panel.commentInput.setText("  ");
        panel.sendButton.performClick();
        assertEquals("Type something", panel.commentInput.getError().toString());
        panel.commentInput.setText("Nice video");
        panel.sendButton.performClick();
        StandIns.idle();
        // The new comment is placed at index 0. It raises both the list size and the stored
        // ut_comment_count from 32 to 33, and the device is subscribed to a messaging topic named
        // by the comment id.
        String id = panel.commentList.get(0).getComment_id();
        assertEquals("Nice video", stored(id).getUser_comment());
        assertEquals(33, panel.commentList.size());
        assertEquals(33L, (long) read("v1").getLong("ut_comment_count"));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains(id));

        // The ⋮ button appears only on the signed-in user's own comment, which is in row 0 here.
        assertEquals(View.VISIBLE, row(panel.rv, 0).moreOptionButton.getVisibility());
        assertEquals(View.GONE, row(panel.rv, 1).moreOptionButton.getVisibility());
        menu(panel, R.id.edit);
        // Edit opens a dialog; updating it changes both the stored comment and the list entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_cmt)).setText("Edited");
        dialog.findViewById(R.id.update_cmt).performClick();
        StandIns.idle();
        assertEquals("Edited", stored(id).getUser_comment());
        assertEquals("Edited", panel.commentList.get(0).getUser_comment());
        // Delete removes the document and the list entry, so c31 is back in row 0.
        menu(panel, R.id.delete);
        StandIns.idle();
        assertFalse(read("v1", id).exists());
        assertEquals(32, panel.commentList.size());

        row(panel.rv, 0).itemView.performClick();
        Intent replies = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReplyListActivity.class.getName(), replies.getComponent().getClassName());
        // The reply screen receives the tapped comment, with its type and parent video filled in.
        CommentModel parent = (CommentModel) replies.getSerializableExtra("cmt_data");
        assertEquals("c31", parent.getComment_id());
        assertEquals("UTubeVideos", parent.getCmtType());
        assertEquals("v1", parent.getParentId());
    }

    /** The ⋮ menu of the first row (the adapter's own menu listener, as its popup calls it). */
    private static void menu(VideoCommentFragment panel, int itemId) {
        // The popup is never shown. It only supplies real menu items from cmt_menu to pass to the
        // listener for position 0.
        PopupMenu popup = new PopupMenu(panel.getActivity(), panel.rv);
        popup.inflate(R.menu.cmt_menu);
        panel.adapter.new CommentMenuClickListener(0).onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** What CommentForVideos keeps on the video besides the count. */
    public static class Preview {
        /**
         * The field name must match the stored field for toObject to fill it.
         */
        public ArrayList<CommentModel> preview_cmt_list;
    }

    @Test
    public void commentScreenForAVideoListsAddsWithAPreviewVotesAndOpensReplies() throws Exception {
        // Two comments, c0 and c1, listed newest first.
        VideoSeed.reset(video("v1", 1000, 0, 2));
        Intent intent = new Intent().putExtra("vids_data", read("v1").toObject(UTubeVideosModel.class));
        CommentForVideos activity = Robolectric.buildActivity(CommentForVideos.class, intent).setup().get();
        StandIns.idle();
        assertEquals(2, activity.comments.size());
        assertEquals("c1", activity.comments.get(0).getComment_id());

        // The first tap comes before any uid is set and changes nothing. The two later taps add
        // u1's like and then remove it again, so each tap toggles the like.
        row(activity.commentList, 0).likeLayout.performClick();
        new UserSession(activity).setUid("u1");
        row(activity.commentList, 0).likeLayout.performClick();
        StandIns.idle();
        assertEquals(1, stored("c1").getC_like_count());
        assertTrue(stored("c1").getLikedUserList().contains("u1"));
        row(activity.commentList, 0).likeLayout.performClick();
        StandIns.idle();
        assertEquals(0, stored("c1").getC_like_count());
        assertEquals("0", row(activity.commentList, 0).likeCount.getText().toString());

        activity.commentInput.setText("First!");
        activity.sendButton.performClick();
        StandIns.idle();
        String id = activity.comments.get(0).getComment_id();
        assertEquals("First!", stored(id).getUser_comment());
        // Posting raises the count from 2 to 3 and puts the new comment first in the preview list
        // kept on the video.
        assertEquals(3L, (long) read("v1").getLong("ut_comment_count"));
        Preview preview = read("v1").toObject(Preview.class);
        assertEquals(3, preview.preview_cmt_list.size());
        assertEquals("First!", preview.preview_cmt_list.get(0).getUser_comment());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains(id));

        // The new comment took row 0, so row 1 now holds c1, whose reply button passes it on as
        // the parent.
        row(activity.commentList, 1).replyLayout.performClick();
        CommentModel parent = (CommentModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("cmt_data");
        assertEquals("c1", parent.getComment_id());
        assertEquals("v1", parent.getParentId());
    }
}
