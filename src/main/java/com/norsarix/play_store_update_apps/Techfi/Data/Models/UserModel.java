package com.norsarix.play_store_update_apps.Techfi.Data.Models;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A user's document in the Users collection, with the field names the sign-in, setup, edit,
 * follow and tell screens write. Written whole into reports and follow records.
 */
public class UserModel {
    public String user_id;
    public String unique_user_id;
    public String user_tell_handel;
    public String user_name;
    public String user_name_small_case;
    public String user_phone_number;
    public String user_email;
    public String user_dob;
    public String user_about;
    public String user_profile_pic_path;
    public String user_cover_pic_path;
    public String user_device_token_noti;
    public String user_unique_id_array_ref;
    public long user_unique_id_index;

    public List<String> followingList = new ArrayList<>();
    public long followingCount;
    public List<String> followersList = new ArrayList<>();
    public long followersCount;

    public long tellCount;
    public Date new_shout_timestamp;

    public UserModel() {
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public List<String> getFollowersList() {
        return followersList;
    }
}
