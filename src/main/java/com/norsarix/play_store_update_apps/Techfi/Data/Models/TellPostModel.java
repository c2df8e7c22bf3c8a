package com.norsarix.play_store_update_apps.Techfi.Data.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * One tell, as stored in the TellBharat collection (field names as the documents hold them). It
 * is handed between screens in a Bundle and written whole into reports, so every field is
 * Serializable.
 */
public class TellPostModel implements Serializable {
    public String tellPostId;
    public String tell_text_content;
    public String tell_added_user_id;
    public String tell_added_user_name;
    public String tell_added_user_handel_id;
    public String tell_added_user_image;

    /**
     * Both lists start empty, so every model has non-null lists unless a document sets null.
     */
    public ArrayList<String> tell_media_list = new ArrayList<>();
    public List<String> likedUserIdsList = new ArrayList<>();
    public List<String> hash_tag_list = new ArrayList<>();
    public List<String> tell_tag_people_list = new ArrayList<>();

    public long tell_like_count;
    public long tell_reply_count;
    public long tell_share_count;
    public long dobara_tell_count;
    public long tell_report_count;

    public Date tellAddedTimeStamp;
    public Date tellUpdatedTimeStamp;

    public long tell_status;
    public String tell_status_message;

    public boolean has_dobara_tell;
    public boolean has_reply_tell;
    public TellPostModel other_tell_data;

    public boolean adsType;

    public TellPostModel() {
    }

    /**
     * A list placeholder for an ad. It gets a generated id, since the lists compare every entry by
     * id.
     */
    public TellPostModel(boolean isAds) {
        this.adsType = isAds;
        tellPostId = UUID.randomUUID().toString();
    }

    public String getTellPostId() {
        return tellPostId;
    }

    public String getTell_text_content() {
        return tell_text_content;
    }

    public String getTell_added_user_id() {
        return tell_added_user_id;
    }

    public String getTell_added_user_name() {
        return tell_added_user_name;
    }

    public String getTell_added_user_handel_id() {
        return tell_added_user_handel_id;
    }

    public ArrayList<String> getTell_media_list() {
        return tell_media_list;
    }

    public List<String> getLikedUserIdsList() {
        return likedUserIdsList;
    }

    public long getTell_like_count() {
        return tell_like_count;
    }

    public long getTell_reply_count() {
        return tell_reply_count;
    }

    public long getTell_share_count() {
        return tell_share_count;
    }

    public long getDobara_tell_count() {
        return dobara_tell_count;
    }

    public Date getTellAddedTimeStamp() {
        return tellAddedTimeStamp;
    }

    public boolean isHas_dobara_tell() {
        return has_dobara_tell;
    }

    public boolean isHas_reply_tell() {
        return has_reply_tell;
    }

    public TellPostModel getOther_tell_data() {
        return other_tell_data;
    }

    public boolean isAdsType() {
        return adsType;
    }
}
