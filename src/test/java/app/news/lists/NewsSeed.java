/*
 * Builds the Firestore seed JSON for the news and reply tests and reads stored documents back.
 * post and comment shape single documents with zero counts and empty voter lists, seed keys
 * documents by one of their fields under one collection name, and read fetches a document once
 * StandIns has idled. Timestamps are written as {"__date": millis} objects.
 */
package app.news.lists;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.StandIns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/** Seed data for the news tests: Post documents (with UserComments) and CmtReplies, and reads of what is stored. */
final class NewsSeed {

    /**
     * Not instantiable; all members are static.
     */
    private NewsSeed() {
    }

    static JSONObject post(String id, String language, long time, String... tags) throws JSONException {
        // The tags go into postTags in the order given, and no tags give an empty array. Counts
        // start at 0 and both voter lists start empty.
        return new JSONObject().put("postId", id).put("postTitle", "Title " + id).put("postContent", "Body of " + id)
                .put("postSource", "Source " + id).put("postSourceUrl", "https://source.example/" + id)
                .put("postBannerImgUrl", "").put("postLanguage", language).put("postTags", new JSONArray(Arrays.asList(tags)))
                .put("postUpdateTimeStamp", new JSONObject().put("__date", time))
                .put("p_like_count", 0).put("p_dislike_count", 0).put("p_comment_count", 0)
                .put("likedUserList", new JSONArray()).put("dislikedUserList", new JSONArray());
    }

    static JSONObject comment(String id, String userId, String text, long time) throws JSONException {
        // The user name is derived from the user id, so "u2" becomes "Name u2".
        return new JSONObject().put("comment_id", id).put("user_id", userId).put("user_name", "Name " + userId)
                .put("user_profile_image", "").put("user_comment", text)
                .put("comment_added_timestamp", new JSONObject().put("__date", time))
                .put("c_like_count", 0).put("c_dislike_count", 0).put("c_reply_count", 0)
                .put("likedUserList", new JSONArray()).put("dislikedUserList", new JSONArray());
    }

    /** {"firestore": {collection: {id: document}}} from (collection, document-with-id-field, idField) triples. */
    static String seed(String collection, String idField, JSONObject... documents) throws JSONException {
        // Documents are keyed by the value of idField. A document without that field makes
        // getString throw JSONException, and a repeated id replaces the earlier document.
        JSONObject docs = new JSONObject();
        for (JSONObject document : documents) {
            docs.put(document.getString(idField), document);
        }
        // Returned as a string for StandIns.reset.
        return new JSONObject().put("firestore", new JSONObject().put(collection, docs)).toString();
    }

    static DocumentSnapshot read(DocumentReference reference) {
        // get() is started before idling; getResult on an incomplete task would throw
        // IllegalStateException.
        Task<DocumentSnapshot> task = reference.get();
        StandIns.idle();
        return task.getResult();
    }

    /**
     * The tests build their DocumentReferences from this same instance.
     */
    static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }
}
