/*
 * Walks a new user through six profile steps, shown one at a time inside a single layout, then
 * records their chosen unique id and their profile in Firestore. The click and text listeners
 * built in onViewCreated are each given this fragment. They share the wizard's state with it
 * through the public fields: the current step, the id being checked, and the loaded id bucket.
 * Saving starts with finishSetup, which loads the newest UsersUniqueId bucket. createUniqueId then
 * works on whatever bucket uniqueIdArray and uniqueIdRef hold, or on a new one when the array is
 * null, and its write continues with SetupProfileSaveListener.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.norsarix.play_store_update_apps.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;

import app.base.UserSession;
import app.base.ViewIds;
import app.profile.BirthdayPickerClickListener;
import app.profile.LogWriteFailureListener;
import app.profile.SetupLoadUniqueIdListener;
import app.profile.SetupProfileSaveListener;
import app.profile.UniqueIdCheckListener2;
import app.profile.UserIdTextWatcher2;
import kotlin.jvm.internal.Ref;
import unnamed.SetupProfileClickListener;

/**
 * The setup wizard: one step at a time (1 name, 2 unique id, 3 birthday, 4 about, 5 email,
 * 6 phone); steps 3 to 6 may be skipped. Finishing lists the id in the newest bucket of
 * UsersUniqueId and saves the profile to Users/{uid}.
 */
public class SetupProfileFragment extends Fragment {

    /**
     * Index i holds the container of step i + 1, so step 1 shows first_info and step 6 shows
     * sixth_info.
     */
    private static final int[] STEPS = {ViewIds.first_info, ViewIds.second_info, ViewIds.third_info,
            ViewIds.fourth_info, ViewIds.fifth_info, ViewIds.sixth_info};

    public FirebaseFirestore firestore;
    public UserSession userSession;
    /**
     * The step is one-based, and showStep reads STEPS[step - 1], so the value must stay between 1
     * and 6.
     */
    public int step = 1;
    public boolean isUniqueIdAvailable = false;
    public String uniqueId = "";
    /**
     * uniqueIdRef is the document id of the bucket that createUniqueId writes, and uniqueIdArray
     * holds that bucket's entries. A null array makes createUniqueId start a new bucket under a
     * fresh id.
     */
    public String uniqueIdRef;
    public JSONArray uniqueIdArray;
    /**
     * Stays -1 until createUniqueId appends an entry; after that it is the position of this user's
     * entry in uniqueIdArray.
     */
    public int uniqueIdIndex = -1;
    public String deviceToken = "";

    /**
     * requireView throws IllegalStateException when the view is not yet created or is already
     * destroyed, so the static helpers may run only while the view exists.
     */
    public View findViewById(int id) {
        return requireView().findViewById(id);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setup_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firestore = FirebaseFirestore.getInstance();
        userSession = new UserSession(requireActivity());
        ((EditText) findViewById(ViewIds.edtUsername)).setText(userSession.getUserName());
        ((EditText) findViewById(ViewIds.edtUserId)).addTextChangedListener(new UserIdTextWatcher2(this));
        // One listener class serves all three views, and the number passed with it tells them
        // apart.
        findViewById(ViewIds.check_user_id).setOnClickListener(new SetupProfileClickListener(0, this));
        findViewById(ViewIds.next_btn).setOnClickListener(new SetupProfileClickListener(1, this));
        findViewById(ViewIds.skip_step).setOnClickListener(new SetupProfileClickListener(2, this));
        findViewById(ViewIds.edtBirthday).setOnClickListener(new BirthdayPickerClickListener(this, Calendar.getInstance()));
        // Draws step 1 on the first show.
        showStep(this);
    }

    private static void showStep(SetupProfileFragment fragment) {
        for (int i = 0; i < STEPS.length; i++) {
            // Example: at step 3, index 2 (third_info) becomes visible and the other five
            // containers are hidden.
            fragment.findViewById(STEPS[i]).setVisibility(i == fragment.step - 1 ? View.VISIBLE : View.GONE);
        }
        ((TextView) fragment.findViewById(ViewIds.info_text_of_steps)).setText("Step " + fragment.step + " of 6");
        // Skip appears from step 3 on, so steps 1 and 2 can only be left through next.
        fragment.findViewById(ViewIds.skip_step).setVisibility(fragment.step >= 3 ? View.VISIBLE : View.GONE);
    }

    public static void goToNextStep(SetupProfileFragment fragment) {
        fragment.step++;
        showStep(fragment);
    }

    public static void checkUniqueId(SetupProfileFragment fragment) {
        Ref.ObjectRef<String> uniqueIdHolder = new Ref.ObjectRef<>();
        // Drops the first character of the shown id, so the text needs at least one character; for
        // example, "xabc" looks up "abc". The holder lets UniqueIdCheckListener2 read the same id
        // that was looked up.
        uniqueIdHolder.element = ((TextView) fragment.findViewById(ViewIds.unique_user_id)).getText().toString().substring(1);
        fragment.findViewById(ViewIds.progress_bar).setVisibility(View.VISIBLE);
        // The id itself is the document key in UsersUniqueIdHandel, so a single document get
        // answers for that id.
        fragment.firestore.collection("UsersUniqueIdHandel").document(uniqueIdHolder.element).get()
                .addOnSuccessListener(new UniqueIdCheckListener2(fragment, uniqueIdHolder));
    }

    public static void finishSetup(SetupProfileFragment fragment) {
        // Only the bucket with the newest update_time_stamp is fetched. The listener waits for
        // completion, so it receives failures as well as results.
        fragment.firestore.collection("UsersUniqueId").orderBy("update_time_stamp", Query.Direction.DESCENDING).limit(1).get()
                .addOnCompleteListener(new SetupLoadUniqueIdListener(fragment));
    }

    /**
     * Adds the id to the loaded bucket, or to a new one when none was loaded, and saves the
     * bucket; SetupProfileSaveListener then saves the profile.
     */
    public static void createUniqueId(SetupProfileFragment fragment) {
        // When no bucket was loaded, the entry goes into a new, empty array stored under a new
        // document id from AnimUtils.randomString(20).
        if (fragment.uniqueIdArray == null) {
            fragment.uniqueIdRef = app.util.AnimUtils.randomString(20);
            fragment.uniqueIdArray = new JSONArray();
        }
        try {
            fragment.uniqueIdArray.put(new JSONObject().put("user_at_rate_unq_id", fragment.uniqueId).put("user_id", fragment.userSession.getUserId()));
        } catch (JSONException e) {
            // A JSON error stops here silently: nothing is written and the setup does not advance.
            return;
        }
        // Example: a loaded bucket with 3 entries has 4 after the put, so uniqueIdIndex becomes 3.
        fragment.uniqueIdIndex = fragment.uniqueIdArray.length() - 1;
        HashMap<String, Object> bucket = new HashMap<>();
        // The whole array is stored as one JSON string rather than a Firestore array, so every
        // save rewrites the full list.
        bucket.put("unique_array_list", fragment.uniqueIdArray.toString());
        // The server timestamp makes this bucket the newest one for the next finishSetup query.
        bucket.put("update_time_stamp", FieldValue.serverTimestamp());
        // The merge option keeps any other fields already on the bucket document.
        fragment.firestore.collection("UsersUniqueId").document(fragment.uniqueIdRef).set(bucket, SetOptions.merge())
                .addOnCompleteListener(new SetupProfileSaveListener(fragment))
                .addOnFailureListener(LogWriteFailureListener.INSTANCE);
    }
}
