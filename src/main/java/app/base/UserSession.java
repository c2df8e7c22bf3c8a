package app.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, kept in one SharedPreferences file. Several names stand for one
 * stored value (uid, name, email, about, handle, photo, profile flag): each group reads and
 * writes one key. The static fields are set by every constructor call.
 */
public class UserSession {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    private static final String LOGGED_IN = "is_logged_in";
    private static final String UID = "uid";
    private static final String NAME = "user_name";
    private static final String EMAIL = "user_email";
    private static final String PHONE = "user_phone_number";
    private static final String ABOUT = "user_about";
    private static final String HANDLE = "unique_user_id";
    private static final String PHOTO = "user_profile_pic_path";
    private static final String PROFILE_COMPLETE = "is_profile_complete";
    private static final String PLAYING_GAME = "is_user_playing_game";
    private static final String GENDER = "user_gender";

    public UserSession(Context context) {
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private void put(String key, String value) {
        editor.putString(key, value).commit();
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    public static String getGender() {
        return preferences.getString(GENDER, "");
    }

    /**
     * The Google and phone sign-ins store only the uid, the email sign-in also sets the flag, so
     * either one counts.
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false) || getUserId().length() > 0;
    }

    public void setLoggedIn(boolean loggedIn) {
        editor.putBoolean(LOGGED_IN, loggedIn).commit();
    }

    public void setUid(String uid) {
        put(UID, uid);
    }

    public String getUserId() {
        return get(UID);
    }

    public String getUid() {
        return getUserId();
    }

    public String getId() {
        return getUserId();
    }

    public String getCurrentUserId() {
        return getUserId();
    }

    public void setName(String name) {
        put(NAME, name);
    }

    public void setUserName(String name) {
        setName(name);
    }

    public String getUserName() {
        return get(NAME);
    }

    public String getName() {
        return getUserName();
    }

    public void setEmail(String email) {
        put(EMAIL, email);
    }

    public void setUserEmail(String email) {
        setEmail(email);
    }

    public void setUserPhoneNumber(String phoneNumber) {
        put(PHONE, phoneNumber);
    }

    public void setAbout(String about) {
        put(ABOUT, about);
    }

    public void setUserAbout(String about) {
        setAbout(about);
    }

    public void setAboutMe(String about) {
        setAbout(about);
    }

    public void setUniqueUserId(String uniqueId) {
        put(HANDLE, uniqueId);
    }

    public void setUniqueId(String uniqueId) {
        setUniqueUserId(uniqueId);
    }

    public String getUserHandleId() {
        return get(HANDLE);
    }

    public void setUserPhoto(String photo) {
        put(PHOTO, photo);
    }

    public void setProfilePicPath(String photo) {
        setUserPhoto(photo);
    }

    public String getUserImage() {
        return get(PHOTO);
    }

    public String getImage() {
        return getUserImage();
    }

    public String getUserProfileImage() {
        return getUserImage();
    }

    public String getProfileImage() {
        return getUserImage();
    }

    public void setUserProfileStatus(boolean complete) {
        editor.putBoolean(PROFILE_COMPLETE, complete).commit();
    }

    public void setProfileCreated(boolean complete) {
        setUserProfileStatus(complete);
    }

    /**
     * Every sign-in counts a profile whose unique id is longer than one character as finished;
     * the email sign-in stores that id without setting the flag.
     */
    public boolean isProfileComplete() {
        return preferences.getBoolean(PROFILE_COMPLETE, false) || getUserHandleId().length() > 1;
    }

    public void setIsUserPlayingGame(boolean playing) {
        editor.putBoolean(PLAYING_GAME, playing).commit();
    }

    public int getDeviceHeight() {
        return preferences.getInt("device_height", 0);
    }

    public int getDeviceWidth() {
        return preferences.getInt("device_width", 0);
    }
}
