/*
 * Edits the signed-in user's profile. onViewCreated loads Users/{uid} into the fields through
 * showProfile, which also records the stored handle and where that handle is listed. Save runs
 * through saveChanges: an unchanged handle goes straight to saveProfile, while a changed one is
 * first looked up in UsersUniqueIdHandel by checkUniqueId. saveProfile picks one of three paths,
 * each ending in writeProfile. It appends the handle to the newest UsersUniqueId bucket
 * (continueWithUniqueList), or replaces the old entry and deletes the old handle document
 * (loadUniqueIdArray, then onProfileDeleted), or writes directly. The Firestore listener classes
 * carry control between these steps through the public fields. Image picking asks for a permission
 * and then opens the gallery, using nextAction as the request code for both.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import app.base.UserSession;
import app.base.ViewIds;
import app.profile.BirthdayPickerListener;
import app.profile.EditProfileDeleteListener;
import app.profile.EditProfileLoadListener;
import app.profile.EditProfileSaveListener;
import app.profile.LogWriteFailureListener;
import app.profile.UniqueIdCheckListener;
import app.profile.UniqueIdQueryListener;
import app.profile.UploadSuccessListener;
import app.profile.UserIdTextWatcher;
import app.util.AnimUtils;
import kotlin.jvm.internal.Ref;
import unnamed.EditUserProfileClickListener;

/**
 * Edits the signed-in user's profile. As the first-run setup (argument isInitialSetup) the user
 * also picks a unique handle: it is free when UsersUniqueIdHandel holds no document under it, and
 * it is then listed in the newest bucket of UsersUniqueId before the profile is saved.
 */
public class EditUserProfileFragment extends Fragment {

    public FirebaseFirestore firestore;
    public UserSession userSession;
    /**
     * Stays false unless the arguments say otherwise; it only changes the title shown in the shown
     * code.
     */
    public boolean isInitialSetup = false;
    // The handle stored with the profile ("" while there is none) and the one checked as free
    public String savedUserId = "";
    /**
     * Written by writeProfile as unique_user_id and, with "@" in front, as user_tell_handel.
     */
    public String uniqueId = "";
    public boolean uniqueIdAvailable = false;
    public boolean userIdEditable = true;
    public boolean userIdEdited = false;
    public boolean saveRequested = false;
    // 1 picks the profile image, 2 the cover image
    public int nextAction = 0;
    // The bucket of UsersUniqueId listing the handle, and its place there
    public String documentId;
    public JSONArray uniqueIdList;
    /**
     * Must hold the list from the bucket named by uniqueIdArrayRef before loadUniqueIdArray runs.
     */
    public JSONArray uniqueArray;
    /**
     * Null or empty means the handle is not listed in any bucket yet, which sends saveProfile down
     * the append path.
     */
    public String uniqueIdArrayRef;
    /**
     * Position of this user's entry in that bucket's list; -1 until it is known.
     */
    public long uniqueIdIndex = -1;
    /**
     * The same holder objects are passed to EditProfileSaveListener, so it sees the image names as
     * they stand at save time.
     */
    public Ref.ObjectRef<String> profilePicHolder = new Ref.ObjectRef<>();
    public Ref.ObjectRef<String> coverPicHolder = new Ref.ObjectRef<>();

