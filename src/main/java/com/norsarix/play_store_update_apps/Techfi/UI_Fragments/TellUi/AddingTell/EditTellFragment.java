/*
 * Lets the user edit an existing tell post passed in the "tell_post" argument: its text, with live
 * "#" and "@" tag highlighting and suggestions, its media list, and an optional location. Existing
 * media URLs are loaded into tellMediaList and mediaUrlList. New photos go through the camera, a
 * crop activity, recompression and a Firebase Storage upload. Picked videos of up to 30 seconds
 * are transcoded to one fixed output file, which uploadVideo sends. The public fields are shared
 * state that the listener classes in app.tell.listeners2 and the static helpers at the end read
 * and write, each of them taking the fragment as an argument. submitTell extracts tags from the
 * text and merges the edited post into the TellBharat collection under the same id, while
 * permission, capture, crop and location-settings steps hand their results back through request
 * codes.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.tell.adapter.TagSuggestionAdapter;
import app.tell.adapter.TellMediaAdapter;
import app.tell.listeners2.EditTellActionClickListener;
import app.tell.listeners2.EditTellRevealClickListener;
import app.tell.listeners2.EditTellVideoPickClickListener;
import app.tell.listeners2.EditTellLocationClickListener;
import app.tell.listeners2.EditTellImageCropClickListener;
import app.tell.listeners2.EditTellNoOpClickListener;
import app.tell.listeners2.LocationFailureListener;
import app.tell.listeners2.TellPostCompleteListener;
import app.tell.listeners2.UploadSuccessListener2;
import app.tell.listeners2.UploadFailureListener;
import app.tell.listeners2.EditUploadCompleteListener;
import app.tell.listeners2.ImageUploadContinuation;
import app.tell.listeners2.LocationSuccessListener2;
import app.tell.listeners2.EditTellFragmentCallback;
import app.tell.listeners2.RemoveListenerRunnable;
import app.tell.listeners2.ImageUploadSuccessListener;
import app.tell.listeners2.EditTellFailureListener;
import app.tell.listeners2.EditTellSaveFailureListener;
import app.tell.listeners2.UniqueUserListLoadListener;
import app.tell.listeners2.VideoUploadCompleteListener2;
import app.tell.listeners2.VideoUploadContinuation;
import app.tell.listeners2.EditTellSubmitClickListener;
import app.tell.listeners2.EditTellCancelClickListener;
import app.tell.listeners2.EditTellActionClickListener2;
import app.tell.listeners2.DialogDismissClickListener2;
import app.tell.listeners2.EditTellAnimationClickListener;
import app.tell.listeners2.HashTagTextWatcher2;
import app.tell.listeners2.LocationClickListener;
import app.tell.listeners2.HashTagsValueListener3;
import app.tell.listeners2.EditTellLocationClickListener2;
import app.tell.listeners2.EditTellSubmitClickListener2;
import app.binding.FeedListBinding;
import app.util.AppUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.ShBackColorsModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TagSuggestionModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellMediaModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.Tools.CropImage.CropImgActivity;

import app.util.AnimUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Most fields are public so the listener classes that receive this fragment can read and change
 * them; they belong to the fragment instance, not to its view, so they outlive a view recreation.
 */
public class EditTellFragment extends Fragment {


    public boolean isUploading = false;
    /**
     * compressVideo sets this to false when a new video starts transcoding, and onViewCreated sets
     * it to true for a post that already has a video.
     */
    public boolean isVideoCompressed = false;
    public boolean isSharingNearby = false;
    public String lastQuery;
    public boolean hasPendingSpans = false;
    public boolean hasVideoSelected = false;
    public String selectedTagText;
    /**
     * Realtime Database instance that onViewCreated queries for the TrendingHashTags node.
     */
    public FirebaseDatabase trendingTagsDatabase = FirebaseDatabase.getInstance();
    public FeedListBinding binding;
    /**
     * Filled in onViewCreated in call order; entry 0 is the grey colour and is the only entry
     * whose second flag is true.
     */
    public ArrayList<ShBackColorsModel> backColorList = new ArrayList<>();
    /**
     * Read by onRequestPermissionsResult to choose the next step: 1 opens the camera, 2 opens the
     * crop activity and 3 checks location settings; -1 and any other value start nothing.
     */
    public int pendingPermissionRequest = -1;

    /**
     * Source lists for filterTagSuggestions, hashTagSuggestions for a "#" prefix and
     * atRateSuggestions for "@".
     */
    public ArrayList<String> hashTagSuggestions = new ArrayList<>();
    public ArrayList<String> atRateSuggestions = new ArrayList<>();
    /**
     * Latitude and longitude stay 0.0 until locationCallback gets a result; requestLocationUpdates
     * treats both being above 0 as already having a location.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * When true, back closes the profile view instead of showing the discard dialog;
     * closeUserProfile clears it.
     */
    public boolean isProfileOpen = false;
    public NavController navController;
    public UserSession userSession;
    public AlertDialog alertDialog;
    public FirebaseFirestore firestore;
    public String tellPostId;
    /**
     * Set once a cropped image comes back in the 1235 branch of onActivityResult.
     */
    public boolean hasImageSelected = false;
    /**
     * Remote URLs that submitTell writes as tell_media_list; it starts as the post's existing
     * list.
     */
    public ArrayList<String> mediaUrlList = new ArrayList<>();
    /**
     * Fixed output path of the transcoder, built in onViewCreated and read by compressVideo and
     * uploadVideo.
     */
    public String videoFilePath;
    public Uri cameraImageUri;
    /**
     * Only "landscape", in any case, makes compressVideo choose a 352x240 frame; the empty default
     * gives 240x352.
     */
    public String orientation = "";
    /**
     * Set to true when the post or a newly picked item is a video; nothing in this class sets it
     * back to false.
     */
    public boolean hasVideoMedia = false;
    public TellPostModel tellPost;
    public File videoDirectory;
    public LinearLayoutManager mediaLayoutManager;
    public TellMediaAdapter tellMediaAdapter;
    /**
     * Items shown by tellMediaAdapter, both remote ones from the post and local ones added from
     * the camera or the video picker.
     */
    public ArrayList<TellMediaModel> tellMediaList = new ArrayList<>();
    /**
     * Created in onViewCreated and set to null by submitTell after its updates are removed, which
     * is why the other users check it for null.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Looper that location updates are delivered on, taken in requestLocationUpdates from the
     * calling thread.
     */
    public Looper locationLooper;
    public LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            Log.d("sdfdfsfsgs", "onLocationResult: got location result.");

