package com.norsarix.play_store_update_apps.Techfi.Data.Models;

/**
 * One trending tag under TrendingHashTags/<tag> in the Realtime Database.
 */
public class HashTagsModel {
    public String hashTag;
    public long last_used_time;
    public long used_no_of_times;

    public HashTagsModel() {
    }

    /**
     * Equal when the tag text is the same, so lists can skip a tag they already hold.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof HashTagsModel && hashTag != null && hashTag.equals(((HashTagsModel) obj).hashTag);
    }

    public String getHashTag() {
        return hashTag;
    }

    public long getLast_used_time() {
        return last_used_time;
    }

    public long getUsed_no_of_times() {
        return used_no_of_times;
    }
}
