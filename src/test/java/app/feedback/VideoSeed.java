/*
 * Builds the Firestore seed JSON for the video tests and reads stored documents back. video shapes
 * one UTubeVideos document whose UserComments go under a "__collections" key, reset keys the given
 * videos by video_id and hands the JSON to StandIns.reset, and read fetches a video or one of its
 * comments. Timestamps are written as {"__date": millis} objects.
 */
package app.feedback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.StandIns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Seed data for the video tests: UTubeVideos documents with their UserComments, and reads of what is stored. */
public final class VideoSeed {

    /**
     * Not instantiable; all members are static.
     */
    private VideoSeed() {
    }

    /** Video id at epoch ms time, with counts ut_like_count = likes, and count comments c0..c{count-1} (c{n} at n s). */
    public static JSONObject video(String id, long time, long likes, int comments) throws JSONException {
        // Comments are keyed by their own comment_id, so the map key and the field match.
        JSONObject userComments = new JSONObject();
        for (int i = 0; i < comments; i++) {
            // Comment c0 is by u1 and all later comments are by u2. For comments = 2 this gives c0
            // by u1 at 0 ms and c1 by u2 at 1000 ms.
            userComments.put("c" + i, new JSONObject().put("comment_id", "c" + i).put("user_id", i == 0 ? "u1" : "u2")
                    .put("user_name", "Name " + i).put("user_profile_image", "").put("user_comment", "Comment " + i)
                    .put("comment_added_timestamp", new JSONObject().put("__date", i * 1000L))
                    .put("c_like_count", 0).put("c_dislike_count", 0).put("c_reply_count", 0)
                    .put("likedUserList", new JSONArray()).put("dislikedUserList", new JSONArray()));
        }
        // ut_comment_count is set to the number of comments seeded, so the stored count and the
        // subcollection agree.
        return new JSONObject().put("video_id", id).put("video_title", "Title " + id).put("video_about", "About " + id)
                .put("video_channel_name", "Channel " + id).put("video_channel_icon", "")
                .put("video_channel_url", "https://channel.example/" + id)
                .put("videoTags", new JSONArray().put("All")).put("video_post_timestamp", new JSONObject().put("__date", time))
                .put("ut_like_count", likes).put("ut_dislike_count", 0).put("ut_comment_count", comments)
                .put("likedUserList", new JSONArray()).put("dislikedUserList", new JSONArray())
                .put("__collections", new JSONObject().put("UserComments", userComments));
    }

    /** {"firestore": {"UTubeVideos": {video_id: video}}}. */
    public static void reset(JSONObject... videos) throws Exception {
        // Keyed by video_id, so a later video with the same id replaces an earlier one, and no
        // arguments seed an empty UTubeVideos collection.
        JSONObject docs = new JSONObject();
        for (JSONObject video : videos) {
            docs.put(video.getString("video_id"), video);
        }
        // StandIns.reset takes the seed as a JSON string.
        StandIns.reset(new JSONObject().put("firestore", new JSONObject().put("UTubeVideos", docs)).toString());
    }

    /** UTubeVideos/{videoId}, or its UserComments/{commentId} when one is given, as stored now. */
    public static DocumentSnapshot read(String videoId, String... commentId) {
        // Only the first commentId is used; any further ids are ignored.
        DocumentReference video = FirebaseFirestore.getInstance().collection("UTubeVideos").document(videoId);
        Task<DocumentSnapshot> task = (commentId.length == 0 ? video : video.collection("UserComments").document(commentId[0])).get();
        // getResult is read only after idling; Task.getResult throws IllegalStateException on a
        // task that has not completed.
        StandIns.idle();
        return task.getResult();
    }
}
