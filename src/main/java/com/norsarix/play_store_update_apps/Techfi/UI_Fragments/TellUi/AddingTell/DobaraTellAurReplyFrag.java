/*
 * Composes a new tell that quotes an existing one, either as a re-tell or as a reply, and writes
 * it to Firestore. onViewCreated reads the arguments, draws the quoted tell in a second list,
 * loads tag suggestions from Firestore and the Realtime Database, and gives each clickable view a
 * listener class that calls back into the public fields and static helpers here. Picked images are
 * cropped and uploaded at once, while picked videos of up to 30 seconds are re-encoded to
 * videoFilePath and then uploaded by onProcessingSuccess. An optional single location fix fills
 * latitude and longitude. submitTell then parses #tags and @ids from the text and writes the
 * document under newTellId, taking media URLs from uploadedMediaUrls and mediaUrlList.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.UserSession;
import app.binding.VideoListBinding;
import app.tell.adapter.TagSuggestionAdapter;
import app.tell.adapter.TellAdapter;
import app.tell.adapter.TellMediaAdapter;
import app.tell.listeners2.AnimateOutClickListener;
import app.tell.listeners2.DismissClickListener;
import app.tell.listeners2.DobaraPostClickListener;
import app.tell.listeners2.DobaraRevealClickListener;
import app.tell.listeners2.DobaraSubmitClickListener;
import app.tell.listeners2.DobaraTellClickListener;
import app.tell.listeners2.DobaraTellCompleteListener2;
import app.tell.listeners2.DobaraTellDownloadListener;
import app.tell.listeners2.DobaraTellEmptyClickListener;
import app.tell.listeners2.DobaraTellFailureListener;
import app.tell.listeners2.DobaraTellImagePickClickListener;
import app.tell.listeners2.DobaraTellUploadSuccessListener;
import app.tell.listeners2.DobaraToggleClickListener;
import app.tell.listeners2.ErrorLogFailureListener;
import app.tell.listeners2.HashTagTextWatcher;
import app.tell.listeners2.HashTagsValueListener2;
import app.tell.listeners2.ImageUploadContinuation;
import app.tell.listeners2.ListenerRemovalTask;
import app.tell.listeners2.LocationFetchClickListener;
import app.tell.listeners2.PostActionClickListener;
import app.tell.listeners2.ReplyUploadHandler;
import app.tell.listeners2.RetryActionClickListener;
import app.tell.listeners2.StopLocationDismissClickListener;
import app.tell.listeners2.UniqueIdsLoadListener;
import app.tell.listeners2.UploadSuccessListener;
import app.tell.listeners2.VideoPickClickListener;
import app.tell.listeners2.VideoUploadCompleteListener;
import app.tell.listeners2.VideoUploadContinuation;
import app.util.AnimUtils;
import app.util.AppUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TagSuggestionModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellMediaModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.Tools.CropImage.CropImgActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Re-tells (isdobaratell true) or replies to (false) the tell of the "tell_post" argument: the
 * quoted tell shows under the new text, and the new tell points at it. Its parts are the listeners
 * of app.tell.listeners2 typed on this screen.
 */
public class DobaraTellAurReplyFrag extends Fragment {

    /**
     * Static, so its value is shared by every instance and outlives this fragment.
     */
    public static boolean isSendComplete;

    public VideoListBinding binding;
    public NavController navController;
    public FirebaseFirestore firestore;
    public UserSession userSession;
    /**
     * Taken when the field is initialised, before onViewCreated runs, so the trending-tags query
     * can use it right away.
     */
    public FirebaseDatabase trendingTagsDatabase = FirebaseDatabase.getInstance();
    public AlertDialog alertDialog;
    public TellPostModel quotedTell;
    // The id of the quoted tell; the new tell's id is newTellId.
    public String tellPostId;
    public String newTellId;
    public String adminTopic;
    public boolean isDobara;
    // A re-tell may go without text of its own; a reply needs some.
    public boolean hasContent;
    public boolean isLoading = false;
    public String currentDateTag;

