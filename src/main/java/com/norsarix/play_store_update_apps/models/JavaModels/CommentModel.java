/*
 * Holds one comment as plain public fields, with a getter and a setter for every field, so the
 * same names can be read or written either directly or bean-style. Counts are longs, the posted
 * time is a Date, and liked and disliked users are lists of ids. The four fields after them
 * describe where the comment sits in a thread. Nothing here checks or derives a value: every field
 * is just what was last assigned.
 */
package com.norsarix.play_store_update_apps.models.JavaModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A comment under UserComments of a news post or a video (field names as the documents hold them).
 * parentId, cmtType and the reply-to pair are kept on the open comment for its replies. Every field is
 * Serializable, since the model is passed in intents and written whole into preview_cmt_list.
 */
public class CommentModel implements Serializable {
    public String comment_id;
    public String user_id;
    public String user_name;
    public String user_profile_image;
    public String user_comment;
    /**
     * Null until assigned; the empty constructor leaves it unset.
     */
    public Date comment_added_timestamp;
    /**
     * Kept separately from likedUserList, so nothing here keeps the count equal to the list size.
     * A model with 3 ids in the list and a count of 0 is allowed.
     */
    public long c_like_count;
    public long c_dislike_count;
    /**
     * Reply total for this comment; no code here changes it when replies are added.
     */
    public long c_reply_count;
    /**
     * Both lists start empty rather than null, so a fresh model can take ids at once. Their
     * setters can still replace them with null.
     */
    public ArrayList<String> likedUserList = new ArrayList<>();
    public ArrayList<String> dislikedUserList = new ArrayList<>();
    public String parentId;
    public String replyToUserId;
    public String replyToUserName;
    public String cmtType;

    /**
     * A public no-argument constructor lets reflection-based mappers build an empty instance and
     * then fill the fields one by one.
     */
    public CommentModel() {
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public String getUser_comment() {
        return user_comment;
    }

    public void setUser_comment(String user_comment) {
        this.user_comment = user_comment;
    }

    public Date getComment_added_timestamp() {
        return comment_added_timestamp;
    }

    public void setComment_added_timestamp(Date comment_added_timestamp) {
        this.comment_added_timestamp = comment_added_timestamp;
    }

    public long getC_like_count() {
        return c_like_count;
    }

    public void setC_like_count(long c_like_count) {
        this.c_like_count = c_like_count;
    }

    public long getC_dislike_count() {
        return c_dislike_count;
    }

    public void setC_dislike_count(long c_dislike_count) {
        this.c_dislike_count = c_dislike_count;
    }

    public long getC_reply_count() {
        return c_reply_count;
    }

    public void setC_reply_count(long c_reply_count) {
        this.c_reply_count = c_reply_count;
    }

    public ArrayList<String> getLikedUserList() {
        return likedUserList;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * up in this model, and the reverse holds too.
     */
    public void setLikedUserList(ArrayList<String> likedUserList) {
        this.likedUserList = likedUserList;
    }

    public ArrayList<String> getDislikedUserList() {
        return dislikedUserList;
    }

    /**
     * Same reference sharing as setLikedUserList.
     */
    public void setDislikedUserList(ArrayList<String> dislikedUserList) {
        this.dislikedUserList = dislikedUserList;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * parentId, replyToUserId, replyToUserName and cmtType are plain strings. Null is allowed, and
     * no format is checked.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getReplyToUserId() {
        return replyToUserId;
    }

    public void setReplyToUserId(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public String getReplyToUserName() {
        return replyToUserName;
    }

    public void setReplyToUserName(String replyToUserName) {
        this.replyToUserName = replyToUserName;
    }

    public String getCmtType() {
        return cmtType;
    }

    public void setCmtType(String cmtType) {
        this.cmtType = cmtType;
    }
}
