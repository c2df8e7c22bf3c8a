/*
 * Checks the comment screen of a news post. It opens the screen from the post's row with the
 * stored session cleared, checks that comments are listed newest first, and checks that a
 * signed-out send goes to sign-in and a blank one is refused. A signed-in send stores the comment,
 * raises the post's count and subscribes to a topic named after the comment id. The user's own
 * comment is then edited through the dialog and deleted, with the menu actions invoked through the
 * adapter's listener.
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

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.StandIns;
import com.norsarix.play_store_update_apps.activities.CommentForPostNews;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PostCommentsTest {

    @Test
    public void commentsListNewestFirstAndTheUserAddsEditsAndDeletesOwnComments() throws Exception {
        // The stored p_comment_count of 2 matches the two seeded comments, so the count after
        // sending can be checked as 3.
        JSONObject post = NewsSeed.post("p1", "English", 1000, "All", "Space").put("p_comment_count", 2)
                .put("__collections", new JSONObject().put("UserComments", new JSONObject()
                        .put("old", NewsSeed.comment("old", "u2", "First!", 1000))
                        .put("new", NewsSeed.comment("new", "u2", "Second", 2000))));
        // From the post's row in MainActivity's Explore feed, signed out.
        CategoryNewsFragment feed = NewsFeedTest.openExplore(post);
        // Clears every stored preference through UserSession's static editor; commit writes at
        // once, so the screen opens signed out.
        UserSession.editor.clear().commit();
        NewsFeedTest.row(feed, 0).commentClicked.performClick();
        Intent intent = shadowOf(feed.requireActivity()).getNextStartedActivity();
        DocumentReference postRef = NewsSeed.db().collection("Post").document("p1");
        // Built from the Intent started by the row's comment button so that it receives that post.
        CommentForPostNews activity = Robolectric.buildActivity(CommentForPostNews.class, intent).setup().get();
        StandIns.idle();
        // "new" (2000 ms) comes before "old" (1000 ms).
        assertEquals("new", activity.comments.get(0).getComment_id());
        assertEquals("old", activity.comments.get(1).getComment_id());

        activity.commentInput.setText("Nice read");
        activity.sendButton.performClick();
        // Signed out, the send button starts sign-in rather than storing the comment.
        assertEquals(NPMSignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        new UserSession(activity).setUid("u1");
        // A whitespace-only input is refused with an error on the field.
        activity.commentInput.setText("   ");
        activity.sendButton.performClick();
        assertEquals("Type something", activity.commentInput.getError().toString());

        activity.commentInput.setText("Nice read");
        activity.sendButton.performClick();
        StandIns.idle();
        // The new comment is newest, so it sits at index 0; its id is read back from the list.
        String id = activity.comments.get(0).getComment_id();
        assertEquals(3, activity.comments.size());
        assertEquals("Nice read", NewsSeed.read(postRef.collection("UserComments").document(id)).getString("user_comment"));
        // The post's count goes from the seeded 2 to 3.
        assertEquals(3L, (long) NewsSeed.read(postRef).getLong("p_comment_count"));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains(id));

        CommentViewHolder own = (CommentViewHolder) activity.commentList.findViewHolderForAdapterPosition(0);
        // Only the current user's comment (u1) shows the more-options button; the comment at
        // position 1 is by u2.
        assertEquals(View.VISIBLE, own.moreOptionButton.getVisibility());
        assertEquals(View.GONE, ((CommentViewHolder) activity.commentList.findViewHolderForAdapterPosition(1)).moreOptionButton.getVisibility());
        menu(activity, R.id.edit);
        // The edit action opens a dialog, whose input and update button are driven directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_cmt)).setText("Edited");
        dialog.findViewById(R.id.update_cmt).performClick();
        StandIns.idle();
        assertEquals("Edited", NewsSeed.read(postRef.collection("UserComments").document(id)).getString("user_comment"));
        assertEquals("Edited", activity.comments.get(0).getUser_comment());

        menu(activity, R.id.delete);
        StandIns.idle();
        // Deleting removes the document, and the list drops back to the two seeded comments.
        assertFalse(NewsSeed.read(postRef.collection("UserComments").document(id)).exists());
        assertEquals(2, activity.comments.size());
    }

    /** The ⋮ menu of the first row (the adapter's own menu listener, as its popup calls it). */
    private static void menu(CommentForPostNews activity, int itemId) {
        // The popup is never shown; it is built only to inflate cmt_menu and get real MenuItems to
        // pass to the listener.
        PopupMenu popup = new PopupMenu(activity, activity.commentList);
        popup.inflate(R.menu.cmt_menu);
        // The adapter's inner listener is built for position 0, the user's own comment, and called
        // with the chosen item.
        activity.commentAdapter.new CommentMenuClickListener(0).onMenuItemClick(popup.getMenu().findItem(itemId));
    }
}
