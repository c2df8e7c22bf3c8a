/*
 * Carries one video entry: its id, link, title, description, channel details, rank, like, dislike
 * and comment counts, post time and the lists of users who liked or disliked it, plus flags
 * marking an ad placeholder or a game button. Identity rests on the id alone, since equals
 * compares only video_id, ignoring case. The class is Serializable and its field types (String,
 * long, Date, ArrayList) are serializable too, so a whole entry can be written out and read back
 * as one object.
 */
package com.norsarix.play_store_update_apps.models.JavaModels;

import app.util.AnimUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class UTubeVideosModel implements Serializable {
    public boolean isAds;
    public String video_id;
    public String video_url;
    public String video_title;
    public String video_about;
    public String video_channel_url;
    public String video_channel_name;

    public long video_rank;

    public long ut_like_count;
    public long ut_dislike_count;
    public long ut_comment_count;

    public String video_channel_icon;

    public Date video_post_timestamp;

    /**
     * Both lists start empty, so their getters return a list rather than null until a setter
     * stores something else; the getters hand back the stored list itself, so adding a user
     * through it changes this entry.
     */
    public ArrayList<String> likedUserList = new ArrayList<>();
    public ArrayList<String> dislikedUserList = new ArrayList<>();

    public boolean isGameBtn;


    /**
     * Two entries are equal when their ids match ignoring case, e.g. ids "AbC12" and "abc12";
     * every other field, counts and lists included, is ignored, so an edited copy still matches
     * the original.
     */
    @Override
    public boolean equals(Object obj) {
        UTubeVideosModel proposedReturn = (UTubeVideosModel) obj;
        if (video_id.equalsIgnoreCase(proposedReturn.video_id)) {
            return true;
        } else {
            return false;
        }
    }

    public ArrayList<String> getDislikedUserList() {
        return dislikedUserList;
    }

    public ArrayList<String> getLikedUserList() {
        return likedUserList;
    }

    public long getUt_comment_count() {
        return ut_comment_count;
    }

    public long getUt_dislike_count() {
        return ut_dislike_count;
    }

    public long getUt_like_count() {
        return ut_like_count;
    }

    public String getVideo_about() {
        return video_about;
    }

    public String getVideo_channel_icon() {
        return video_channel_icon;
    }

    public String getVideo_channel_name() {
        return video_channel_name;
    }

    public String getVideo_channel_url() {
        return video_channel_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public Date getVideo_post_timestamp() {
        return video_post_timestamp;
    }

    public long getVideo_rank() {
        return video_rank;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * Stores the given list reference instead of copying its elements, so the caller's list and
     * this entry share later changes.
     */
    public void setDislikedUserList(ArrayList<String> dislikedUserList) {
        this.dislikedUserList = dislikedUserList;
    }

    public void setLikedUserList(ArrayList<String> likedUserList) {
        this.likedUserList = likedUserList;
    }

    public void setUt_comment_count(long ut_comment_count) {
        this.ut_comment_count = ut_comment_count;
    }

    public void setUt_dislike_count(long ut_dislike_count) {
        this.ut_dislike_count = ut_dislike_count;
    }

    public void setUt_like_count(long ut_like_count) {
        this.ut_like_count = ut_like_count;
    }

    public void setVideo_about(String video_about) {
        this.video_about = video_about;
    }

    public void setVideo_channel_icon(String video_channel_icon) {
        this.video_channel_icon = video_channel_icon;
    }

    public void setVideo_channel_name(String video_channel_name) {
        this.video_channel_name = video_channel_name;
    }

    public void setVideo_channel_url(String video_channel_url) {
        this.video_channel_url = video_channel_url;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_post_timestamp(Date video_post_timestamp) {
        this.video_post_timestamp = video_post_timestamp;
    }

    public void setVideo_rank(long video_rank) {
        this.video_rank = video_rank;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public UTubeVideosModel() {
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    public UTubeVideosModel(boolean isAds) {
        this.isAds = isAds;
        // ad placeholders get a generated 10-character id
        video_id = AnimUtils.randomString(10);
    }

    /**
     * Leaves every other field at its default (false, 0, null, empty lists), which is enough for
     * an object used only for matching, because equals reads video_id alone.
     */
    public UTubeVideosModel(String video_id) {
        this.video_id = video_id;
    }

    /**
     * No setter exists for this flag, so it can only be written through the public field.
     */
    public boolean isGameBtn() {
        return isGameBtn;
    }
}