            // Only the newest location in the batch is used.
            Location location = locationResult.getLastLocation();

            Log.e("sdfdfsfsgs", "location is not stopped " );
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Updates are removed once the first fix arrives, which sets both coordinates.
            if (fusedLocationClient != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }

        }
    };

    /**
     * Both start indexes are reset to 0 when a tag ends or a suggestion is picked.
     */
    public int hashTagStartIndex = 0;
    public int atRateStartIndex = 0;
    /**
     * Letters of the tag being typed, without its "#" or "@": the span helpers only append text
     * that passes isAlphanumeric, and neither sign passes.
     */
    public String currentTagText = "";
    /**
     * "#" or "@" picks the suggestion list in filterTagSuggestions; any other value yields no
     * suggestions.
     */
    public String currentTagPrefix = "";
    public Pattern invalidTagPattern = Pattern.compile("[^A-Za-z0-9_]");
    public ArrayList<HashTagsModel> hashTagModels = new ArrayList<>();
    public String logTag = "deliverymainfksfdsf";
    /**
     * The input's Editable; the span helpers set colour spans on it directly.
     */
    public Spannable postContentSpannable;
    /**
     * Filled by submitTell from the current text and cleared at the start of each call.
     */
    public ArrayList<String> hashTagsFound = new ArrayList<>();
    public ArrayList<String> atRateTagsFound = new ArrayList<>();
    public TagSuggestionAdapter tagSuggestionAdapter;

    public EditTellFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from creation, so the system back action always goes through showDiscardDialog
        // instead of leaving the screen directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                showDiscardDialog();
            }
        };
        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public static boolean pendingProfileFlag;
    public boolean clearMedia = false;
    public boolean isClearProfile;
    public String exString = "";
    /**
     * These three are set by requestLocationSettings and used only for the settings check.
     */
    public SettingsClient mSettingsClient;
    public LocationRequest mLocationRequest;
    public LocationSettingsRequest mLocationSettingsRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_tell, container, false);
        // FeedListBinding is bound to fragment_edit_tell, so every view reached through binding
        // must exist in that layout.
        binding = FeedListBinding.bind(view);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // videoList is the media list that also hosts the player; resume, pause and release follow
        // the fragment's lifecycle.
        if (binding.videoList != null)
            binding.videoList.resumePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.videoList != null)
            binding.videoList.pausePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding.videoList != null)
            binding.videoList.releasePlayer();
        // Stops location updates when the view goes away so locationCallback stops writing to this
        // fragment; the null check covers a client already cleared by submitTell.
        if (fusedLocationClient != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resize mode shrinks the window when the keyboard opens, keeping the input and the
        // suggestion list visible.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        userSession = new UserSession(requireActivity());
        firestore = FirebaseFirestore.getInstance();
        navController = androidx.navigation.Navigation.findNavController(view);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // The order of these calls is the order of backColorList; each call passes a colour
        // resource, its hex text and two flags.
        AppUtils.addBackColor(R.color.tell_back_color_0, "#EEEEEE", false, true, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_2, "#4CAF50", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_3, "#FDB49D", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_4, "#FF8BB3", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_5, "#9C27B0", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_6, "#FFB907", false, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_7, "#feceab", false, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_8, "#7fdbda", false, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_9, "#6f4a8e", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_10, "#96bb7c", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_12, "#450125", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_13, "#2D0460", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_14, "#0D3730", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_15, "#0D4712", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_16, "#006064", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_17, "#3C391B", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_18, "#4E2914", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_19, "#11283A", true, false, backColorList);
        AppUtils.addBackColor(R.color.tell_back_color_11, "#000000", true, false, backColorList);

        ShBackColorsModel shBackColorsModel = backColorList.get(0);
        // The caller must pass the post as a Serializable under "tell_post"; with no arguments or
        // no such key, this line or the next throws.
        tellPost = (TellPostModel) getArguments().getSerializable("tell_post");
        tellPostId = tellPost.getTellPostId();

        // Appends the post's media to tellMediaList and mediaUrlList without clearing them first,
        // so both keep whatever the fragment instance already held.
        for (int i = 0; i < tellPost.getTell_media_list().size(); i++) {
            String eachUri = tellPost.getTell_media_list().get(i);
            Uri uri = Uri.parse(eachUri);
            // The decoded last segment of a storage download URL can still contain "/", so only
            // the text after the last one is kept as the display name; for a segment "a/b/c.jpg"
            // that is "c.jpg".
            String[] uriSegments = uri.getLastPathSegment().split("/");
            String lastName = uriSegments[uriSegments.length - 1];
            Log.e("kjhdfksfds", "uri last segment is " + uri.getLastPathSegment() + " last name " + uriSegments[uriSegments.length - 1]);
            // A URL that contains that folder name or ".mp4" anywhere is treated as a video; every
            // other URL is treated as an image.
            if (eachUri.contains("tellappSerQ38videos") || eachUri.contains(".mp4")) {
                tellMediaList.add(new TellMediaModel(eachUri, lastName, true));
                hasVideoMedia = true;
                // The post's own video is uploaded already, so it does not hold the save back.
                isVideoCompressed = true;
            } else
                tellMediaList.add(new TellMediaModel(eachUri, lastName, false));
            // Every existing URL is kept, so saving without media changes writes the same list
            // back.
            mediaUrlList.add(eachUri);
        }

        // The cursor is placed at the end of the loaded text, which is where
        // onTagSuggestionSelected expects the tag being typed to be.
        binding.searchInput.setText(tellPost.getTell_text_content());
        binding.searchInput.setSelection(tellPost.getTell_text_content().length());

        // recyclerList holds tag suggestions and starts with an empty adapter;
        // filterTagSuggestions fills it later.
        binding.recyclerList.setHasFixedSize(true);
        tagSuggestionAdapter = new TagSuggestionAdapter(this, new ArrayList<>());
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerList.setAdapter(tagSuggestionAdapter);

        mediaLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tellMediaAdapter = new TellMediaAdapter(tellMediaList, getActivity(), this);
        binding.videoList.setLayoutManager(mediaLayoutManager);
        binding.videoList.setAdapter(tellMediaAdapter);

        // Transcoded video goes to Movies/tell/data/tell_video.mp4 in public storage; the same
        // file is reused for every video, and compressVideo passes -y so it is overwritten.
        File externalStoragePublicDirectory = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        videoDirectory = new File(externalStoragePublicDirectory, "tell/data");

        if (!videoDirectory.exists())
            videoDirectory.mkdirs();

        String filePath = videoDirectory.toString();
        try {

            File f = new File(videoDirectory + "/" + "tell_video.mp4");
            videoFilePath = f.getAbsolutePath();

        } catch (Exception e) {
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kjskdfsdfsf");
        }

        binding.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the last item is played if the list cannot scroll further
                // right; otherwise index 0 is played.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e("dsfjsksfs", "calling inside onscorlled state change " + mediaLayoutManager.findFirstCompletelyVisibleItemPosition());
                    if (!recyclerView.canScrollHorizontally(1)) {
                        binding.videoList.playVideo(true, tellMediaList.size() - 1);
                    } else {
                        binding.videoList.playVideo(false, 0);
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        });

        binding.recyclerList.setVisibility(View.GONE);
        FirebaseFunctions.getInstance();


        // setText above gives the field a new Editable, so this reference is taken after it; spans
        // that the helpers set on this object then show in the input.
        postContentSpannable = binding.searchInput.getText();

        // The watcher is added after setText, so loading the post's text does not trigger it.
        binding.searchInput.addTextChangedListener(new HashTagTextWatcher2(this));
        Log.e("kjhfswegs", "calling getUniqueIdList list size is  " + atRateSuggestions.size());
        firestore = FirebaseFirestore.getInstance();
        // Loads the five most recently updated UsersUniqueId documents; results go to
        // UniqueUserListLoadListener and errors to EditTellFailureListener.
        Query taglistQuery = firestore.collection("UsersUniqueId").orderBy("update_time_stamp", Query.Direction.DESCENDING).limit(5);
        taglistQuery.get()
                .addOnCompleteListener(new UniqueUserListLoadListener(this))
                .addOnFailureListener(new EditTellFailureListener(this));
        DatabaseReference trendingTagsDatabaseReference = trendingTagsDatabase.getReference("TrendingHashTags");
        HashTagsValueListener3 hashTagsValueEventListener = new HashTagsValueListener3(this);
        // Listens to the 50 TrendingHashTags children with the highest last_used_time, since
        // limitToLast takes the end of an ascending order.
        trendingTagsDatabaseReference.orderByChild("last_used_time").limitToLast(50).addValueEventListener(hashTagsValueEventListener);

        final Handler handler = new Handler();
        // Handler() uses this thread's looper, the main thread here; RemoveListenerRunnable
        // receives the listener and the reference it was added to, and it runs 4000 ms after this
        // point.
        handler.postDelayed(new RemoveListenerRunnable(this, hashTagsValueEventListener, trendingTagsDatabaseReference), 4000);
        // Each click handler is a listener class that is given this fragment and works through its
        // public fields and methods.
        binding.searchIcon.setOnClickListener(new EditTellSubmitClickListener(this));

        binding.titleText.setOnClickListener(new EditTellActionClickListener2(this));

        binding.dividerBottom.setOnClickListener(new EditTellAnimationClickListener(this));
        binding.emptyText.setOnClickListener(new LocationClickListener(this));
        binding.subtitleText.setOnClickListener(new EditTellLocationClickListener2(this));
        binding.actionLayout.setOnClickListener(new EditTellSubmitClickListener2(this));


        binding.backIcon.setOnClickListener(new EditTellActionClickListener(this));

        binding.searchBar.setOnClickListener(new EditTellRevealClickListener(this));


        binding.bottomLayout.setOnClickListener(new EditTellVideoPickClickListener(this));

        binding.footerLayout.setOnClickListener(new EditTellLocationClickListener(this));

        binding.listLayout.setOnClickListener(new EditTellImageCropClickListener(this));

        binding.searchContainer.setOnClickListener(new EditTellNoOpClickListener(this));
        Activity activity = getActivity();
        View view1 = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SHOW_FORCED, toggleSoftInput flips the keyboard's current state and opens it when
        // it is hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }


    public boolean isGpsEnabled() {
        LocationManager service = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        boolean enabled = false;
        try {
            // Reads the legacy LOCATION_PROVIDERS_ALLOWED setting, a comma-separated list of
            // enabled providers; GPS counts as on only if it contains "gps", and a null value or
            // any exception leaves the result false.
            String provider = Settings.System.getString(requireActivity().getContentResolver(), Settings.System.LOCATION_PROVIDERS_ALLOWED);
            if (provider != null) {
                enabled = provider.contains("gps");
            }
        } catch (Exception e) {
        }
        Log.e("dsfhsjfdds", "gps status " + enabled);
        if (!enabled) {
            return false;
        }
        return true;
    }



    /**
     * Matches only when the whole string is one or more of A-Z, a-z, 0-9 or "_"; an empty string,
     * "#", "@" or a space returns false. submitTell calls it one character at a time.
     */
    public final boolean isAlphanumeric(String str) {
        String pattern = "[a-zA-Z0-9_]+";
        if (Pattern.matches(pattern, str)) {
            System.out.println("Yes, string contains letters only");
            return true;
        }
        return false;
    }

    /**
     * With the profile view open, back closes it instead of asking to discard. AnimUtils.hideKeyboard runs after the
     * dialog is shown and also after a failure to build it.
     */
    public void showDiscardDialog() {
        if (isProfileOpen) {
            closeUserProfile();
        } else {
            Activity activity = getActivity();
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.onback_press_dialog, null);
                TextView messageText = dialogLayout.findViewById(R.id.message);
                TextView cancelButton = dialogLayout.findViewById(R.id.cancle);
                TextView deleteButton = dialogLayout.findViewById(R.id.delete);

                builder.setView(dialogLayout);
                AlertDialog alertDialog = builder.create();
                // disable cancel on outside touch
                alertDialog.setCancelable(false);
                // cancel button click of custom layout
                cancelButton.setOnClickListener(new EditTellCancelClickListener(this, alertDialog));
                // The delete button's listener is given the same dialog instance, so it can close
                // it.
                deleteButton.setOnClickListener(new DialogDismissClickListener2(this, alertDialog));

                alertDialog.show();
            } catch (Exception ex) {

                AppUtils.logError(ex, AppUtils.newBuilder("this is error "), "kjsdhfsdkf");
            }


            AnimUtils.hideKeyboard(requireActivity());

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes: 23422 is the video pick, 1353 is the capture from openCamera, and 1235 is
        // the crop result. Only the video and capture branches check RESULT_OK. The 1235 branch checks data and
        // its extras instead.
        if (requestCode == 23422 && resultCode == Activity.RESULT_OK) {
            // Video pick: the DATA column only yields a file path for the log below; duration and
            // rotation come from MediaMetadataRetriever reading the content URI.
            Uri selectedImageUri = data.getData();
            String mPath = data.getData().getPath();
            String[] projection = {MediaStore.Images.Media.DATA};
            String imgPath = null;
            Cursor cursor = requireActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imgPath = cursor.getString(column_index);
                cursor.close();
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(requireActivity(), selectedImageUri);

            long videoLengthInms = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)); //in milliseconds
            // Integer division drops the remainder, so 30999 ms counts as 30 s and is accepted,
            // while 31000 ms counts as 31 s and is refused.
            long videoLengthInSec = videoLengthInms / 1000;


            //only videos up to 30 seconds are accepted
            if (videoLengthInSec <= 30) {
                String rotationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // Missing rotation metadata counts as 0.
                int videoRotation = rotationValue != null ? Integer.parseInt(rotationValue) : 0;
// if rotation = 0 then width = x1, height = y1
// if rotation = 90 then width = y2, height = x2 , i.e. x1 = y2 and y1 = x2

                int frameWidth = 0;
                int frameHeight = 0;
                // Any non-zero rotation swaps the metadata width and height, so a 1920x1080 stream
                // tagged 90 gives frameWidth 1080 and frameHeight 1920.
                if (videoRotation == 0) {
                    frameWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    frameHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } else {
                    frameWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    frameHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                }
                // The item is shown at once from its local URI, before transcoding and upload.
                tellMediaList.add(new TellMediaModel(selectedImageUri.toString(), true));
                tellMediaAdapter.notifyDataSetChanged();
                compressVideo(selectedImageUri);

            } else {
                // A video that is too long is not added, and the retriever is still released
                // below.
                Toast.makeText(requireActivity(), getResources().getString(R.string.ONLY_SORT_VIDEO_LESS_TEN30_SEC), Toast.LENGTH_SHORT).show();
            }
            try {
                retriever.release();
            } catch (Exception e) {
                AppUtils.logError(e, AppUtils.newBuilder("this is error "), "jhsdfkjdsffs");
            }
            Log.e("jhsdfkjdsffs", "video length in sec " + videoLengthInSec);
            // The logging below runs for both accepted and refused videos.
            File actualFile = new File(mPath);
            Log.e("jhsdfkjdsffs", AppUtils.newBuilder("this is file ").append(actualFile.toString()).toString());
            Log.e("jhsdfkjdsffs", "this is data uri " + data.getData());
            Log.e("jhsdfkjdsffs", "this is file manager uri " + mPath);
            AppUtils.logValue(new StringBuilder().append("this is selectedImagePath "), imgPath, "jhsdfkjdsffs");
        } else if (requestCode == 1353 && resultCode == Activity.RESULT_OK) {
            // Camera capture: the photo was written to the file behind cameraImageUri, so that URI
            // goes to the crop activity, whose result comes back as 1235.
            Log.e("kjdfhsdkdsf", AppUtils.newBuilder("this is img uri on add new shout ").append(cameraImageUri).toString());
            Log.e("kjdfhksdsd", "this is fileSize" + Integer.parseInt(String.valueOf(new File(cameraImageUri.getPath()).length())));

            Intent intent = new Intent(requireActivity(), CropImgActivity.class);
            intent.putExtra("selected_uri", cameraImageUri.toString());
            System.out.println(intent.getExtras());
            startActivityForResult(intent, 1235);
        } else if (requestCode == 1235) {
            // Crop result: this runs for any result code as long as data and its extras exist, and
            // the cropped image's file path comes in the "user_profile_img" extra.
            if (data != null && data.getExtras() != null) {
                Log.e("djhfkfssf", AppUtils.newBuilder("inside shout user data = ").append(data.getExtras()).toString());
                String imageUri = data.getExtras().getString("user_profile_img");

                Log.e("djhfkfssf", "inside shout user selected image " + imageUri);

                // From here on, cameraImageUri points at the cropped file, not at the camera file.
                cameraImageUri = Uri.fromFile(new File(imageUri));
                hasImageSelected = true;

                try {
                    // The object name is the cropped file's name under
                    // tellALoud/tellAppSerQJ92Img/, so two images with the same name map to the
                    // same object.
                    StorageReference riversRef = FirebaseStorage.getInstance().getReference().child("tellALoud/tellAppSerQJ92Img/" + cameraImageUri.getLastPathSegment());

                    String filePath = this.requireActivity().getCacheDir().getPath();
                    // The output directory is public Pictures on API 16 and up, and the cache
                    // directory below that.
                    String dirpath = this.requireActivity().getCacheDir().getPath() + File.separator;
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.WEBP;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        dirpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    }
                    File compressedFile = new File(cameraImageUri.getPath());
                    String filename = compressedFile.getName();
                    // The recompressed copy keeps the cropped file's name inside the output
                    // directory.
                    String newImagePath = dirpath + File.separator + filename;
                    File coversionFile = new File(newImagePath);
                    File parentFile = coversionFile.getParentFile();

                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(newImagePath);
                        // Decodes a reduced copy for an 800 by 800 target and writes it as WEBP at
                        // quality 70; the finally block flushes and closes the stream even if
                        // decoding or writing throws.
                        Bitmap finalBitmap = AnimUtils.decodeSampledBitmap(compressedFile, 800, 800);
                        finalBitmap.compress(compressFormat, 70, fileOutputStream);
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    }
                    String fileName = new File(newImagePath).getAbsolutePath();
                    Log.e("jdfksffsdff", "this is file name " + fileName);

                    Uri url = Uri.fromFile(new File(fileName));
                    // The copy is read back as a Bitmap, which feeds both the local preview item
                    // and the bytes uploaded below.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), url);
                    // The preview item holds only its local URL and name; no remote URL is set
                    // here.
                    TellMediaModel tellMediaModel = new TellMediaModel();
                    tellMediaModel.setLocalUrl(url.toString());
                    tellMediaModel.setLocalImageName(url.getLastPathSegment());
                    tellMediaList.add(tellMediaModel);
                    tellMediaAdapter.notifyDataSetChanged();

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The uploaded bytes are the reread bitmap encoded as JPEG at quality 80, not
                    // the WEBP file itself.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                    byte[] data1 = baos.toByteArray();
                    UploadTask uploadTask = riversRef.putBytes(data1);
                    // lastQuery keeps the storage reference text of the latest image upload.
                    lastQuery = riversRef.toString();

                    // Failure and success listeners go on the upload itself; the continuation is
                    // given the reference, and EditUploadCompleteListener receives the result of
                    // that follow-up task.
                    uploadTask.addOnFailureListener(new UploadFailureListener(this)).addOnSuccessListener(new UploadSuccessListener2(this));

                    Task<Uri> urlTask = uploadTask.continueWithTask(new ImageUploadContinuation(this, riversRef))
                            .addOnCompleteListener(new EditUploadCompleteListener(this));


                } catch (Exception e) {

                    // Any exception, such as a failed decode or a file error, is only logged; if
                    // the preview item was already added, it stays in the list.
                    AppUtils.logError(e, AppUtils.newBuilder("this is error "), "dfhksjfsdf");
                }
            }

        }


        // Called for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void closeUserProfile() {
        Log.e("dkfsjfsfd", "closing user profile ");
        isProfileOpen = false;
        int cx = Math.round(binding.contentLayout.getWidth() / 2);
        int cy = Math.round(binding.contentLayout.getHeight() / 2);
        int x = Math.round(binding.contentLayout.getX());
        int y = Math.round(binding.contentLayout.getY());
        // get the initial radius for the clipping circle
        float finalRadius = (float) Math.hypot(binding.contentLayout.getWidth() + binding.contentLayout.getX(), binding.contentLayout.getHeight() + binding.contentLayout.getY());

        // The radius is the distance from the origin to the view's far corner: a 1080 by 1920 view
        // at (0, 0) gives about 2203. The animation is given the view's x and y, 500, that radius
        // and 0.
        AnimUtils.circularHide(binding.contentLayout, x, y, 500, finalRadius, 0.0F);


    }


    public void filterTagSuggestions(String charText) {
        Log.e("dskhjfksd", AppUtils.newBuilder("calling filtration ").append(currentTagPrefix).toString());
        // A bare "#" or "@" searches with an empty string, which every entry contains, so all
        // suggestions of that kind are listed.
        String searchText = charText;
        if (charText.equals("#") || charText.equals("@"))
            searchText = "";
        //new array list that will hold the filtered data
        ArrayList<TagSuggestionModel> tempTagList = new ArrayList<>();

        // Matching is a case-insensitive substring test, so "oo" matches both "Food" and "food".
        // "#" results fill the model's first text field and "@" results its second.
        if (currentTagPrefix.equals("#")) {
            for (String tag : hashTagSuggestions) {
                String caseChangedTag = tag.toLowerCase();
                String caseChangedCharText = searchText.toLowerCase();
                if (caseChangedTag.contains(caseChangedCharText)) {
                    tempTagList.add(new TagSuggestionModel(tag, "", currentTagPrefix));
                }
            }
        } else if (currentTagPrefix.equals("@")) {
            for (String tag : atRateSuggestions) {
                String caseChangedTag = tag.toLowerCase();
                String caseChangedCharText = searchText.toLowerCase();
                if (caseChangedTag.contains(caseChangedCharText)) {
                    tempTagList.add(new TagSuggestionModel("", tag, currentTagPrefix));
                }
            }
        }
        Log.e("dskhjfksd", AppUtils.newBuilder(" calling taglist size ").append(hashTagSuggestions.size()).toString());
        Log.e("dskhjfksd", " calling atRateUniqueIdList size " + atRateSuggestions.size());
        AppUtils.logListSize(tempTagList, new StringBuilder().append(" calling filtration temp list size "), "dskhjfksd");
        // The list is hidden when the input is empty. It is shown when a non-empty search has
        // matches, or when only the prefix was typed even with no matches, and hidden in every
        // other case.
        if (AppUtils.textLength(binding.searchInput) <= 0) {
            binding.recyclerList.setVisibility(View.GONE);
        } else {
            if (tempTagList.size() > 0 && searchText.length() > 0)
                binding.recyclerList.setVisibility(View.VISIBLE);
            else if (charText.equals("#") || charText.equals("@")) {
                binding.recyclerList.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerList.setVisibility(View.GONE);
            }

        }

        // The adapter gets the new list even when the view is hidden.
        tagSuggestionAdapter.updateTagList(tempTagList);
    }

    public final void runFfmpegCommand(String[] command) {
        Log.e("fgjdlkdgdg", "Executing commands");
        try {
            // The command runs with a callback object that is given this fragment; an exception
            // from starting it is caught and logged.
            k.a.a.g_2.b(getActivity()).a(command, new EditTellFragmentCallback(this));
        } catch (Exception ex) {
            AppUtils.logError(ex, AppUtils.newBuilder(" this is command already running exception "), "kjsdhfksdfsf");
        }
    }

    public void selectMediaAt(int index) {
        binding.videoList.playMediaAt(index, "");


    }

    public final void compressVideo(Uri selectedImageUri) {

        // The URI's own path is used only for the thumbnail; the input path for the command comes
        // from AnimUtils.getPathFromUri.
        File videoFile = new File(selectedImageUri.getPath());
        String selectedVideoPath = videoFile.getPath();
        Bitmap videoBitmap = ThumbnailUtils.createVideoThumbnail(selectedVideoPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        // Marks the post as having video that is not yet transcoded before the command starts.
        hasVideoMedia = true;
        isVideoCompressed = false;
        // This local shadows the field: the local is the input file, while this.videoFilePath
        // below is the fixed output file.
        String videoFilePath = AnimUtils.getPathFromUri(requireActivity(), selectedImageUri);

        AppUtils.logValue("this is file uri ", videoFilePath, "kjsdfsfsd");
        if (orientation.equalsIgnoreCase("landscape")) {
            Log.e("skjdfsfsffs", "orientation is landscape ");

        } else {
            Log.e("skjdfsfsffs", "orientation is portrait ");
        }
        // Arguments: -y overwrites the output, -s sets the frame size, libx264 with the ultrafast
        // preset and CRF 22 re-encodes the video, and the audio is copied unchanged.
        LinkedList<String> cmd = new LinkedList<>();

        cmd.add("-y");
        cmd.add("-i");
        cmd.add(videoFilePath);
        cmd.add("-s");
        // Only orientation "landscape", in any case, gets 352x240; the default empty string and
        // any other value get 240x352.
        if (orientation.equalsIgnoreCase("landscape")) {
            cmd.add("352x240");
        } else {
            cmd.add("240x352");
        }
        cmd.add("-c:v");
        cmd.add("libx264");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add("-crf");
        cmd.add("22");
        cmd.add("-c:a");
        cmd.add("copy");
        cmd.add(this.videoFilePath);
        String[] cmdArray = new String[cmd.size()];
        cmdArray = cmd.toArray(cmdArray);

        Activity activity;
        activity = getActivity();

        runFfmpegCommand(cmdArray);

    }


    public void onTagSuggestionSelected(String pickedText) {
        // Runs only while a tag is in progress. The replaced range runs from the text length minus
        // the typed tag length to the end, so for "hi #tra" with currentTagText "tra" the range is
        // 4 to 7 and "tra" becomes pickedText, keeping the "#".
        if (currentTagText.length() > 0 || currentTagPrefix.length() > 0) {
            int startIndex = AppUtils.textLength(binding.searchInput) - currentTagText.length();
            binding.searchInput.getText().replace(startIndex, binding.searchInput.getText().toString().length(), pickedText);
            // All tag state is reset and the suggestion list is hidden after the insert.
            currentTagText = "";
            hashTagStartIndex = 0;
            atRateStartIndex = 0;
            currentTagPrefix = "";
            binding.recyclerList.setVisibility(View.GONE);
        }
        AppUtils.logValue(AppUtils.buildLogMessage("this is selected item ", pickedText, " new hash tag "), currentTagText, "kjhfksfdsf");
    }


    // check user is having permission to get the files on local storage.
    public final boolean hasMediaPermissions() {
        int readStorageState = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission
                .READ_EXTERNAL_STORAGE);
        int writeStorageState = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission
                .WRITE_EXTERNAL_STORAGE);
        int cameraStorageState = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission
                .CAMERA);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // permissions are granted; a single denial gives -1.
        return readStorageState + writeStorageState + cameraStorageState == PackageManager.PERMISSION_GRANTED;

    }

    public void requestMediaPermissions() {
        int readStorageState = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission
                .READ_EXTERNAL_STORAGE);
        int writeStorageState = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission
                .WRITE_EXTERNAL_STORAGE);
        int cameraStorageState = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission
                .CAMERA);
        // check whether permissons are present or not
        if (readStorageState + writeStorageState + cameraStorageState != PackageManager.PERMISSION_GRANTED) {
            // check whether a rationale should be shown for any of the permissions
            if ((ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest
                    .permission.READ_EXTERNAL_STORAGE)) || (requireActivity().shouldShowRequestPermissionRationale(Manifest
                    .permission.WRITE_EXTERNAL_STORAGE)) || (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission
                    .CAMERA))) {

                // show the custom snackbar
                Snackbar snackBar = Snackbar.make(
                        requireActivity().findViewById(android.R.id.content), R.string.PERMISSION_SNACK_BAR_MSG,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("ENABLE", view ->
                                requestPermissions(new String[]{Manifest.permission
                                        .READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                        .CAMERA}, 2345));
                // The snackbar stays until it is dismissed; its ENABLE action asks for the same
                // three permissions with code 2345.
                snackBar.show();
            } else {
                // ask permission
                requestPermissions(new String[]{Manifest.permission
                        .READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .CAMERA}, 2345);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for 2345 are handled; an empty grantResults, as a cancelled request gives,
        // does nothing.
        if (requestCode == 2345 && grantResults.length > 0) {
            // With media access granted, step 1 opens the camera and step 2 opens the crop
            // activity. Step 3 always fails this test and falls through to the location check.
            // With media access granted, -1 or 0 does nothing.
            if (hasMediaPermissions() && pendingPermissionRequest < 3) {
                if (pendingPermissionRequest == 1) {
                    openCamera();
                } else if (pendingPermissionRequest == 2) {
                    startActivityForResult(new Intent(requireActivity(), CropImgActivity.class), 1235);
                }
            } else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission
                    .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && pendingPermissionRequest == 3) {
                requestLocationSettings();
            } else {
                // Reached in every other case, for example step 1 or 2 without media access, or
                // step 3 without fine location.
                Toast.makeText(requireActivity(), "Please give permissions", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void openCamera() {
        String saveDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/picFolder/";
        File dir = new File(saveDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // random name for the photo taken by the camera activity
        String fileName = AnimUtils.randomString(6);
        // The name is six random characters plus ".jpg", inside Pictures/picFolder/.
        fileName = saveDirPath + fileName + ".jpg";
        File intentFile = new File(fileName);

        try {
            // Creates the empty target file first; a failure is only logged, and the intent is
            // still sent.
            boolean val = intentFile.createNewFile();
        } catch (IOException e) {
            Log.e("dsfhksdjdsf", "this is exception " + e.getMessage());
        }
        cameraImageUri = Uri.fromFile(intentFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(requireActivity(), getString(R.string.camera_file_provider_name), intentFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        startActivityForResult(intent, 1353);
    }

    public void requestLocationSettings() {
        // Checks that device settings allow a high-accuracy request at a 10 s interval with a 5 s
        // fastest interval; the actual updates in requestLocationUpdates use their own request.
        mSettingsClient = LocationServices.getSettingsClient(requireActivity());
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();

        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(requireActivity(), new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(logTag, "All location settings are satisfied.");
                        Log.e("sdfjdskfs", "mSettingsClient");
                        // Settings are satisfied, so location updates start.
                        requestLocationUpdates(EditTellFragment.this);
                    }
                })
                .addOnFailureListener(requireActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast assumes the failure is an ApiException.
                        int statusCode = ((ApiException) e).getStatusCode();
                        // RESOLUTION_REQUIRED shows the system dialog through the activity with
                        // code 2542, and this fragment's onActivityResult has no branch for 2542.
                        // Status codes other than these two are ignored.
                        if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            Log.i(logTag, "Location settings are not satisfied. Attempting to upgrade location settings ");
                            try {
                                ((ResolvableApiException) e).startResolutionForResult(requireActivity(), 2542);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.i(logTag, "PendingIntent unable to execute request.");
                            }
                        } else if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                            String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                            Log.e(logTag, errorMessage);
                            Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // Static entry points used by the listener classes of this screen.
    public static void hideUserProfileStatic(EditTellFragment fragment) {
        fragment.closeUserProfile();
    }

    public static boolean hasMediaPermissionsStatic(EditTellFragment fragment) {
        return fragment.hasMediaPermissions();
    }

    public static boolean hasLocationPermission(EditTellFragment fragment) {
        return ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission
                .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    // Collects the typed "@" tag text and highlights it in the post content.
    public static void applyMentionSpans(EditTellFragment fragment, String typedText, int start, int end) {
        // An empty typedText counts as a deletion and drops the last character of currentTagText.
        // Alphanumeric text is appended and the list is shown, and anything else leaves the tag
        // unchanged. Example: for tag "ab", "" gives "a", "c" gives "abc" and "-" keeps "ab".
        try {
            if (typedText.length() == 0) {
                if (fragment.currentTagText.length() > 0) {
                    fragment.currentTagText = fragment.currentTagText.substring(0, fragment.currentTagText.length() - 1);
                }
            } else if (fragment.isAlphanumeric(typedText)) {
                fragment.currentTagText = fragment.currentTagText + typedText;
                fragment.binding.recyclerList.setVisibility(View.VISIBLE);
            }
            if (fragment.currentTagText.length() == 0) {
                fragment.binding.recyclerList.setVisibility(View.GONE);
                fragment.atRateStartIndex = 0;
            }
            Log.e("gghfgfgsdsdfdf", " startChar inside hashtag comming " + fragment.currentTagText);
            Log.e("gghfgfgsdsdfdf", " startChar inside hashtag comming " + typedText);
            // && binds tighter than ||, so the spans are set for non-empty alphanumeric text or
            // for "@" itself; EXCLUSIVE_EXCLUSIVE keeps later typing at either edge outside the
            // spans.
            if (typedText.length() > 0 && fragment.isAlphanumeric(typedText) || typedText.equals("@")) {
                fragment.postContentSpannable.setSpan(new ForegroundColorSpan(fragment.getResources()
                        .getColor(R.color.primary_600)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fragment.postContentSpannable.setSpan(new BackgroundColorSpan(fragment.getResources()
                        .getColor(R.color.grey_200)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kdshfsfsd");
        }
    }

    // Collects the typed "#" tag text and highlights it in the post content.
    public static void applyHashTagSpans(EditTellFragment fragment, String typedText, int start, int end) {
        // The rules are the same as in applyMentionSpans, but for "#". Here hashTagStartIndex
        // resets and tell_red is used.
        try {
            if (typedText.length() == 0) {
                if (fragment.currentTagText.length() > 0) {
                    fragment.currentTagText = fragment.currentTagText.substring(0, fragment.currentTagText.length() - 1);
                }
            } else if (fragment.isAlphanumeric(typedText)) {
                fragment.currentTagText = fragment.currentTagText + typedText;
                fragment.binding.recyclerList.setVisibility(View.VISIBLE);
            }
            if (fragment.currentTagText.length() == 0) {
                fragment.hashTagStartIndex = 0;
                fragment.binding.recyclerList.setVisibility(View.GONE);
            }
            Log.e("gghfgfgsdsdfdf", " startChar inside hashtag comming " + fragment.currentTagText);
            Log.e("gghfgfgsdsdfdf", " startChar inside hashtag comming " + typedText);
            if (typedText.length() > 0 && fragment.isAlphanumeric(typedText) || typedText.equals("#")) {
                fragment.postContentSpannable.setSpan(new ForegroundColorSpan(fragment.getResources()
                        .getColor(R.color.tell_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fragment.postContentSpannable.setSpan(new BackgroundColorSpan(fragment.getResources()
                        .getColor(R.color.grey_200)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), "kdshfsfsd");
        }
    }

    public static void requestLocationUpdates(EditTellFragment fragment) {
        // Both coordinates above 0 mean a location was already received, so only the updates are
        // stopped. A coordinate of 0 or below, which includes the starting value and any western
        // or southern position, takes the request path.
        if (fragment.latitude > 0 && fragment.longitude > 0) {
            if (fragment.fusedLocationClient != null && fragment.latitude > 0) {
                fragment.fusedLocationClient.removeLocationUpdates(fragment.locationCallback);
            }
        } else {
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for high-accuracy updates every 2 s and at most every 1 s; locationCallback
            // removes them after its first result.
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(1000);
            // Updates are delivered on the calling thread's looper, which is the main thread when
            // this is called from the settings success listener.
            fragment.locationLooper = Looper.myLooper();
            // Without fine location permission nothing is requested and the method returns.
            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.
                    ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d("jsklsdsdf", "getLocation: stopping the location service. return");

                return;
            }
            Log.d("jsklsdsdf", "getLocation: getting location information. fetching");
            fragment.fusedLocationClient.requestLocationUpdates(locationRequest, fragment.locationCallback, fragment.locationLooper);

            // The last known location is requested too; LocationSuccessListener2 and
            // LocationFailureListener handle that result.
            fragment.fusedLocationClient.getLastLocation().addOnSuccessListener(new LocationSuccessListener2(fragment)).addOnFailureListener(new LocationFailureListener(fragment));
        }
    }

    public static void submitTell(EditTellFragment fragment) {
        // Both lists are cleared first, so each call rebuilds them from the current text.
        fragment.hashTagsFound.clear();
        fragment.atRateTagsFound.clear();
        String tagValue = fragment.binding.searchInput.getText().toString();
        // Works word by word after splitting on runs of whitespace.
        String[] tagsList = tagValue.split("\\s+");
        for (int i = 0; i < tagsList.length; i++) {
            // A word containing "#" is read only for hash tags, even if it also contains "@".
            if(tagsList[i].contains("#"))
            {
                // Index 0 is the text before the first "#", so the loop starts at 1; for
                // "hi#Travel,#food" the pieces are "hi", "Travel," and "food".
                String[] hashTags = tagsList[i].split("#");
                for (int j = 1; j < hashTags.length; j++) {
                    AppUtils.logValue(AppUtils.newBuilder("after tag split string is "),hashTags[j], "ksdjfhjskf");
                    // Splitting on the empty string yields one-character strings, and blank
                    // entries are skipped.
                    String[] tagLetters = hashTags[j].split("");
                    String finalTag = "";
                    Log.e("skdfhjsfjdds", "before tag length " + tagLetters.length + " final tag " + finalTag);
                    for (int k = 0; k < tagLetters.length; k++) {
                        if (tagLetters[k].trim().length() > 0) {
                            String singleTag = tagLetters[k];
                            Log.e("skdfhjsfjdds", "singleTag " + singleTag + "current final tag " + finalTag);
                            // Characters are collected up to the first one that is not a letter,
                            // digit or "_", so "Travel," yields "Travel".
                            if(fragment.isAlphanumeric(singleTag))
                            finalTag=AppUtils.appendString(finalTag,singleTag);
                            else
                                break;
                        }
                    }

                    Log.e("skdfhjsfjdds", "after tag length " + tagLetters.length + " final tag " + finalTag);
                    // A tag is kept only if it is 1 to 32 characters long, and it is stored in
                    // lower case, so "Travel" becomes "travel"; the same tag typed twice is added
                    // twice.
                    if (finalTag.trim().length() > 0 && finalTag.trim().length() < 33) {
                        fragment.hashTagsFound.add(finalTag.toLowerCase());
                    }
                }
            }
            else if(tagsList[i].contains("@"))
            {
                // The same scan runs for "@" tags, but with no length limit and with the case
                // kept.
                String[] atTags = tagsList[i].split("@");
                for (int j = 1; j < atTags.length; j++) {
                    AppUtils.logValue(AppUtils.newBuilder("after tag split string is "),atTags[j], "ksdjfhjskf");
                    String[] tagLetters = atTags[j].split("");
                    String finalTag = "";
                    for (int k = 0; k < tagLetters.length; k++) {
                        if (tagLetters[k].trim().length() > 0) {
                            String singleTag = tagLetters[k];
                            Log.e("skdfhjsfjdds", "singleTag " + singleTag + "current final tag " + finalTag);
                            if(fragment.isAlphanumeric(singleTag))
                                finalTag=AppUtils.appendString(finalTag,singleTag);
                            else
                                break;
                        }
                    }

                    if(finalTag.trim().length()>0)
                    {
                        fragment.atRateTagsFound.add(finalTag);
                    }
                }
            }
        }
        Log.e("kjdfhsskf","adding data to server");
        // Fields written to the post document; SetOptions.merge below leaves fields that are not
        // in this map as they are.
        Map<String, Object> newPostLocalMap = new HashMap<>();
        newPostLocalMap.put("tellPostId", fragment.tellPostId);
        newPostLocalMap.put("tell_text_content", fragment.binding.searchInput.getText().toString());
        newPostLocalMap.put("tell_added_user_name", fragment.userSession.getUserName());
        newPostLocalMap.put("tell_added_user_handel_id", fragment.userSession.getUserHandleId());
        newPostLocalMap.put("tell_added_user_image",  fragment.userSession.getUserImage());
        // The list object itself goes into the map, with whatever URLs it holds at this moment.
        newPostLocalMap.put("tell_media_list", fragment.mediaUrlList);
        // The server sets the update time when it applies the write.
        newPostLocalMap.put("tellUpdatedTimeStamp", FieldValue.serverTimestamp());
        newPostLocalMap.put("tell_status_message", "Your voice submitted successfully, It will live soon.");
        newPostLocalMap.put("tell_status", 1);
        // "all" is added when absent, so every saved post carries at least that tag.
        if(!fragment.hashTagsFound.contains("all"))
            fragment.hashTagsFound.add("all");
        newPostLocalMap.put("hash_tag_list", fragment.hashTagsFound);
        newPostLocalMap.put("tell_tag_people_list", fragment.atRateTagsFound);

        // Location updates stop and the client is dropped before the write, so onDestroyView's
        // null check then skips the removal.
        if (fragment.fusedLocationClient != null) {
            fragment.fusedLocationClient.removeLocationUpdates(fragment.locationCallback);
            fragment.fusedLocationClient = null;
        }

        // Written to TellBharat under the post's existing id, so the edit updates the same
        // document; TellPostCompleteListener handles the outcome.
        fragment.firestore.collection("TellBharat").document(fragment.tellPostId).set(newPostLocalMap, SetOptions.merge()).addOnCompleteListener(new TellPostCompleteListener(fragment));
    }

    public static void uploadVideo(EditTellFragment fragment) {
        // Uploads the fixed transcode output file, so compressVideo must have finished writing it
        // first.
        File file = new File(fragment.videoFilePath);
        Uri uri = Uri.fromFile(file);
        Log.e("jshdfjksss", "this is video uri file name " + uri);
        String nameUniqueId = AnimUtils.randomString(8);
        // tellPostId must be at least 8 characters long or substring throws. The object name joins
        // the first 8 characters of the post id, the result of AnimUtils.randomString(8), "_" and the local file
        // name. The folder name is the same one onViewCreated looks for to mark media as video.
        StorageReference riversRef = FirebaseStorage.getInstance().getReference().child(AppUtils.newBuilder("videoFile/tellappSerQ38videos/").append(fragment.tellPostId.substring(0, 8)).append(nameUniqueId).append("_").append(uri.getLastPathSegment()).toString());
        StorageTask<UploadTask.TaskSnapshot> uploadTask = riversRef.putFile(uri);
        // Failure and success listeners go on the upload; the continuation is given the reference,
        // and VideoUploadCompleteListener2 receives the result of that follow-up task.
        uploadTask.addOnFailureListener(new EditTellSaveFailureListener(fragment)).addOnSuccessListener(new ImageUploadSuccessListener(fragment));

        Task<Uri> urlTask = uploadTask.continueWithTask(new VideoUploadContinuation(fragment, riversRef)).addOnCompleteListener(new VideoUploadCompleteListener2(fragment));
    }

}