    public View findViewById(int id) {
        // requireView throws once the view is destroyed, so asynchronous callbacks must check
        // getView() before filling fields.
        return requireView().findViewById(id);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_user_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firestore = FirebaseFirestore.getInstance();
        userSession = new UserSession(requireActivity());
        if (getArguments() != null) {
            isInitialSetup = getArguments().getBoolean("isInitialSetup", false);
        }
        // Starts from the session's image, so saving without picking a new one keeps the current
        // picture.
        profilePicHolder.element = userSession.getUserImage();
        coverPicHolder.element = "";
        ((TextView) findViewById(ViewIds.edit_title)).setText(isInitialSetup ? "Set up your profile" : "Edit profile");
        ((EditText) findViewById(ViewIds.edtUsername)).setText(userSession.getUserName());
        ((EditText) findViewById(ViewIds.edtUserId)).addTextChangedListener(new UserIdTextWatcher(this));
        findViewById(ViewIds.check_user_id).setOnClickListener(new EditUserProfileClickListener(0, this));
        findViewById(ViewIds.available_text).setOnClickListener(new EditUserProfileClickListener(1, this));
        findViewById(ViewIds.select_cover_image).setOnClickListener(new EditUserProfileClickListener(2, this));
        findViewById(ViewIds.select_user_image).setOnClickListener(new EditUserProfileClickListener(3, this));
        findViewById(ViewIds.ivBack).setOnClickListener(new EditUserProfileClickListener(4, this));
        findViewById(ViewIds.save_btn).setOnClickListener(new EditUserProfileClickListener(5, this));
        findViewById(ViewIds.edtBirthday).setOnClickListener(new BirthdayPickerListener(this, Calendar.getInstance()));
        // The view may already be gone when the result arrives, which is why the callback checks
        // getView() first.
        firestore.collection("Users").document(userSession.getUserId()).get()
                .addOnSuccessListener(document -> {
                    if (getView() != null && document.exists()) {
                        showProfile(document.toObject(UserModel.class));
                    }
                });
    }

    /**
     * Fills the fields from the stored profile, with its handle, the bucket that lists it and its
     * picture names.
     */
    public void showProfile(UserModel user) {
        ((EditText) findViewById(ViewIds.edtUsername)).setText(user.user_name);
        ((EditText) findViewById(ViewIds.edtBirthday)).setText(user.user_dob);
        ((EditText) findViewById(ViewIds.edtAboutMe)).setText(user.user_about);
        ((EditText) findViewById(ViewIds.user_email)).setText(user.user_email);
        ((EditText) findViewById(ViewIds.user_phone)).setText(user.user_phone_number);
        // Objects.toString returns the second argument for null, so a document without a picture
        // keeps the current name.
        profilePicHolder.element = Objects.toString(user.user_profile_pic_path, profilePicHolder.element);
        coverPicHolder.element = Objects.toString(user.user_cover_pic_path, coverPicHolder.element);
        // A handle shorter than two characters is treated as none: savedUserId stays "" and no
        // bucket reference is taken from the document.
        if (user.unique_user_id != null && user.unique_user_id.length() > 1) {
            savedUserId = user.unique_user_id;
            uniqueId = savedUserId;
            uniqueIdArrayRef = user.user_unique_id_array_ref;
            uniqueIdIndex = user.user_unique_id_index;
            ((EditText) findViewById(ViewIds.edtUserId)).setText(savedUserId);
        }
        // Setting the handle text above fires the text watcher, so the flag is cleared only
        // afterwards.
        userIdEdited = false;
    }

    public static void checkUniqueId(EditUserProfileFragment fragment) {
        // A holder is used so UniqueIdCheckListener sees the exact handle that was looked up.
        Ref.ObjectRef<String> uniqueIdHolder = new Ref.ObjectRef<>();
        // Reads the unique_user_id view, not the edit field, and drops its first character; for
        // example "@ravi" becomes "ravi".
        uniqueIdHolder.element = ((TextView) fragment.findViewById(ViewIds.unique_user_id)).getText().toString().substring(1);
        fragment.findViewById(ViewIds.progress_bar).setVisibility(View.VISIBLE);
        fragment.firestore.collection("UsersUniqueIdHandel").document(uniqueIdHolder.element).get()
                .addOnSuccessListener(new UniqueIdCheckListener(fragment, uniqueIdHolder));
    }

    public void handleUnavailableId(FragmentActivity activity) {
        // Falls back to the stored handle, so a later save does not write the rejected one.
        uniqueId = savedUserId;
        hideKeyboard(this, activity);
    }

    public static void hideKeyboard(EditUserProfileFragment fragment, FragmentActivity activity) {
        AnimUtils.hideKeyboard(activity);
    }

