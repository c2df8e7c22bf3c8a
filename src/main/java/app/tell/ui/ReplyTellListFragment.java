/*
 * Shows a paged, live-updating list of one user's reply posts from Firestore, plus a full-screen
 * preview that plays videos or shows images. onCreateView must build `binding` first, because
 * every other method reads views through it. onViewCreated then sets up navigation, Firestore, the
 * session and an adapter that shares the `tellPosts` list. onActivityCreated creates the view
 * model and player and calls loadReplies. loadReplies observes a query whose events reach
 * onTellEvent, which edits `tellPosts` and refreshes the adapter. The adapter's row actions call
 * back into the public methods for navigation, likes, sharing, reporting, deletion and media
 * preview.
 */
package app.tell.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.post.viewmodel.PostViewModel;

import app.base.UserSession;
import app.binding.ShimmerPlayerBinding;
import app.tell.adapter.TellAdapter;
import app.model.PostItem;
import app.tell.livedata.ReplyTellLiveData;
import app.post.callback.DefaultPostCallback;
import app.tell.activity.VideoPlayerActivity;
import app.util.AnimUtils;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the loaded posts, paging flags and preview-player state in public fields so the adapter,
 * listeners and runnables built with `this` can read and change them directly.
 */
public class ReplyTellListFragment extends Fragment {
    /**
     * Author whose reply posts are queried in loadReplies; it is also checked in openUserProfile
     * and saved across recreation in onSaveInstanceState.
     */
    public String userId;
    public PostViewModel viewModel;
    public FirebaseFirestore firestore;

    public TellAdapter adapter;

    public NavController navController;
    public UserSession userSession;
    /**
     * Chooses which navigation action set every navigate call uses: the profile-screen actions
     * when true, the main-screen actions otherwise.
     */
    public boolean isFromProfile;
    public ShimmerPlayerBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * The same list instance is passed to TellAdapter, so every add, remove or replace here must
     * be followed by an adapter notify call to show up on screen.
     */
    public List<TellPostModel> tellPosts = new ArrayList<>();
    /**
     * Set only by the swipe-refresh listener; it makes the next loadReplies ignore the last page
     * and cursor and build a fresh first-page query, then loadReplies clears it.
     */
    public boolean isRefreshing = false;
    /**
     * Empty playlist prepared in onActivityCreated so the player has a source before any preview
     * is opened; moveMediaIndex later prepares its own source instead.
     */
    public ConcatenatingMediaSource mediaSource;
    public SimpleExoPlayer player;
    public boolean isPrepared;
    public String youtubeVideoId = "";
    /**
     * URLs of the post currently shown in the preview; moveMediaIndex cycles through them.
     */
    public ArrayList<String> mediaUrls = new ArrayList<>();
    /**
     * Position in mediaUrls of the item on screen; -1 means nothing is selected yet, so the first
     * moveMediaIndex(true) lands on 0.
     */
    public int mediaIndex = -1;
    /**
     * Collects the first media URL of each added or modified post when it is a video, each URL at
     * most once.
     */
    public ArrayList<String> downloadingMedia = new ArrayList<>();
    /**
     * Counts the posts added to decide where ad placeholders go.
     */
    public int itemCounter = 0;

    /**
     * Sets the author and origin screen; onSaveInstanceState stores both so they survive
     * recreation.
     */
    public ReplyTellListFragment(String userId, boolean isFromProfile) {
        this.userId = userId;
        this.isFromProfile = isFromProfile;
    }

    /**
     * Public no-argument constructor used when the system recreates the fragment; onCreate then
     * restores userId and isFromProfile from the saved state.
     */
    public ReplyTellListFragment() {
    }

    /**
     * Whether the preview player was set to play when onPause ran, so onResume restarts it only in
     * that case.
     */
    private boolean resumePlayback;