    public double latitude = 0.0;
    public double longitude = 0.0;
    public boolean isSharingNearby = false;
    public FusedLocationProviderClient locationClient;
    /**
     * Serves both the settings-driven request and requestLocationUpdates; the same instance must
     * be passed to removeLocationUpdates for the removal to match.
     */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest fix in the batch is kept.
            Location location = locationResult.getLastLocation();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (locationClient != null) {
                // Updates stop after the first result, so at most one fix is stored per request.
                locationClient.removeLocationUpdates(locationCallback);
            }
        }
    };

    public boolean isRevealed = false;
    public int hashTagCount = 0;
    public int atRateCount = 0;
    public String pendingTag = "";
    public String currentTagPrefix = "";
    public Pattern tagPattern = Pattern.compile("[^A-Za-z0-9_]");
    public String logTag = "dobaratellaurreplyfrag";
    public Spannable postContentSpannable;
    public ArrayList<HashTagsModel> hashTagModels = new ArrayList<>();
    public ArrayList<String> hashTagSuggestions = new ArrayList<>();
    public ArrayList<String> uniqueIdList = new ArrayList<>();
    public ArrayList<String> hashTagList = new ArrayList<>();
    public ArrayList<String> atRateTagList = new ArrayList<>();
    public TagSuggestionAdapter tagSuggestionAdapter;

    public ArrayList<TellMediaModel> tellMediaList = new ArrayList<>();
    public TellMediaAdapter tellMediaAdapter;
    public ArrayList<String> mediaUrlList = new ArrayList<>();
    public ArrayList<String> uploadedMediaUrls = new ArrayList<>();
    /**
     * The same list object as mediaUrlList, so an addition through either name shows in both.
     */
    public ArrayList<String> uploadedUrls = mediaUrlList;
    public Uri downloadUri;
    public Uri pendingUploadRef;
    public Uri cameraImageUri;
    public Uri editingTell;
    /**
     * Cropped image URIs go here and picked video URIs go to mediaUris.
     */
    public ArrayList<Uri> selectedMedia = new ArrayList<>();
    public ArrayList<Uri> mediaUris = new ArrayList<>();
    /**
     * A fixed path, so each new compression writes over the previous output file.
     */
    public String videoFilePath;
    /**
     * Stays -1 until a listener sets it, and then neither media branch in
     * onRequestPermissionsResult runs.
     */
    public int pendingAction = -1;

    public boolean hasImageMedia = false;
    public boolean hasVideoMedia = false;
    public boolean isImageUploaded = false;
    public boolean isUploadComplete = false;
    public boolean isVideoReady = false;
    public boolean isUploadDone = false;
    public boolean isVideoRemoved = false;
    public boolean pendingSubmit = false;

    public DobaraTellAurReplyFrag() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed; passing true enables it at once.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showDiscardDialog();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoListBinding.bind(inflater.inflate(R.layout.fragment_edit_tell, container, false));
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both players are paused: the composer's own media strip and the quoted tell's list.
        binding.videoList.pausePlayer();
        binding.secondVideoList.pausePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.videoList.releasePlayer();
        binding.secondVideoList.releasePlayer();
        // Stops any pending request so the callback no longer writes into this fragment after its
        // view is gone.
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userSession = new UserSession(requireActivity());
        firestore = FirebaseFirestore.getInstance();
        navController = Navigation.findNavController(view);
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        quotedTell = (TellPostModel) requireArguments().getSerializable("tell_post");
        isDobara = requireArguments().getBoolean("isdobaratell");
        // A re-tell starts with hasContent true, while a reply starts false and must gain content
        // before it counts as filled.
        hasContent = isDobara;
        tellPostId = quotedTell.getTellPostId();
        // The new tell's id is fixed for this screen, so repeated submits write to the same
        // TellBharat document; onProcessingSuccess also uses its first 8 characters in video
        // names.
        newTellId = AnimUtils.randomString(20);
        adminTopic = newTellId;

        binding.durationText.setText(getString(isDobara ? R.string.compose_retell_of : R.string.compose_reply_to, quotedTell.getTell_added_user_handel_id()));
        binding.durationText.setVisibility(View.VISIBLE);
        binding.secondVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The quoted tell is wrapped in a one-element list so the regular tell adapter can draw it
        // under the composer.
        binding.secondVideoList.setAdapter(new TellAdapter(this, false, new ArrayList<>(Collections.singletonList(quotedTell))));
        binding.secondVideoList.setVisibility(View.VISIBLE);

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        tagSuggestionAdapter = new TagSuggestionAdapter(this, new ArrayList<>());
        binding.recyclerList.setAdapter(tagSuggestionAdapter);
        binding.recyclerList.setVisibility(View.GONE);
        binding.videoList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tellMediaAdapter = new TellMediaAdapter(tellMediaList, getActivity(), this);
        binding.videoList.setAdapter(tellMediaAdapter);

        File videoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "tell/data");
        videoDirectory.mkdirs();
        // The directory is created before the path is used, because the re-encoded video is
        // written to this file.
        videoFilePath = new File(videoDirectory, "tell_video.mp4").getAbsolutePath();

        // Keeps the live Editable of the input, so spans set through postContentSpannable colour
        // the text on screen.
        postContentSpannable = binding.searchInput.getText();
        binding.searchInput.addTextChangedListener(new HashTagTextWatcher(this));

        // The 5 most recently updated unique ids feed the "@" suggestions read in
        // filterTagSuggestions.
        Query taglistQuery = firestore.collection("UsersUniqueId").orderBy("update_time_stamp", Query.Direction.DESCENDING).limit(5);
        taglistQuery.get().addOnCompleteListener(new UniqueIdsLoadListener(this)).addOnFailureListener(new ErrorLogFailureListener(this));
        DatabaseReference trendingTagsReference = trendingTagsDatabase.getReference("TrendingHashTags");
        HashTagsValueListener2 hashTagsValueListener = new HashTagsValueListener2(this);
        trendingTagsReference.orderByChild("last_used_time").limitToLast(50).addValueEventListener(hashTagsValueListener);
        // The trending-tags listener is handed to ListenerRemovalTask together with its reference
        // after 4000 ms; the no-argument Handler posts on the looper of the thread that runs
        // onViewCreated.
        new Handler().postDelayed(new ListenerRemovalTask(this, hashTagsValueListener, trendingTagsReference), 4000);

        binding.searchIcon.setOnClickListener(new RetryActionClickListener(this));
        binding.titleText.setOnClickListener(new PostActionClickListener(this));
        binding.dividerBottom.setOnClickListener(new AnimateOutClickListener(this));
        binding.emptyText.setOnClickListener(new LocationFetchClickListener(this));
        binding.subtitleText.setOnClickListener(new DobaraPostClickListener(this));
        binding.actionLayout.setOnClickListener(new DobaraSubmitClickListener(this));
        binding.backIcon.setOnClickListener(new DobaraToggleClickListener(this));
        binding.searchBar.setOnClickListener(new DobaraRevealClickListener(this));
        binding.bottomLayout.setOnClickListener(new VideoPickClickListener(this));
        binding.footerLayout.setOnClickListener(new DobaraTellClickListener(this));
        binding.listLayout.setOnClickListener(new DobaraTellImagePickClickListener(this));
        binding.searchContainer.setOnClickListener(new DobaraTellEmptyClickListener(this));
    }

    /**
     * Asks before leaving; with the media options open, back closes them instead.
     */
    public void showDiscardDialog() {
        // While the media options are open, back only closes them, so the discard dialog shows
        // only when they are closed.
        if (isRevealed) {
            closeUserProfile();
            return;
        }
        View dialogLayout = getLayoutInflater().inflate(R.layout.onback_press_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(dialogLayout).create();
        // Not cancelable, so only the two buttons can close the dialog.
        dialog.setCancelable(false);
        dialogLayout.findViewById(R.id.cancle).setOnClickListener(new StopLocationDismissClickListener(this, dialog));
        dialogLayout.findViewById(R.id.delete).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
        AnimUtils.hideKeyboard(requireActivity());
    }

    public final void closeUserProfile() {
        isRevealed = false;
        // Distance from the parent's origin to the view's far corner: for width 300, height 400 at
        // x 0 and y 0 it is hypot(300, 400) = 500.
        float finalRadius = (float) Math.hypot(binding.contentLayout.getWidth() + binding.contentLayout.getX(), binding.contentLayout.getHeight() + binding.contentLayout.getY());
        // The centre passed is the view's own position rounded to whole pixels, alongside 500 and
        // the radius, then 0.
        AnimUtils.circularHide(binding.contentLayout, Math.round(binding.contentLayout.getX()), Math.round(binding.contentLayout.getY()), 500, finalRadius, 0.0F);
    }

    public boolean isGpsEnabled() {
        // Reads the comma-separated list of allowed providers; a null setting counts as GPS off.
        String provider = Settings.System.getString(requireActivity().getContentResolver(), Settings.System.LOCATION_PROVIDERS_ALLOWED);
        return provider != null && provider.contains("gps");
    }

    public final boolean isAlphanumeric(String str) {
        // The whole string must match and "+" needs at least one character, so an empty string
        // returns false.
        return Pattern.matches("[a-zA-Z0-9_]+", str);
    }

    public void filterTagSuggestions(String charText) {
        // A lone prefix gives an empty search text, and since contains("") is true, every stored
        // tag of that kind is listed.
        String searchText = charText.equals("#") || charText.equals("@") ? "" : charText.toLowerCase();
        ArrayList<TagSuggestionModel> tempTagList = new ArrayList<>();
        if (currentTagPrefix.equals("#")) {
            for (String tag : hashTagSuggestions) {
                if (tag.toLowerCase().contains(searchText)) {
                    tempTagList.add(new TagSuggestionModel(tag, "", currentTagPrefix));
                }
            }
        } else if (currentTagPrefix.equals("@")) {
            for (String tag : uniqueIdList) {
                if (tag.toLowerCase().contains(searchText)) {
                    tempTagList.add(new TagSuggestionModel("", tag, currentTagPrefix));
                }
            }
        }
        // An empty input always hides the list. Because && binds tighter than ||, the list
        // otherwise shows when there are matches and a real search text, or when just "#" or "@"
        // was typed.
        if (AppUtils.textLength(binding.searchInput) <= 0) {
            binding.recyclerList.setVisibility(View.GONE);
        } else if (tempTagList.size() > 0 && searchText.length() > 0 || charText.equals("#") || charText.equals("@")) {
            binding.recyclerList.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerList.setVisibility(View.GONE);
        }
        // The adapter is refreshed even when the list is hidden, so it always holds the latest
        // filter result.
        tagSuggestionAdapter.updateTagList(tempTagList);
    }

    /**
     * Replaces the tag being typed at the end of the text with the picked one.
     */
    public void onTagSuggestionSelected(String pickedText) {
        // Runs only while a tag is being typed, so a tap with nothing pending leaves the text
        // unchanged.
        if (pendingTag.length() > 0 || currentTagPrefix.length() > 0) {
            // The pending tag sits at the end of the text: for "hi #fo" (length 6) with pendingTag
            // "fo", startIndex is 4, and only "fo" is replaced.
            int startIndex = AppUtils.textLength(binding.searchInput) - pendingTag.length();
            binding.searchInput.getText().replace(startIndex, binding.searchInput.getText().length(), pickedText);
            pendingTag = "";
            // All tag state is reset so the next typed prefix starts a fresh tag.
            hashTagCount = 0;
            atRateCount = 0;
            currentTagPrefix = "";
            binding.recyclerList.setVisibility(View.GONE);
        }
    }

    public void selectMediaAt(int index) {
        binding.videoList.playMediaAt(index, "");
    }

    public final boolean hasMediaPermissions() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the three checks is 0
        // only when all three are granted.
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestMediaPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // With a rationale due, the request waits behind a Snackbar whose action asks again;
        // otherwise it is asked at once. Both use code 2345, which onRequestPermissionsResult
        // checks.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content), R.string.PERMISSION_SNACK_BAR_MSG, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ENABLE, view -> requestPermissions(permissions, 2345)).show();
        } else {
            requestPermissions(permissions, 2345);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // pendingAction: 1 the camera, 2 the gallery; a location grant checks the settings.
        if (requestCode == 2345 && grantResults.length > 0) {
            // The permissions are checked again rather than read from grantResults, so all three
            // must now be held.
            if (hasMediaPermissions() && pendingAction == 1) {
                openCamera();
            } else if (hasMediaPermissions() && pendingAction == 2) {
                // Gallery choice: the crop screen starts without "selected_uri" and returns
                // through request code 1235 like the camera path.
                startActivityForResult(new Intent(requireActivity(), CropImgActivity.class), 1235);
            } else if (hasLocationPermission(this)) {
                requestLocationSettings();
            }
        }
    }

    public final void openCamera() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picFolder");
        dir.mkdirs();
        File intentFile = new File(dir, AnimUtils.randomString(6) + ".jpg");
        try {
            // The empty file is created first so FileProvider can hand the camera a content URI
            // for an existing file; a failure is only logged.
            intentFile.createNewFile();
        } catch (IOException e) {
            Log.e(logTag, "this is exception " + e.getMessage());
        }
        // The file URI is kept because the 1353 result reads cameraImageUri instead of the
        // returned intent.
        cameraImageUri = Uri.fromFile(intentFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority comes from a string resource and must equal the FileProvider authority
        // declared for the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireActivity(), getString(R.string.camera_file_provider_name), intentFile));
        startActivityForResult(intent, 1353);
    }

    public void requestLocationSettings() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // When settings already allow a high-accuracy request, updates start directly; a
        // resolvable failure shows the system dialog under code 2542.
        LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
                .addOnSuccessListener(requireActivity(), response -> requestLocationUpdates(this))
                .addOnFailureListener(requireActivity(), e -> {
                    // Other failures, and a resolvable failure with another status, are ignored,
                    // so no location is collected.
                    if (e instanceof ResolvableApiException && ((ApiException) e).getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(requireActivity(), 2542);
                        } catch (IntentSender.SendIntentException sie) {
                            Log.i(logTag, "PendingIntent unable to execute request.");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23422 && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedVideoUri = data.getData();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(requireActivity(), selectedVideoUri);
            // The duration is in milliseconds and integer division truncates: 30999 ms gives 30
            // and is accepted, while 31000 ms gives 31 and is refused.
            long videoLengthInSec = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            try {
                // Release errors are only logged, so the video is still handled after the duration
                // has been read.
                retriever.release();
            } catch (Exception e) {
                Log.e(logTag, "this is exception " + e.getMessage());
            }
            if (videoLengthInSec <= 30) {
                hasVideoMedia = true;
                // The video is listed in the strip straight away, before its re-encoding finishes.
                isVideoReady = false;
                editingTell = selectedVideoUri;
                mediaUris.add(selectedVideoUri);
                tellMediaList.add(new TellMediaModel(selectedVideoUri.toString(), true));
                tellMediaAdapter.notifyDataSetChanged();
                // The arguments ask for the picked file to be re-encoded to 240x352 with libx264,
                // the ultrafast preset and CRF 22, with audio copied unchanged, and "-y"
                // overwrites videoFilePath.
                String[] cmd = {"-y", "-i", AnimUtils.getPathFromUri(requireActivity(), selectedVideoUri), "-s", "240x352",
                        "-c:v", "libx264", "-preset", "ultrafast", "-crf", "22", "-c:a", "copy", videoFilePath};
                k.a.a.g_2.b(getActivity()).a(cmd, new ReplyUploadHandler(this));
            } else {
                Toast.makeText(requireActivity(), getString(R.string.ONLY_SORT_VIDEO_LESS_TEN30_SEC), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1353 && resultCode == Activity.RESULT_OK) {
            // The camera output goes through the crop screen before upload, and its result comes
            // back as request code 1235.
            Intent intent = new Intent(requireActivity(), CropImgActivity.class);
            intent.putExtra("selected_uri", cameraImageUri.toString());
            startActivityForResult(intent, 1235);
        } else if (requestCode == 1235 && data != null && data.getStringExtra("user_profile_img") != null) {
            Uri imageUri = Uri.fromFile(new File(data.getStringExtra("user_profile_img")));
            hasImageMedia = true;
            isImageUploaded = false;
            editingTell = imageUri;
            pendingUploadRef = imageUri;
            selectedMedia.add(imageUri);
            tellMediaList.add(new TellMediaModel(imageUri.toString(), imageUri.getLastPathSegment(), false));
            tellMediaAdapter.notifyDataSetChanged();
            // The storage name is the file's last path segment, so two files with the same name
            // map to the same storage object.
            StorageReference imageRef = FirebaseStorage.getInstance().getReference().child("tellALoud/tellAppSerQJ92Img/" + imageUri.getLastPathSegment());
            UploadTask uploadTask = imageRef.putFile(imageUri);
            // Failure and success listeners are attached to the upload itself, and a continuation
            // built with imageRef sends its own result to DobaraTellDownloadListener.
            uploadTask.addOnFailureListener(new DobaraTellFailureListener(this)).addOnSuccessListener(new DobaraTellUploadSuccessListener(this));
            uploadTask.continueWithTask(new ImageUploadContinuation(this, imageRef)).addOnCompleteListener(new DobaraTellDownloadListener(this));
        }
    }

    /**
     * These static helpers let the listener classes call the fragment's instance methods.
     */
    public static void hideUserProfileStatic(DobaraTellAurReplyFrag fragment) {
        fragment.closeUserProfile();
    }

    public static boolean hasMediaPermissionsStatic(DobaraTellAurReplyFrag fragment) {
        return fragment.hasMediaPermissions();
    }

    public static boolean hasLocationPermission(DobaraTellAurReplyFrag fragment) {
        // Only fine location is checked; holding coarse location alone returns false.
        return ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects the typed "@" id and colours it in the text.
     */
    public static void applyMentionSpans(DobaraTellAurReplyFrag fragment, String typedText, int start, int end) {
        applyTagSpans(fragment, typedText, start, end, "@", R.color.primary_600);
    }

    /**
     * Collects the typed "#" tag and colours it in the text.
     */
    public static void applyHashTagSpans(DobaraTellAurReplyFrag fragment, String typedText, int start, int end) {
        applyTagSpans(fragment, typedText, start, end, "#", R.color.tell_red);
    }

    public static void applyTagSpans(DobaraTellAurReplyFrag fragment, String typedText, int start, int end, String prefix, int color) {
        try {
            // An empty typedText stands for a deletion, so one character is dropped from the end
            // of the pending tag.
            if (typedText.length() == 0) {
                if (fragment.pendingTag.length() > 0) {
                    fragment.pendingTag = fragment.pendingTag.substring(0, fragment.pendingTag.length() - 1);
                }
            } else if (fragment.isAlphanumeric(typedText)) {
                // Only letters, digits and underscore extend the tag, and the suggestion list is
                // shown as it grows.
                fragment.pendingTag = fragment.pendingTag + typedText;
                fragment.binding.recyclerList.setVisibility(View.VISIBLE);
            }
            // Once the tag is empty, the list hides and only the counter for this prefix resets.
            if (fragment.pendingTag.length() == 0) {
                fragment.binding.recyclerList.setVisibility(View.GONE);
                if (prefix.equals("#")) {
                    fragment.hashTagCount = 0;
                } else {
                    fragment.atRateCount = 0;
                }
            }
            // Because && binds tighter than ||, colouring happens for a valid tag character or for
            // the prefix itself; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // uncoloured.
            if (typedText.length() > 0 && fragment.isAlphanumeric(typedText) || typedText.equals(prefix)) {
                fragment.postContentSpannable.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fragment.postContentSpannable.setSpan(new BackgroundColorSpan(fragment.getResources().getColor(R.color.grey_200)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            AppUtils.logError(e, AppUtils.newBuilder("this is error "), fragment.logTag);
        }
    }

    public static void requestLocationUpdates(DobaraTellAurReplyFrag fragment) {
        // With a fix already stored (both values above zero), any running request is stopped
        // instead of starting a new one.
        if (fragment.latitude > 0 && fragment.longitude > 0) {
            fragment.locationClient.removeLocationUpdates(fragment.locationCallback);
        } else if (hasLocationPermission(fragment)) {
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(1000);
            // Updates are asked every 2000 ms (no faster than 1000 ms) on the calling thread's
            // looper, and locationCallback stops them after the first result.
            fragment.locationClient.requestLocationUpdates(locationRequest, fragment.locationCallback, Looper.myLooper());
        }
    }

    /**
     * Once the video is compressed it is uploaded; the listener submits when submit is waiting.
     */
    public static void onProcessingSuccess(DobaraTellAurReplyFrag fragment) {
        // The re-encoded output at videoFilePath is what gets uploaded, not the originally picked
        // file.
        Uri uri = Uri.fromFile(new File(fragment.videoFilePath));
        // The name is the first 8 characters of newTellId, 8 random characters, "_" and the file
        // name, for example "abcdefgh" + "k3j9x2q1" + "_tell_video.mp4", so repeated uploads of
        // the fixed local file get distinct names.
        StorageReference videoRef = FirebaseStorage.getInstance().getReference().child(AppUtils.newBuilder("videoFile/tellappSerQ38videos/")
                .append(fragment.newTellId.substring(0, 8)).append(AnimUtils.randomString(8)).append("_").append(uri.getLastPathSegment()).toString());
        UploadTask uploadTask = videoRef.putFile(uri);
        uploadTask.addOnFailureListener(new DobaraTellFailureListener(fragment)).addOnSuccessListener(new UploadSuccessListener(fragment));
        // The continuation is built with videoRef, and its result goes to
        // VideoUploadCompleteListener.
        uploadTask.continueWithTask(new VideoUploadContinuation(fragment, videoRef)).addOnCompleteListener(new VideoUploadCompleteListener(fragment));
    }

    /**
     * Writes the new TellBharat document, which carries the quoted tell in other_tell_data;
     * #tags (1 to 32 characters, lower case, plus "all") and @ids are read from the text as
     * EditTellFragment does.
     */
    public static void submitTell(DobaraTellAurReplyFrag fragment) {
        // The lists are cleared first so a repeated submit does not pile up tags from an earlier
        // try.
        fragment.hashTagList.clear();
        fragment.atRateTagList.clear();
        for (String word : fragment.binding.searchInput.getText().toString().split("\\s+")) {
            // A word holding both signs is parsed only with "#".
            String prefix = word.contains("#") ? "#" : word.contains("@") ? "@" : null;
            if (prefix == null) {
                continue;
            }
            // Splitting on the prefix gives the text after each sign: "hi#Foo#bar!x" gives ["hi",
            // "Foo", "bar!x"], and index 0 is skipped because it comes before the first sign.
            String[] tags = word.split(prefix);
            for (int j = 1; j < tags.length; j++) {
                String finalTag = "";
                // The tag is built letter by letter and stops at the first character outside
                // letters, digits and underscore, so "bar!x" gives "bar".
                for (String letter : tags[j].split("")) {
                    if (!fragment.isAlphanumeric(letter)) {
                        break;
                    }
                    finalTag = AppUtils.appendString(finalTag, letter);
                }
                // Hash tags keep only 1 to 32 characters and are lower-cased, while @ids keep
                // their case and have no upper limit.
                if (prefix.equals("#") && finalTag.length() > 0 && finalTag.length() < 33) {
                    fragment.hashTagList.add(finalTag.toLowerCase());
                } else if (prefix.equals("@") && finalTag.length() > 0) {
                    fragment.atRateTagList.add(finalTag);
                }
            }
        }
        // "all" is added only when missing, so it appears once; other tags may repeat.
        if (!fragment.hashTagList.contains("all")) {
            fragment.hashTagList.add("all");
        }
        Map<String, Object> newPostMap = new HashMap<>();
        newPostMap.put("tellPostId", fragment.newTellId);
        newPostMap.put("tell_text_content", fragment.binding.searchInput.getText().toString());
        newPostMap.put("tell_added_user_id", fragment.userSession.getUserId());
        newPostMap.put("tell_added_user_name", fragment.userSession.getUserName());
        newPostMap.put("tell_added_user_handel_id", fragment.userSession.getUserHandleId());
        newPostMap.put("tell_added_user_image", fragment.userSession.getUserImage());
        // Entries from uploadedMediaUrls come first and are followed by those in mediaUrlList.
        ArrayList<String> mediaUrls = new ArrayList<>(fragment.uploadedMediaUrls);
        mediaUrls.addAll(fragment.mediaUrlList);
        newPostMap.put("tell_media_list", mediaUrls);
        newPostMap.put("tellAddedTimeStamp", FieldValue.serverTimestamp());
        newPostMap.put("tellUpdatedTimeStamp", FieldValue.serverTimestamp());
        newPostMap.put("tell_status_message", "Your voice submitted successfully, It will live soon.");
        newPostMap.put("tell_status", 1);
        newPostMap.put("hash_tag_list", fragment.hashTagList);
        newPostMap.put("tell_tag_people_list", fragment.atRateTagList);
        // The two flags are always opposite, set from the argument read in onViewCreated.
        newPostMap.put("has_dobara_tell", fragment.isDobara);
        newPostMap.put("has_reply_tell", !fragment.isDobara);
        // The whole quoted tell model is stored inside the new document.
        newPostMap.put("other_tell_data", fragment.quotedTell);
        // Without a fix, both coordinates are written as 0.0.
        newPostMap.put("latitude", fragment.latitude);
        newPostMap.put("longitude", fragment.longitude);
        // Location updates stop before the write so no further fix arrives after submitting.
        if (fragment.locationClient != null) {
            fragment.locationClient.removeLocationUpdates(fragment.locationCallback);
        }
        // merge with the fixed newTellId means a retry rewrites the same document instead of
        // creating another.
        fragment.firestore.collection("TellBharat").document(fragment.newTellId).set(newPostMap, SetOptions.merge()).addOnCompleteListener(new DobaraTellCompleteListener2(fragment));
    }
}
