/*
 * Checks the reply thread of a video comment, reached from the player's comment panel and from a
 * notification. seed stores video v1 with comment c1 by u2, plus top-level CmtReplies where r1
 * replies to c1 and r9 to another comment. The first test sends a reply tagged with the parent
 * commenter's name, votes on r1, and edits and deletes its own reply. The second test rebuilds the
 * thread from only a reply id and checks that a signed-out like neither stores a vote nor blocks a
 * later one.
 */
package app.news.lists;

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
import app.feed.adapter.CommentViewHolder2;
import app.feedback.VideoCommentFragment;
import app.feedback.VideoSeed;
import app.listener.ReplyListActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.activities.VideoPlayScreenTest;
import com.norsarix.play_store_update_apps.models.JavaModels.ReplyModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReplyListTest {

    private static JSONObject reply(String id, String parentCommentId, long time) throws Exception {
        // Each reply is by u2 and carries its parent's name, picture and text, so a thread can be
        // rebuilt from a reply alone.
        return new JSONObject().put("reply_id", id).put("user_id", "u2").put("user_name", "Bob").put("user_reply", "Reply " + id)
                .put("user_profile_image", "bob.jpg").put("parentId", "v1").put("parentCommentId", parentCommentId)
                .put("parentCommentUserName", "Name u2").put("parentCommentUserPic", "u2pic.jpg")
                .put("parentUserComment", "Great video").put("parentCmtType", "UTubeVideos")
                .put("reply_added_timestamp", new JSONObject().put("__date", time)).put("r_like_count", 0).put("r_dislike_count", 0)
                .put("likedUserList", new JSONArray()).put("dislikedUserList", new JSONArray());
    }

    private static void seed() throws Exception {
        // c1 has c_reply_count 1, matching r1, so the count after sending can be checked as 2.
        JSONObject video = VideoSeed.video("v1", 1000, 0, 0).put("__collections", new JSONObject().put("UserComments",
                new JSONObject().put("c1", NewsSeed.comment("c1", "u2", "Great video", 1000).put("c_reply_count", 1))));
        // r9 points at comment c9, so only r1 belongs to c1's thread.
        JSONObject replies = new JSONObject().put("r1", reply("r1", "c1", 2000)).put("r9", reply("r9", "c9", 3000));
        // Replies are seeded as their own top-level collection, next to UTubeVideos.
        StandIns.reset(new JSONObject().put("firestore", new JSONObject().put("UTubeVideos", new JSONObject().put("v1", video))
                .put("CmtReplies", replies)).toString());
    }

    @Test
    public void repliesOfACommentAreListedSentTaggedVotedEditedAndDeleted() throws Exception {
        seed();
        // The reply count is stored on the comment document under the video.
        DocumentReference commentRef = NewsSeed.db().collection("UTubeVideos").document("v1").collection("UserComments").document("c1");
        // The session is set up before the player opens, so the reply is sent as u1.
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.setUid("u1");
        session.setUserName("Ann");
        // From the comment's reply button in the video player's comment panel.
        UTVidsPlayScreen screen = VideoPlayScreenTest.play("v1");
        // The comment panel is opened and then found by its "SECOND_FRAG" tag.
        screen.commentLayout.performClick();
        StandIns.idle();
        VideoCommentFragment panel = (VideoCommentFragment) screen.getFragmentManager().findFragmentByTag("SECOND_FRAG");
        ((CommentViewHolder) panel.rv.findViewHolderForAdapterPosition(0)).replyLayout.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Built from the Intent started by the comment's reply button.
        ReplyListActivity activity = Robolectric.buildActivity(ReplyListActivity.class, intent).setup().get();
        StandIns.idle();
        assertEquals("Great video", activity.userComment.getText().toString());
        assertEquals(1, activity.replies.size());
        // The input is prefilled with the parent commenter's name followed by "~ ".
        assertEquals("Name u2~ ", activity.replyEditText.getText().toString());

        // Appended, so the field reads "Name u2~ Thanks". The stored fields show it split at the
        // "~" into the name "Name u2" and the text " Thanks", which keeps its leading space.
        activity.replyEditText.append("Thanks");
        activity.sendButton.performClick();
        StandIns.idle();
        // The sent reply comes after r1, so the list runs oldest first.
        assertEquals(2, activity.replies.size());
        ReplyModel sent = NewsSeed.read(NewsSeed.db().collection("CmtReplies").document(activity.replies.get(1).getReply_id())).toObject(ReplyModel.class);
        assertEquals("Name u2", sent.getReplyToUserName());
        assertEquals(" Thanks", sent.getUser_reply());
        assertEquals("c1", sent.getParentCommentId());
        // The comment's count goes from the seeded 1 to 2.
        assertEquals(2L, (long) NewsSeed.read(commentRef).getLong("c_reply_count"));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("c1"));

        // Row 0 is r1, by u2.
        row(activity, 0).likeClicked.performClick();
        StandIns.idle();
        assertEquals(1L, (long) NewsSeed.read(NewsSeed.db().collection("CmtReplies").document("r1")).getLong("r_like_count"));
        // A dislike after the like moves the vote from likes to dislikes.
        row(activity, 0).dislikeClicked.performClick();
        StandIns.idle();
        DocumentReference r1 = NewsSeed.db().collection("CmtReplies").document("r1");
        assertEquals(0L, (long) NewsSeed.read(r1).getLong("r_like_count"));
        assertEquals(1L, (long) NewsSeed.read(r1).getLong("r_dislike_count"));
        assertEquals("1", row(activity, 0).dislikeNumber.getText().toString());

        // Only the user's own reply, at row 1, shows the more-options button.
        assertEquals(View.GONE, row(activity, 0).moreOptionBtn.getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).moreOptionBtn.getVisibility());
        menu(activity, 1, R.id.edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_cmt)).setText("Thank you");
        dialog.findViewById(R.id.update_cmt).performClick();
        StandIns.idle();
        DocumentReference sentRef = NewsSeed.db().collection("CmtReplies").document(sent.getReply_id());
        assertEquals("Thank you", NewsSeed.read(sentRef).getString("user_reply"));
        menu(activity, 1, R.id.delete);
        StandIns.idle();
        // Deleting removes the sent reply's document, and the list keeps r1 alone.
        assertFalse(NewsSeed.read(sentRef).exists());
        assertEquals(1, activity.replies.size());
    }

    @Test
    public void fromANotificationTheReplyRebuildsItsThreadAndASignedOutVoteLocksNothing() throws Exception {
        seed();
        // Only the reply id is passed; the parent comment is rebuilt from the fields stored on r1.
        Intent intent = new Intent().putExtra("is_from_notification", true).putExtra("reply_id", "r1");
        ReplyListActivity activity = Robolectric.buildActivity(ReplyListActivity.class, intent).setup().get();
        StandIns.idle();
        assertEquals("Name u2", activity.userName.getText().toString());
        assertEquals("Great video", activity.userComment.getText().toString());
        // The rebuilt comment's picture comes from r1's parentCommentUserPic.
        assertEquals("u2pic.jpg", activity.comment.getUser_profile_image());
        // r9 belongs to another comment, so only r1 is listed.
        assertEquals(1, activity.replies.size());
        assertEquals("r1", activity.replies.get(0).getReply_id());

        // A signed-out tap stores nothing and does not lock the vote once signed in.
        DocumentReference r1 = NewsSeed.db().collection("CmtReplies").document("r1");
        row(activity, 0).likeClicked.performClick();
        StandIns.idle();
        // The signed-out tap stored nothing.
        assertEquals(0L, (long) NewsSeed.read(r1).getLong("r_like_count"));
        new UserSession(activity).setUid("u1");
        row(activity, 0).likeClicked.performClick();
        StandIns.idle();
        // After a uid is set, the same like is stored, so the earlier tap did not mark the vote as
        // done.
        assertEquals(1L, (long) NewsSeed.read(r1).getLong("r_like_count"));
    }

    private static CommentViewHolder2 row(ReplyListActivity activity, int position) {
        // Idles first so that the holder at that position is bound; an unbound position returns
        // null.
        StandIns.idle();
        return (CommentViewHolder2) activity.commentList.findViewHolderForAdapterPosition(position);
    }

    private static void menu(ReplyListActivity activity, int position, int itemId) {
        // The popup is built only to inflate cmt_menu and get its MenuItems; it is not shown.
        PopupMenu popup = new PopupMenu(activity, activity.commentList);
        popup.inflate(R.menu.cmt_menu);
        // The adapter's inner listener is built for the given row and called with the chosen item.
        activity.adapter.new ReplyMenuClickListener(position).onMenuItemClick(popup.getMenu().findItem(itemId));
    }
}
