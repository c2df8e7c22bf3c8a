/*
 * Holds one news post as public fields: an id, a title and a body split over three text fields, a
 * banner URL, a source, a language, tags, an update time, counters and the liked and disliked user
 * lists. Most fields have only a getter. Only the like and dislike counts, the two user lists and
 * the suggestion flag also have setters. The two flags at the end let the same list hold ads and
 * suggested posts next to real posts.
 */
package com.norsarix.play_store_update_apps.models.JavaModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A news post of the Post collection (field names as the documents hold them). isAds marks a list
 * placeholder for an ad and isSuggestion a post shown under another one; neither is stored.
 */
public class PostNewsBlogModel implements Serializable {
    public String postId;
    public String postTitle;
    public String postContent;
    /**
     * The body is held in three separate fields, and each getter returns one part unchanged;
     * nothing here joins them.
     */
    public String postContent_2;
    public String postContent_3;
    public String postBannerImgUrl;
    public String postSource;
    public String postSourceUrl;
    public String postLanguage;
    /**
     * Starts as an empty list, so reading tags of an unfilled post gives no entries rather than
     * null.
     */
    public ArrayList<String> postTags = new ArrayList<>();
    public Date postUpdateTimeStamp;
    public long p_like_count;
    public long p_dislike_count;
    public long p_comment_count;
    public ArrayList<String> likedUserList = new ArrayList<>();
    public ArrayList<String> dislikedUserList = new ArrayList<>();
    /**
     * Both flags default to false, so a model built with the empty constructor is an ordinary
     * post.
     */
    public boolean isAds;
    public boolean isSuggestion;

    public PostNewsBlogModel() {
    }

    /**
     * Builds an ad row: only the flag is set, and every text field stays null and every count 0.
     */
    public PostNewsBlogModel(boolean isAds) {
        this.isAds = isAds;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostContent_2() {
        return postContent_2;
    }

    public String getPostContent_3() {
        return postContent_3;
    }

    public String getPostBannerImgUrl() {
        return postBannerImgUrl;
    }

    public String getPostSource() {
        return postSource;
    }

    public String getPostSourceUrl() {
        return postSourceUrl;
    }

    public String getPostLanguage() {
        return postLanguage;
    }

    public ArrayList<String> getPostTags() {
        return postTags;
    }

    public Date getPostUpdateTimeStamp() {
        return postUpdateTimeStamp;
    }

    public long getP_like_count() {
        return p_like_count;
    }

    public void setP_like_count(long p_like_count) {
        this.p_like_count = p_like_count;
    }

    public long getP_dislike_count() {
        return p_dislike_count;
    }

    public void setP_dislike_count(long p_dislike_count) {
        this.p_dislike_count = p_dislike_count;
    }

    public long getP_comment_count() {
        return p_comment_count;
    }

    public ArrayList<String> getLikedUserList() {
        return likedUserList;
    }

    /**
     * Assigns the given list itself, so the model and the caller share one list.
     */
    public void setLikedUserList(ArrayList<String> likedUserList) {
        this.likedUserList = likedUserList;
    }

    public ArrayList<String> getDislikedUserList() {
        return dislikedUserList;
    }

    public void setDislikedUserList(ArrayList<String> dislikedUserList) {
        this.dislikedUserList = dislikedUserList;
    }

    public boolean isAds() {
        return isAds;
    }

    public boolean isSuggestion() {
        return isSuggestion;
    }

    /**
     * No setter exists for isAds; it can be set only through the constructor or the public field.
     */
    public void setSuggestion(boolean suggestion) {
        isSuggestion = suggestion;
    }
}
