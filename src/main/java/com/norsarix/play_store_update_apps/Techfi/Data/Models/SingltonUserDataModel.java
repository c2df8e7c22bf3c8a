package com.norsarix.play_store_update_apps.Techfi.Data.Models;

import com.google.firebase.firestore.FirebaseFirestore;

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

    /** Fills the user data from the signed-in user's Users document; the main screens call it at start. */
    public static void loadSignedInUser(String userId) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        FirebaseFirestore.getInstance().collection("Users").document(userId).get().addOnSuccessListener(document -> {
            if (document.exists()) {
                getInstance().setUserData(document.toObject(UserModel.class));
            }
        });
    }
}
