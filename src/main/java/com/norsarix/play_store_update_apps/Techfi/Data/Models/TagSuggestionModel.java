package com.norsarix.play_store_update_apps.Techfi.Data.Models;

/**
 * One suggestion while typing: a hashtag or a user's @ id, with the prefix ("#" or "@") that
 * tells which.
 */
public class TagSuggestionModel {
    public String hashTag;
    public String userUniqueAtRateId;
    public String tagType;

    public TagSuggestionModel(String hashTag, String userUniqueAtRateId, String tagType) {
        this.hashTag = hashTag;
        this.userUniqueAtRateId = userUniqueAtRateId;
        this.tagType = tagType;
    }

    public String getHashTag() {
        return hashTag;
    }

    public String getUserUniqueAtRateId() {
        return userUniqueAtRateId;
    }

    public String getTagType() {
        return tagType;
    }
}
