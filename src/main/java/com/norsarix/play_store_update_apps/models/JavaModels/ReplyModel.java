/*
 * Holds one reply as public fields: who wrote it, its text, its time, counters, liked and disliked
 * id lists, and whom it answers. It also holds a set of parent fields that carry the answered
 * comment's id, author name, text and type, so a reply can show its parent by itself. The reply's
 * own fields have getters and setters. Most parent fields have only a getter, so code outside sets
 * them through the public fields.
 */
package com.norsarix.play_store_update_apps.models.JavaModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A reply in the CmtReplies collection (field names as ReplySubmitClickListener writes them),
 * with the comment it answers.
 */
public class ReplyModel implements Serializable {
    public String reply_id;
    public String user_id;
    public String user_name;
    public String user_profile_image;
    public String user_reply;
    public Date reply_added_timestamp;
    public long r_like_count;
    public long r_dislike_count;
    /**
     * Declared like the other counters but without an accessor; only the public field reaches it.
     */
    public long r_reply_count;
    /**
     * Starts empty, not null, like dislikedUserList, so ids can be added at once.
     */
    public ArrayList<String> likedUserList = new ArrayList<>();
    public ArrayList<String> dislikedUserList = new ArrayList<>();
    public String replyToUserName;
    public String replyToUserId;
    /**
     * parentId and parentCommentId are separate fields. A reply can carry one without the other,
     * and nothing here keeps them in step.
     */
    public String parentId;
    public String parentCommentId;
    public String parentCommentUserName;
    /**
     * The parent's picture has no getter, unlike the other parent fields, so only the public field
     * exposes it.
     */
    public String parentCommentUserPic;
    public String parentUserComment;
    public String parentCmtType;

    public ReplyModel() {
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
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

    public String getUser_reply() {
        return user_reply;
    }

    public void setUser_reply(String user_reply) {
        this.user_reply = user_reply;
    }

    public Date getReply_added_timestamp() {
        return reply_added_timestamp;
    }

    public void setReply_added_timestamp(Date reply_added_timestamp) {
        this.reply_added_timestamp = reply_added_timestamp;
    }

    public long getR_like_count() {
        return r_like_count;
    }

    public void setR_like_count(long r_like_count) {
        this.r_like_count = r_like_count;
    }

    public long getR_dislike_count() {
        return r_dislike_count;
    }

    public void setR_dislike_count(long r_dislike_count) {
        this.r_dislike_count = r_dislike_count;
    }

    public ArrayList<String> getLikedUserList() {
        return likedUserList;
    }

    /**
     * Stores the passed reference, not a copy.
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

    public String getReplyToUserName() {
        return replyToUserName;
    }

    public void setReplyToUserName(String replyToUserName) {
        this.replyToUserName = replyToUserName;
    }

    /**
     * Returns whatever was last put in the public field, and null on a model built with the empty
     * constructor.
     */
    public String getParentId() {
        return parentId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public String getParentCommentUserName() {
        return parentCommentUserName;
    }

    public String getParentUserComment() {
        return parentUserComment;
    }

    public String getParentCmtType() {
        return parentCmtType;
    }

}
