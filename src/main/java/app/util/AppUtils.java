package app.util;

import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.ShBackColorsModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.UserSession;

/**
 * Static helpers shared by the screens: log lines, text lengths, the like/dislike list updates
 * and the tell document updates.
 */
public class AppUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder buildLogMessage(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String appendString(String text, String end) {
        return text + end;
    }

    /**
     * Logs the prefix followed by the exception's message.
     */
    public static void logError(Throwable e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(e.getMessage()).toString());
    }

    /**
     * Logs the prefix followed by the value.
     */
    public static void logValue(CharSequence prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void logListSize(List<?> list, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(list.size()).toString());
    }

    /**
     * Length of the field's text without leading and trailing spaces, so blank input counts as 0.
     */
    public static int textLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    /**
     * The field's text. The name only tells which field is read.
     */
    public static String textOf(EditText editText, String name) {
        return editText.getText().toString();
    }

    /**
     * Takes the session's user out of the list and returns the count lowered by the step.
     */
    public static long removeUserAndDecrement(UserSession session, List<String> users, long count, long step) {
        users.remove(session.getUserId());
        return count - step;
    }

    /**
     * Adds the ids to the list field and raises the count field by the step in the updates, then
     * writes the data to the document.
     */
    public static Task<Void> addUserAndIncrement(Object[] ids, Map<String, Object> updates, String listField,
                                                 long step, String countField, DocumentReference reference,
                                                 Map<String, Object> data) {
        updates.put(listField, FieldValue.arrayUnion(ids));
        updates.put(countField, FieldValue.increment(step));
        return reference.update(data);
    }

    /**
     * Removes the row where it stands now, as the list may have shifted or dropped it since it was
     * tapped, and rebinds the rows after it so their positions match the shorter list.
     */
    public static void removeRow(List<?> rows, Object row, RecyclerView.Adapter<?> adapter) {
        int index = rows.indexOf(row);
        if (index >= 0) {
            rows.remove(index);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeChanged(index, rows.size());
        }
    }

    public static Task<Void> updateDocument(String documentId, CollectionReference collection, Map<String, Object> updates) {
        return collection.document(documentId).update(updates);
    }

    /**
     * Whether the post's media at the index is already in the list.
     */
    public static boolean containsMedia(TellPostModel post, int index, List<String> media) {
        return media.contains(post.getTell_media_list().get(index));
    }

    public static void addMedia(TellPostModel post, int index, List<String> media) {
        media.add(post.getTell_media_list().get(index));
    }

    /**
     * Adds one background colour choice: the colour resource, its hex code, whether text on it is
     * white, and whether it is the selected one.
     */
    public static void addBackColor(int colorRes, String hex, boolean whiteText, boolean selected,
                                    ArrayList<ShBackColorsModel> colors) {
        colors.add(new ShBackColorsModel(colorRes, hex, whiteText, selected));
    }
}