    /**
     * A new handle is listed in the newest bucket of UsersUniqueId; a changed one takes the place
     * of the old one, which is given up. The profile is written after that.
     */
    public void saveProfile() {
        // The handle has no bucket entry yet: fetch the most recently updated bucket to append to.
        if (uniqueIdArrayRef == null || uniqueIdArrayRef.length() == 0) {
            firestore.collection("UsersUniqueId").orderBy("update_time_stamp", Query.Direction.DESCENDING).limit(1).get()
                    .addOnCompleteListener(new UniqueIdQueryListener(this));
        } else if (savedUserId.length() > 0 && !savedUserId.equals(uniqueId)) {
            firestore.collection("UsersUniqueId").document(uniqueIdArrayRef).get()
                    .addOnCompleteListener(new EditProfileLoadListener(this));
        } else {
            // The handle and its listing are unchanged, so only the profile is written.
            writeProfile();
        }
    }

    /**
     * The stored handle is saved as it is; a changed one is checked first.
     */
    public static void saveChanges(EditUserProfileFragment fragment) {
        // Normalizes before comparing: "Ravi  Kumar" becomes "ravi_kumar". Only a result that
        // differs from the stored handle triggers a lookup.
        String handle = ((EditText) fragment.findViewById(ViewIds.edtUserId)).getText().toString().toLowerCase().replaceAll("\\s+", "_");
        if (!handle.equals(fragment.savedUserId)) {
            checkUniqueId(fragment);
            return;
        }
        // Reasserts the stored handle, since handleUnavailableId or an earlier check may have left
        // uniqueId at a different value.
        fragment.uniqueId = fragment.savedUserId;
        fragment.saveProfile();
    }

    public void continueWithUniqueList() {
        // A second call for the same save finds the handle listed already
        if (uniqueIdArrayRef != null) {
            return;
        }
        // No newest bucket was supplied, so a new bucket with a random 20-character id and an
        // empty list is started.
        if (documentId == null || uniqueIdList == null) {
            documentId = AnimUtils.randomString(20);
            uniqueIdList = new JSONArray();
        }
        try {
            // If building the entry fails, nothing is listed and the profile is not written.
            uniqueIdList.put(new JSONObject().put("user_at_rate_unq_id", uniqueId).put("user_id", userSession.getUserId()));
        } catch (JSONException e) {
            return;
        }
        uniqueIdArrayRef = documentId;
        // The index is the appended slot: a list of 3 entries grows to 4, giving index 3.
        uniqueIdIndex = uniqueIdList.length() - 1;
        HashMap<String, Object> bucket = new HashMap<>();
        // The whole list is stored as one JSON string and rewritten on every change.
        bucket.put("unique_array_list", uniqueIdList.toString());
        // The server timestamp makes this bucket the newest one for the orderBy query in
        // saveProfile.
        bucket.put("update_time_stamp", FieldValue.serverTimestamp());
        // The profile is written only after the bucket write succeeds, so its stored reference and
        // index always name an existing entry.
        firestore.collection("UsersUniqueId").document(documentId).set(bucket, SetOptions.merge())
                .addOnSuccessListener(aVoid -> writeProfile())
                .addOnFailureListener(LogWriteFailureListener.INSTANCE);
    }

    /**
     * Stores the profile in Users/{uid}; EditProfileSaveListener then stores it under the handle.
     */
    public void writeProfile() {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("user_id", userSession.getUserId());
        profile.put("unique_user_id", uniqueId);
        profile.put("user_tell_handel", "@" + uniqueId);
        profile.put("user_name", ((EditText) findViewById(ViewIds.edtUsername)).getText().toString());
        // Stores a lowercased copy of the name next to the original.
        profile.put("user_name_small_case", ((EditText) findViewById(ViewIds.edtUsername)).getText().toString().toLowerCase());
        profile.put("user_phone_number", ((EditText) findViewById(ViewIds.user_phone)).getText().toString());
        profile.put("user_email", ((EditText) findViewById(ViewIds.user_email)).getText().toString());
        profile.put("user_dob", ((EditText) findViewById(ViewIds.edtBirthday)).getText().toString());
        profile.put("user_about", ((EditText) findViewById(ViewIds.edtAboutMe)).getText().toString());
        profile.put("user_profile_pic_path", profilePicHolder.element);
        profile.put("user_cover_pic_path", coverPicHolder.element);
        // Saving the bucket id and index lets a later handle change find and replace this exact
        // entry.
        profile.put("user_unique_id_array_ref", uniqueIdArrayRef);
        profile.put("user_unique_id_index", uniqueIdIndex);
        // merge keeps fields this map does not set, such as the follower lists and counts.
        firestore.collection("Users").document(userSession.getUserId()).set(profile, SetOptions.merge())
                .addOnSuccessListener(new EditProfileSaveListener(this, profilePicHolder, coverPicHolder))
                .addOnFailureListener(LogWriteFailureListener.INSTANCE);
    }