    /**
     * Opens a confirm dialog only when the post's author matches the signed-in user, compared
     * ignoring case; for anyone else nothing happens.
     */
    public void showDeleteDialog(TellPostModel tellPostModel, int position) {
        if (tellPostModel.getTell_added_user_id().equalsIgnoreCase(userSession.getUserId())) {
            Activity activity = getActivity();
            try {
                AlertDialog.Builder dailog = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.on_delete_tell_confirm, null);
                TextView messageView = dialogView.findViewById(com.google.android.material.R.id.message);
                TextView closeBtnView = dialogView.findViewById(R.id.cancle);
                TextView deleteBtnView = dialogView.findViewById(R.id.delete);
                dailog.setView(dialogView);
                AlertDialog alertDialog = dailog.create();
                // Not cancelable, so the dialog closes only through its two buttons and not by
                // back press or outside taps.
                alertDialog.setCancelable(false);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                closeBtnView.setOnClickListener(new DismissPopupListener(this, alertDialog));
                // The delete listener gets the adapter position so it can act on the right row
                // after deleting.
                deleteBtnView.setOnClickListener(new DeleteTellListener2(this, alertDialog, tellPostModel, activity, position));
                alertDialog.show();

            } catch (Exception e) {
                Log.e("kjsdhfsdkf", "this is error " + e);
            }
        }

    }

    /**
     * Opens the re-tell-with-reply screen with the post and "isdobaratell" true; openTellReply
     * goes to the same destination with false.
     */
    public void openRetellWithReply(TellPostModel tellPostModel) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);
        bundle.putBoolean("isdobaratell", true);
        if (isFromProfile) {
            navController.navigate(R.id.action_viewProfileFragment_to_dobaraTellAurReplyFrag, bundle);
        } else {
            navController.navigate(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, bundle);
        }

    }


    /**
     * Passes the post to the edit screen, with the navigation action chosen by isFromProfile.
     */
    public void openEditTell(TellPostModel tellPostModel) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);
        if (isFromProfile) {
            navController.navigate(R.id.action_viewProfileFragment_to_editTellFragment, bundle);
        } else {
            navController.navigate(R.id.action_tellMainFragment_to_editTellFragment, bundle);
        }

    }

    /**
     * Each call schedules ShowEmptyStateRunnable for 10 seconds later, whether or not data
     * arrives. It then loads nothing when the last page is reached, unless a refresh is underway.
     * Otherwise it stores a query under "getReplyTellListLiveData" in the view model's callback
     * and observes a ReplyTellLiveData for it. For example, the first call builds the base query
     * for up to 6 posts; a later call with lastDocument set reuses that stored query with
     * startAfter(lastDocument) to get the next 6.
     */
    public final void loadReplies() {
        new Handler().postDelayed(new ShowEmptyStateRunnable(this), 10000);

        DefaultPostCallback repository = (DefaultPostCallback) viewModel.callback;
        LiveData<PostItem> tellPostItemLiveData;
        if (repository.isLastPage && !isRefreshing) {
            tellPostItemLiveData = null;
        } else {
            // Continue after the last loaded document unless the list is being refreshed
            if (repository.lastDocument != null && !isRefreshing) {
                HashMap<String, Query> queryMap = repository.queryMap;
                queryMap.put("getReplyTellListLiveData",
                        queryMap.get("getReplyTellListLiveData").startAfter(repository.lastDocument));
            } else {
                // First page or refresh: only posts marked as having a reply and written by
                // userId, newest first, six at a time.
                repository.queryMap.put("getReplyTellListLiveData",
                        repository.firestore.collection("TellBharat")
                                .whereEqualTo("has_reply_tell", true)
                                .whereEqualTo("tell_added_user_id", userId)
                                .orderBy("tellAddedTimeStamp", Query.Direction.DESCENDING)
                                .limit(6));
            }
            tellPostItemLiveData = new ReplyTellLiveData(repository.queryMap.get("getReplyTellListLiveData"),
                    repository, repository);
        }
        // Cleared before observing, so only this one call is treated as a refresh; later paging
        // calls continue from the cursor again.
        isRefreshing = false;
        if (tellPostItemLiveData != null) {
            // Bound to the view's lifecycle, so events stop being delivered once the view is
            // destroyed.
            tellPostItemLiveData.observe(getViewLifecycleOwner(), this::onTellEvent);
        }


    }

    /**
     * Substring check on the path: "x/clip.mp4?token=1" counts as video, and so does any URL
     * containing the video storage folder name; anything else is treated as an image.
     */
    public boolean isVideoUrl(String filePath) {
        return filePath.contains(".mp4") || filePath.contains("tellappSerQ38videos");
    }

    /**
     * postItem.position carries a string resource id that names the event kind: added, modified or
     * removed. Added posts are skipped when their id is already present, compared ignoring case.
     * Modified posts replace the matching entry at the same index, and removed posts are deleted,
     * both matching by exact id. After any event the whole list is redrawn, the refresh spinner
     * stops and the shimmer is hidden.
     */
    public void onTellEvent(PostItem postItem) {
        switch (postItem.position) {
            case R.string.added:
                TellPostModel tellPostModel = postItem.post;
                boolean isElementExist = false;
                for (int i = 0; i < tellPosts.size(); i++) {
                    TellPostModel tellPostModel1 = tellPosts.get(i);
                    if (tellPostModel1.getTellPostId().equalsIgnoreCase(tellPostModel.getTellPostId())) {
                        isElementExist = true;
                        break;
                    }
                }
                if (!isElementExist) {
                    tellPosts.add(tellPostModel);
                    // Counts the posts added, duplicates left out. An ad placeholder follows when
                    // the count is 4, 9, 14 and so on, i.e. after the 4th post and then every 5th.
                    itemCounter += 1;
                    // Worked example: after posts 1 to 4 the counter is 4, so an ad placeholder
                    // goes to index 4; the next one follows post 9, at index 10.
                    if (itemCounter % 5 == 4) {
                        TellPostModel fbAdsModel = new TellPostModel(true);
                        tellPosts.add(fbAdsModel);
                    }
                }

                // Video tracking runs even for duplicate added events, but the contains check
                // keeps each URL in downloadingMedia once.
                if (tellPostModel.getTell_media_list().size() > 0) {
                    String mediaUrl = tellPostModel.getTell_media_list().get(0);
                    if (isVideoUrl(mediaUrl)) {
                        if (!downloadingMedia.contains(tellPostModel.getTell_media_list().get(0))) {
                            downloadingMedia.add(tellPostModel.getTell_media_list().get(0));
                        }
                    }
                }
                // Hides the player layout once at least one post exists.
                if (tellPosts.size() > 0) {
                    binding.playerLayout.setVisibility(View.GONE);
                }
                break;
            case R.string.modified:
                TellPostModel tellPostModel2 = postItem.post;

                for (int i = 0; i < tellPosts.size(); i++) {
                    TellPostModel tellPostModel1 = tellPosts.get(i);
                    if (tellPostModel1.getTellPostId().equals(tellPostModel2.getTellPostId())) {
                        tellPosts.remove(tellPostModel1);
                        // Re-inserting at i keeps the edited post in its original position.
                        tellPosts.add(i, tellPostModel2);
                    }
                }
                if (tellPostModel2.getTell_media_list().size() > 0) {
                    String mediaUrl = tellPostModel2.getTell_media_list().get(0);
                    if (isVideoUrl(mediaUrl)) {
                        if (!downloadingMedia.contains(tellPostModel2.getTell_media_list().get(0))) {
                            downloadingMedia.add(tellPostModel2.getTell_media_list().get(0));
                        }
                    }
                }
                break;
            case R.string.removed:
                TellPostModel tellPostModel3 = postItem.post;

                for (int i = 0; i < tellPosts.size(); i++) {
                    TellPostModel tellPostModel1 = tellPosts.get(i);
                    if (tellPostModel1.getTellPostId().equals(tellPostModel3.getTellPostId())) {
                        tellPosts.remove(tellPostModel1);
                    }
                }
                break;
        }
        adapter.notifyDataSetChanged();
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        Log.e("dskjfhkjdfsf", "skimmer is gone");
        // Repeats the shimmer shutdown only if the library still reports the shimmer as visible.
        if (binding.shimmerLayout.isShimmerVisible()) {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the like: likes when the signed-in user's id is missing from the post's liked list,
     * otherwise unlikes.
     */
    public void onLikeClicked(TellPostModel tellPostModel, int position) {
        if (!tellPostModel.getLikedUserIdsList().contains(userSession.getUserId())) {
            //like tell post
            updateLike(tellPostModel, position, true);
        } else {
            //Unlike tell post
            updateLike(tellPostModel, position, false);
        }
    }

    /**
     * Steps one item right or left and wraps any out-of-range index to 0, in both directions. With
     * 3 URLs, going right from index 2 gives 3, which resets to 0 and shows "1/3". Going left from
     * 0 gives -1, which also resets to 0, not to the last item. Videos are prepared and played in
     * the player view, and images are loaded into the image view with the player stopped.
     */
    public final void moveMediaIndex(boolean isRight) {
        if (isRight) {
            mediaIndex += 1;
        } else {
            mediaIndex -= 1;
        }
        if (mediaUrls.size() <= mediaIndex || mediaIndex < 0) {
            mediaIndex = 0;
        }
        // Counter text is 1-based: index 0 of 3 shows "1/3".
        binding.titleText.setText("" + (mediaIndex + 1) + "/" + mediaUrls.size());

        Log.e("kjdfhksd", "calling open media isRight " + isRight + " current media index " + mediaIndex + " media list size " + mediaUrls.size());
        // This check only fails on an empty list, where index 0 is not below size 0; mediaIndex
        // then goes back to -1.
        if ((mediaUrls.size() > mediaIndex) && mediaIndex >= 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            if (isVideoUrl(mediaUrls.get(mediaIndex))) {
                Log.e("kdhfksfs", "is video playing currentMediaIndex " + mediaIndex);
// Produces DataSource instances through which media data is loaded.
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "MyMedia");
// This is the MediaSource representing the media to be played.

                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
// API for read access to the media data.
                        dataSourceFactory,
// Extractor to extract types from a data stream.
                        new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrls.get(mediaIndex))));
                // Preparing a new source replaces whatever the player held, so moving between
                // videos never plays two at once.
                player.prepare(videoSource);
                player.setPlayWhenReady(true);
                binding.closeIcon.setVisibility(View.GONE);
                binding.playerView.setVisibility(View.VISIBLE);
            } else {
                Log.e("kdhfksfs", "is image playing currentMediaIndex " + mediaIndex);
                // Stops a running video before an image is shown so its audio does not continue
                // behind the image.
                if (player.isPlaying()) {
                    player.stop();
                }
                binding.playerView.setVisibility(View.GONE);
                binding.closeIcon.setVisibility(View.VISIBLE);
                Glide.with(requireActivity())
                        .load(mediaUrls.get(mediaIndex))
                        .placeholder(R.color.primary_500)
                        .error(R.color.primary_500)
                        .into(binding.closeIcon);
            }
        } else {
            mediaIndex = -1;
        }
    }

    /**
     * Shows the preview for a post: when it has media, the list is loaded and the index reset to
     * -1, so moveMediaIndex(true) opens the first item. The open animations and the click
     * listeners for the arrow, close and background views are set even when the post has no media.
     */
    public void showMediaPreview(TellPostModel tellPostModel) {
        if (tellPostModel.getTell_media_list().size() > 0) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            mediaUrls = tellPostModel.getTell_media_list();
            mediaIndex = -1;
            moveMediaIndex(true);
        }
        Animation animationfade = AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
        animationfade.setStartOffset(0);
        binding.cardView.startAnimation(animationfade);
        Animation animationfade1 = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_anim);
        animationfade.setStartOffset(0);
        binding.thumbLayout.startAnimation(animationfade1);

        binding.thumbIcon.setOnClickListener(new HideLoaderAdapterListener(this));

        binding.refreshIcon.setOnClickListener(new ShowLoaderAdapterListener(this));
        binding.thumbLayout.setOnClickListener(new RefreshAdapterListener(this));
        binding.emptyLayout.setOnClickListener(new RetryAdapterListener(this));

    }

    /**
     * Static so listeners and runnables holding only the fragment can close the preview. It starts
     * the scale-down and fade-out animations, then runs HideSkeletonRunnable 490 ms later so the
     * views are hidden after the animation has had time to play.
     */
    public static void closeMediaWithAnimation(ReplyTellListFragment fragment) {
        Animation animationFade = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.scale_down_anim);
        animationFade.setStartOffset(0);
        fragment.binding.cardView.startAnimation(animationFade);

        Animation animationFade1 = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_out_anim);
        animationFade.setStartOffset(0);
        fragment.binding.thumbLayout.startAnimation(animationFade1);
        new Handler().postDelayed(new HideSkeletonRunnable(fragment), 490);
    }

    /**
     * Hashtags navigate straight to the tag view. Otherwise the text is used as a handle, looked
     * up as a document id in the unique-handle collection, and the profile opens with the
     * document's "user_id". A missing document shows a toast, and a failed lookup does nothing.
     */
    public void openHashTagOrProfile(String message, boolean isHashTag) {
        if (isHashTag) {
            Bundle bundle = new Bundle();
            bundle.putString("clicked_hash_tag", message);

            if (isFromProfile) {
                navController.navigate(R.id.action_viewProfileFragment_to_singleHashTagTellView, bundle);
            } else {
                navController.navigate(R.id.action_tellMainFragment_to_singleHashTagTellView, bundle);
            }

        } else {
            firestore.collection("UsersUniqueIdHandel").document(message).get().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    if (documentSnapshot.exists()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_other_profile", true);
                        bundle.putString("other_profile_id", documentSnapshot.getString("user_id"));
                        if (isFromProfile) {
                            navController.navigate(R.id.action_viewProfileFragment_self, bundle);
                        } else {
                            navController.navigate(R.id.action_tellMainFragment_to_viewProfileFragment, bundle);
                        }
                    } else {
                        Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.USER_ID_NOT_ACTIVE), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Extracts the video id with AnimUtils and stores it in youtubeVideoId. It then starts
     * VideoPlayerActivity with both the id and the full URL, so the player screen gets both
     * values.
     */
    public void playYoutubeVideo(String youtubeVideoUrl) {
        Log.e("ksdfhssdf", "this is playing youtube video " + youtubeVideoUrl);

        youtubeVideoId = AnimUtils.getYoutubeVideoId(youtubeVideoUrl);
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        intent.putExtra("videoId", youtubeVideoId);
        intent.putExtra("video_url", youtubeVideoUrl);
        requireActivity().startActivity(intent);
    }

    /**
     * Opens the reply screen with "isdobaratell" false; the target destination is the same as in
     * openRetellWithReply.
     */
    public void openTellReply(TellPostModel tellPostModel) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);
        bundle.putBoolean("isdobaratell", false);
        if (isFromProfile) {
            navController.navigate(R.id.action_viewProfileFragment_to_dobaraTellAurReplyFrag, bundle);
        } else {
            navController.navigate(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, bundle);
        }

    }

    /**
     * Unlike deletion, reporting is offered for any post, including the user's own. The dialog can
     * only be closed with its buttons, and build failures are logged.
     */
    public void showReportDialog(TellPostModel tellPostModel, int position) {
        Activity activity = getActivity();
        try {
            AlertDialog.Builder dailog = new AlertDialog.Builder(activity);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.show_report_tell_dialog, null);
            TextView messageView = dialogView.findViewById(com.google.android.material.R.id.message);
            TextView closeBtnView = dialogView.findViewById(R.id.cancle);
            TextView deleteBtnView = dialogView.findViewById(R.id.report);
            EditText messageEditText = dialogView.findViewById(R.id.tell_report_text);
            dailog.setView(dialogView);
            AlertDialog alertDialog = dailog.create();
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            closeBtnView.setOnClickListener(new CancelDeleteAdapterListener(this, alertDialog));
            deleteBtnView.setOnClickListener(new ReportTellAdapterListener(this, alertDialog, tellPostModel, activity));
            alertDialog.show();
        } catch (Exception e) {
            Log.e("kjsdhfsdkf", "this is error " + e);
        }
    }

    /**
     * Shares a store link built from the app's package name, together with a fixed promotional
     * text. When a file is given, it is attached as an image through the FileProvider authority
     * from resources; otherwise the share is plain text. The post's share count is incremented in
     * Firestore as soon as the chooser opens, whether or not the user completes a share.
     */
    public final void shareTell(File bitmapFile, TellPostModel tellPostModel) {
        Uri uri = null;

        try {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
        } catch (ActivityNotFoundException e) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Gadgetly - The Tech Social");
        intent.putExtra(Intent.EXTRA_TEXT, "Download Gadgetly Tech Microblogging app from play store.\n" +
                "\n" +
                "Join the World's First Tech Social Media and share your problem, solution, innovation and idea to this world\n" +
                "Hit the below link to download the app.\n" + uri);

        if (bitmapFile != null) {

            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(requireActivity(), getString(R.string.camera_file_provider_name), bitmapFile));
        } else {
            intent.setType("text/plain");
        }
        startActivity(Intent.createChooser(intent, "Share With"));
        HashMap<String, Object> updateShareCount = new HashMap<>();
        updateShareCount.put("tell_share_count", FieldValue.increment(1));
        firestore.collection("TellBharat").document(tellPostModel.getTellPostId()).update(updateShareCount);
    }


    /**
     * Captures rootView as a bitmap and saves it as "screenshot.jpg" in the share directory, then
     * shares that file. If the capture returns null, it shares text only.
     */
    public void shareTellWithScreenshot(TellPostModel tellPostModel, View rootView) {
        Bitmap bitmap = AnimUtils.captureViewBitmap(rootView);
        if (bitmap != null) {
            File file = AnimUtils.saveBitmap(bitmap, "screenshot.jpg", AnimUtils.getShareDirectory(requireActivity()));
            shareTell(file, tellPostModel);
        } else {
            shareTell(null, tellPostModel);
        }

    }


    /**
     * This runs after onViewCreated, so binding and adapter already exist when loadReplies starts
     * delivering events. The player must exist before any preview opens, because moveMediaIndex
     * uses it without a null check.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PostViewModel.class);
        Log.e("sdkjfsfsdf", "initialing view model on activity created");
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // DefaultTrackSelector is responsible for seeking media tracks appropriate for
        // the player and the device.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
// Initialize the player
        player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
        mediaSource = new ConcatenatingMediaSource();
        // Prepared with the empty playlist so the player is in a prepared state before any video
        // is chosen.
        player.prepare(mediaSource);
        binding.playerView.setPlayer(player);
        loadReplies();

        // The scroll listener receives this fragment so it can react to list scrolling, such as
        // loading further pages through loadReplies.
        TellScrollListener2 tellScrollListener = new TellScrollListener2(this);
        binding.videoList.addOnScrollListener(tellScrollListener);
    }

    /**
     * Each saved value falls back to the current field, so a missing key keeps what the
     * constructor set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("user_id", userId);
            isFromProfile = savedInstanceState.getBoolean("is_from_profile", isFromProfile);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
        outState.putBoolean("is_from_profile", isFromProfile);
    }

    /**
     * Looks up each required view in turn and sets missingId just before each lookup, so the break
     * reports the first view that is absent. For example, a layout without media_index fails with
     * that id's resource name in the message. The root must be a RelativeLayout, because it is
     * cast to one for the binding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reply_tell_list, container, false);

        // Every view of the layout is required; the first missing one is reported below
        int missingId;
        bindViews:
        {
            missingId = R.id.center_view;
            CardView centerView = rootView.findViewById(R.id.center_view);
            if (centerView == null) break bindViews;
            missingId = R.id.close_media_view;
            RelativeLayout closeMediaView = rootView.findViewById(R.id.close_media_view);
            if (closeMediaView == null) break bindViews;
            missingId = R.id.empty_animation;
            RelativeLayout emptyAnimation = rootView.findViewById(R.id.empty_animation);
            if (emptyAnimation == null) break bindViews;
            missingId = R.id.idExoPlayerVIew;
            PlayerView exoPlayerView = rootView.findViewById(R.id.idExoPlayerVIew);
            if (exoPlayerView == null) break bindViews;
            missingId = R.id.left_move;
            ImageView leftMove = rootView.findViewById(R.id.left_move);
            if (leftMove == null) break bindViews;
            missingId = R.id.media_image;
            ImageView mediaImage = rootView.findViewById(R.id.media_image);
            if (mediaImage == null) break bindViews;
            missingId = R.id.media_index;
            TextView mediaIndexView = rootView.findViewById(R.id.media_index);
            if (mediaIndexView == null) break bindViews;
            missingId = R.id.media_view;
            RelativeLayout mediaView = rootView.findViewById(R.id.media_view);
            if (mediaView == null) break bindViews;
            missingId = R.id.player_view;
            RelativeLayout playerLayout = rootView.findViewById(R.id.player_view);
            if (playerLayout == null) break bindViews;
            missingId = R.id.right_move;
            ImageView rightMove = rootView.findViewById(R.id.right_move);
            if (rightMove == null) break bindViews;
            missingId = R.id.shimmer_view_container_reply;
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_view_container_reply);
            if (shimmerLayout == null) break bindViews;
            missingId = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_to_refresh);
            if (swipeRefresh == null) break bindViews;
            missingId = R.id.tell_list_rv;
            ExoPlayerRecyclerView tellListView = rootView.findViewById(R.id.tell_list_rv);
            if (tellListView == null) break bindViews;

            binding = new ShimmerPlayerBinding((RelativeLayout) rootView, centerView, closeMediaView,
                    emptyAnimation, exoPlayerView, leftMove, mediaImage, mediaIndexView, mediaView, playerLayout,
                    rightMove, shimmerLayout, swipeRefresh, tellListView);
            return binding.rootView;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases both the list's inline player and the preview player. player is set to null so
     * onPause and onResume skip it afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding.videoList != null) {
            binding.videoList.releasePlayer();
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Pauses the list's player and records whether the preview was playing before stopping it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding.videoList != null) {
            binding.videoList.pausePlayer();
        }
        if (player != null) {
            resumePlayback = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        if (binding.videoList != null) {
            binding.videoList.resumePlayer();
        }
        // Restarts the preview only if it was playing when the fragment paused.
        if (player != null && resumePlayback) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * The adapter wraps the existing tellPosts list. When the view is recreated and the fragment
     * still holds posts, the shimmer stays hidden instead of waiting for new events.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);
        firestore = FirebaseFirestore.getInstance();
        userSession = new UserSession(requireActivity());

        adapter = new TellAdapter(this, false, tellPosts);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        binding.videoList.setLayoutManager(layoutManager);
        binding.videoList.setAdapter(adapter);


        if (tellPosts.size() > 0) {
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.shimmerLayout.stopShimmer();
        } else {
            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setVisibility(View.VISIBLE);
        }

        // Refresh clears the list at once and shows the shimmer. It then sets isRefreshing so
        // loadReplies fetches a new first page instead of continuing after the old cursor.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.playerLayout.setVisibility(View.GONE);
                isRefreshing = true;
                tellPosts.clear();
                adapter.notifyDataSetChanged();
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.shimmerLayout.startShimmer();
                Log.e("dskjfhkjdfsf", "skimmer is started");
                loadReplies();
            }
        });

    }

    /**
     * Opens the detail screen for the post, with the action chosen by isFromProfile.
     */
    public void openTellDetail(TellPostModel tellPostModel) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);

        if (isFromProfile) {
            navController.navigate(R.id.action_viewProfileFragment_to_singleDetailTell, bundle);
        } else {
            navController.navigate(R.id.action_tellMainFragment_to_singleDetailTell, bundle);
        }
    }

    /**
     * Navigates to the author's profile only when the author id does not contain userId. On this
     * list, whose posts all come from userId, that usually means no navigation.
     */
    public void openUserProfile(TellPostModel tellPostModel) {

        if (!tellPostModel.getTell_added_user_id().contains(userId)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_other_profile", true);
            bundle.putString("other_profile_id", tellPostModel.getTell_added_user_id());
            if (isFromProfile) {
                navController.navigate(R.id.action_viewProfileFragment_self, bundle);
            } else {
                navController.navigate(R.id.action_tellMainFragment_to_viewProfileFragment, bundle);
            }
        }


    }

    /**
     * Sends the like or unlike as one Firestore update that changes both the liked-users array and
     * the count. The local model changes only after the write succeeds. position is only logged;
     * the row is found again when the write completes. Failures are logged and leave the local
     * state as it was.
     */
    public final void updateLike(TellPostModel tellPostModel, int position, boolean isLike) {
        HashMap<String, Object> updateLike = new HashMap<>();
        Log.e("djfskfssdf", "updateLikeCount islike " + isLike + " position " + position);
        if (isLike) {
            if (!tellPostModel.getLikedUserIdsList().contains(userSession.getUserId())) {
                // arrayUnion adds the id only if it is absent, and increment(1) is applied on the
                // server, so concurrent likes from other users are not lost.
                updateLike.put("likedUserIdsList", FieldValue.arrayUnion(userSession.getUserId()));
                updateLike.put("tell_like_count", FieldValue.increment(1));
                firestore.collection("TellBharat").document(tellPostModel.getTellPostId()).update(updateLike)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.e("djfskfssdf", "task success ");
                                    // The row is looked up when the update completes, and the
                                    // check prevents adding the user id twice.
                                    int index = tellPosts.indexOf(tellPostModel);
                                    if (index >= 0 && !tellPostModel.getLikedUserIdsList().contains(userSession.getUserId())) {
                                        tellPostModel.getLikedUserIdsList().add(userSession.getUserId());
                                        adapter.notifyItemChanged(index, tellPostModel);
                                    }

                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e("djfskfssdf", "this is error " + e);
                            }
                        });
            }
        } else {
            if (tellPostModel.getLikedUserIdsList().contains(userSession.getUserId())) {
                // arrayRemove and increment(-1) mirror the like path. The local contains check
                // above stops a second unlike for the same user from being sent.
                updateLike.put("likedUserIdsList", FieldValue.arrayRemove(userSession.getUserId()));
                updateLike.put("tell_like_count", FieldValue.increment(-1));
                firestore.collection("TellBharat").document(tellPostModel.getTellPostId()).update(updateLike)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {

                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.e("djfskfssdf", "task success ");
                                    // The index is looked up again here because the list may have
                                    // changed while the write was in flight; a post no longer in
                                    // the list is left alone.
                                    int index = tellPosts.indexOf(tellPostModel);
                                    if (index >= 0 && tellPostModel.getLikedUserIdsList().contains(userSession.getUserId())) {
                                        tellPostModel.getLikedUserIdsList().remove(userSession.getUserId());
                                        adapter.notifyItemChanged(index, tellPostModel);
                                    }
                                }
                            }

                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e("djfskfssdf", "this is error " + e);
                            }
                        });
            }
        }
    }

}
