/*
 * Handles taps on the video like button for signed-in users; taps from users who are not signed in
 * do nothing. A user already in the video's liked or disliked list gets a fresh read of the video
 * document, handed to LikeToggleListener with an empty updates map. Otherwise, the like is written
 * directly as an arrayUnion of the user id and a server increment of the like count, and
 * LikeCompleteListener receives a one-element list with that id.
 */
package app.listener;

import android.view.View;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoLikeClickListener implements View.OnClickListener {
    public final UTVidsPlayScreen screen;

    public VideoLikeClickListener(UTVidsPlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.session.isLoggedIn()) {
            DocumentReference doc = screen.firestore.collection("UTubeVideos").document(screen.videoData.getVideo_id());
            HashMap<String, Object> updates = new HashMap<>();
            // The check uses screen.videoData, the copy held on the screen, so it depends on that
            // copy having up-to-date user lists.
            if (screen.videoData.getDislikedUserList().contains(screen.session.getUserId()) || screen.videoData.getLikedUserList().contains(screen.session.getUserId())) {

                doc.get()
                        .addOnCompleteListener(new LikeToggleListener(screen, updates, doc));
            } else {
                // user has neither liked nor disliked yet
                ArrayList<String> likedUsers = new ArrayList<>();
                likedUsers.add(screen.session.getUserId());
                updates.put("likedUserList", FieldValue.arrayUnion(screen.session.getUserId()));
                // A server-side increment adds 1 to the stored value, so two users liking at the
                // same moment both count.
                updates.put("ut_like_count", FieldValue.increment(1L));

                doc.update(updates).addOnCompleteListener(new LikeCompleteListener(screen, likedUsers));

            }

        }
    }
}