    /**
     * The new handle takes the old one's entry in its bucket, and the old handle is freed.
     */
    public static void loadUniqueIdArray(EditUserProfileFragment fragment) {
        try {
            // put with an index overwrites that slot, so the new handle takes the old one's place.
            // A uniqueIdIndex of -1 throws and abandons the save.
            fragment.uniqueArray.put((int) fragment.uniqueIdIndex, new JSONObject().put("user_at_rate_unq_id", fragment.uniqueId).put("user_id", fragment.userSession.getUserId()));
        } catch (JSONException e) {
            return;
        }
        HashMap<String, Object> bucket = new HashMap<>();
        bucket.put("unique_array_list", fragment.uniqueArray.toString());
        bucket.put("update_time_stamp", FieldValue.serverTimestamp());
        // Not awaited: the old handle's deletion goes ahead whether or not this write succeeds.
        fragment.firestore.collection("UsersUniqueId").document(fragment.uniqueIdArrayRef).set(bucket, SetOptions.merge());
        // Deleting the old handle document under savedUserId makes that handle free for others.
        fragment.firestore.collection("UsersUniqueIdHandel").document(fragment.savedUserId).delete()
                .addOnCompleteListener(new EditProfileDeleteListener(fragment));
    }

    public static void onProfileDeleted(EditUserProfileFragment fragment) {
        // The new handle becomes the stored one, so saving again sees no change and skips the
        // bucket work.
        fragment.savedUserId = fragment.uniqueId;
        fragment.writeProfile();
    }

    public static boolean canProceed(EditUserProfileFragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the gallery for the image that nextAction names.
     */
    public static void completeAction(EditUserProfileFragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The request code is nextAction, which tells onActivityResult whether the profile image
        // (1) or the cover image (2) was picked.
        fragment.startActivityForResult(intent, fragment.nextAction);
    }

    public void navigateNext() {
        // Uses nextAction as the request code as well; onRequestPermissionsResult continues only
        // when the permission is granted.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, nextAction);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied permission does nothing, and no gallery opens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            completeAction(this);
        }
    }

    /**
     * The picked image is shown and uploaded to User_profile_images; its name is saved with the
     * profile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and any request code other than 1 or 2 are ignored.
        if (resultCode != FragmentActivity.RESULT_OK || data == null || data.getData() == null || (requestCode != 1 && requestCode != 2)) {
            return;
        }
        Uri uri = data.getData();
        // Example: user "u1" picking a profile image gets "u1_profile_" followed by 8 random
        // characters and ".jpg"; the random part keeps earlier uploads from being overwritten.
        String name = userSession.getUserId() + (requestCode == 1 ? "_profile_" : "_cover_") + AnimUtils.randomString(8) + ".jpg";
        ((ImageView) findViewById(requestCode == 1 ? ViewIds.user_profile_img : ViewIds.cover_image)).setImageURI(uri);
        (requestCode == 1 ? profilePicHolder : coverPicHolder).element = name;
        // The holder already has the new name before this upload finishes.
        FirebaseStorage.getInstance().getReference().child("User_profile_images/" + name).putFile(uri)
                .addOnSuccessListener(UploadSuccessListener.INSTANCE);
    }
}
