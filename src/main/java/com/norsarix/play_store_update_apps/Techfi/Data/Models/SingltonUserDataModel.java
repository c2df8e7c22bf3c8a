package com.norsarix.play_store_update_apps.Techfi.Data.Models;

/**
 * Holds the signed-in user's data for the whole process. It starts as an empty UserModel, so
 * readers never get null.
 */
public class SingltonUserDataModel {
    private static SingltonUserDataModel instance;

    private UserModel userData = new UserModel();

    public static synchronized SingltonUserDataModel getInstance() {
        if (instance == null) {
            instance = new SingltonUserDataModel();
        }
        return instance;
    }

    public UserModel getUserData() {
        return userData;
    }

    public void setUserData(UserModel userData) {
        this.userData = userData;
    }
}
