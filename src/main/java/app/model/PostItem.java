package app.model;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

/**
 * One change of a tell list: the tell and the kind of change, given as the string resource id
 * R.string.added, R.string.modified or R.string.removed.
 */
public class PostItem {
    public TellPostModel post;
    public int position;

    public PostItem(TellPostModel post, int position) {
        this.post = post;
        this.position = position;
    }
}
