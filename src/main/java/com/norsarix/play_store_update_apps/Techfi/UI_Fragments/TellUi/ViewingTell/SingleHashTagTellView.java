/*
 * Shows a paged feed of posts tagged with one hashtag, taken from the "clicked_hash_tag" argument,
 * and lets the user act on each post. onCreateView builds the VideoBottomBinding, onViewCreated
 * sets up navigation, Firestore, the session and a TellAdapter over the shared tells list, and
 * onActivityCreated then creates the PostViewModel and the player and calls loadPosts. loadPosts
 * keeps the hashtag query in the view model's DefaultPostCallback and observes a ReplyTellLiveData
 * whose PostItem events onPostItem merges into tells before notifying the adapter. A media overlay
 * steps through one post's media with openMediaViewer and moveMedia, playing videos in a
 * SimpleExoPlayer and loading images with Glide. Like, share and report actions write to the
 * TellBharat collection, and the open methods navigate with the post in a Bundle.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.UserSession;
import app.binding.ShimmerContainerBinding;
import app.binding.VideoBottomBinding;
import app.tell.activity.VideoPlayerActivity;
import app.tell.adapter.TellAdapter;
import app.post.callback.DefaultPostCallback;
import app.tell.livedata.ReplyTellLiveData;
import app.model.PostItem;
import app.tell.ui.listeners.HashTagScrollListener;
import app.tell.ui.listeners.SingleHashTagBackListener;
import app.tell.ui.listeners.SingleHashTagCancelListener;
import app.tell.ui.listeners.SingleHashTagHideOptionsListener;
import app.tell.ui.listeners.SingleHashTagHideShimmerRunnable;
import app.tell.ui.listeners.SingleHashTagRefreshRunnable;
import app.tell.ui.listeners.SingleHashTagReportTellListener;
import app.tell.ui.listeners.SingleHashTagSecondTriggerListener;
import app.tell.ui.listeners.SingleHashTagShowOptionsListener;
import app.tell.ui.listeners.SingleHashTagTriggerListener;
import app.post.viewmodel.PostViewModel;
import app.util.AnimUtils;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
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
 * Its fields are public, and each listener and runnable object built here receives this fragment
 * as a constructor argument.
 */
public class SingleHashTagTellView extends Fragment {

    public VideoBottomBinding binding;
    public PostViewModel viewModel;
    public NavController navController;
    public FirebaseFirestore firestore;
    /**
     * Passed to TellAdapter's constructor in onViewCreated; onPostItem and the refresh listener
     * change this same list in place and then call an adapter notify method.
     */
    public List<TellPostModel> tells = new ArrayList<>();
    public UserSession session;
    public TellAdapter adapter;
    /**
     * Read from the arguments in onViewCreated; loadPosts lower-cases it for the query, and
     * openTagOrProfile compares clicked tags with it ignoring case.
     */
    public String hashTag;
    /**
     * Set by the swipe-refresh listener so the next loadPosts rebuilds the first-page query even
     * after the last page; loadPosts sets it back to false.
     */
    public boolean refreshRequested = false;
    /**
     * Holds the id AnimUtils extracted in the latest playYoutubeVideo call.
     */
    public String videoId = "";
    public LinearLayoutManager layoutManager;
    /**
     * Plays a scale-down on cardView and a fade-out on thumbLayout, then posts
     * SingleHashTagHideShimmerRunnable for the fragment. The no-argument Handler binds to the
     * calling thread's Looper, so this must be called on a thread that has one, such as the main
     * thread.
     */
    public static void hideCardWithAnimation(SingleHashTagTellView singleDetailTellView) {
        Animation scaleDownAnim = AnimationUtils.loadAnimation(singleDetailTellView.getContext(), R.anim.scale_down_anim);
        scaleDownAnim.setStartOffset(0);
        singleDetailTellView.binding.cardView.startAnimation(scaleDownAnim);


        Animation fadeOutAnim = AnimationUtils.loadAnimation(singleDetailTellView.getContext(), R.anim.fade_out_anim);
        scaleDownAnim.setStartOffset(0);
        singleDetailTellView.binding.thumbLayout.startAnimation(fadeOutAnim);

        Handler handler = new Handler();
        // The runnable runs 490 ms after the animations start, on the same thread.
        handler.postDelayed(new SingleHashTagHideShimmerRunnable(singleDetailTellView), 490);

    }
    /**
     * Opens the repost/reply screen with the post under "tell_post"; openReply uses the same
     * action and differs only in passing "isdobaratell" as false.
     */
    public void openRepost(TellPostModel tellPostModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);
        bundle.putBoolean("isdobaratell", true);
        navController.navigate(R.id.action_singleHashTagTellView_to_dobaraTellAurReplyFrag, bundle);
    }

    /**
     * The post goes into the Bundle through putSerializable, so TellPostModel must be
     * Serializable.
     */
    public void editTell(TellPostModel tellPostModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);
        navController.navigate(R.id.action_singleHashTagTellView_to_editUserProfileFragment, bundle);
    }

    /**
     * Runs after onViewCreated, so binding, adapter and hashTag are already set when loadPosts
     * builds its query. ViewModelProvider(this) scopes the view model to this fragment, so its
     * callback and paging state persist across configuration changes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PostViewModel.class);
        Log.e("sdkjfsfsdf", "initialing view model on activity created");

        // The player is built with an adaptive track selector and prepared with an empty
        // ConcatenatingMediaSource; moveMedia later prepares a single progressive source for each
        // video.
        AdaptiveTrackSelection.Factory trackSelect = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector dedaultTrackSelector =
                new DefaultTrackSelector(trackSelect);

        player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(dedaultTrackSelector).build();
        mediaSource = new ConcatenatingMediaSource();
        player.prepare(mediaSource);
        binding.playerView.setPlayer(player);
        loadPosts();
        // The scroll listener gets this fragment and is attached after the first load has been
        // started.
        HashTagScrollListener scrollListener = new HashTagScrollListener(this);
        binding.videoList.addOnScrollListener(scrollListener);
    }

    /**
     * Three cases decide what is observed: on the last page with no refresh requested, nothing is
     * observed; with a saved lastDocument and no refresh, the stored query is replaced by one that
     * starts after it; otherwise, on a first load or refresh, the first-page query is rebuilt.
     * Each load observes a new ReplyTellLiveData with the view lifecycle owner, so its PostItem
     * values reach onPostItem while the view exists.
     */
    public final void loadPosts() {
        Handler handler = new Handler();
        // Every call posts a SingleHashTagRefreshRunnable ten seconds later, including calls that
        // end up observing nothing.
        handler.postDelayed(new SingleHashTagRefreshRunnable(this), 10000);
        DefaultPostCallback callback = (DefaultPostCallback) viewModel.callback;
        LiveData liveData;
        if (callback.isLastPage && !refreshRequested) {
            liveData = null;
        } else {
            // Continue after the last loaded document unless a fresh load was requested
            if (callback.lastDocument != null && !refreshRequested) {
                // The advanced query is stored back under the same key, so the next call reads and
                // advances the query of this page rather than the first one.
                HashMap<String, Query> queries = callback.queryMap;
                queries.put("getTellHashTagThreadLiveData",
                        queries.get("getTellHashTagThreadLiveData").startAfter(callback.lastDocument));
            } else {
                // The first page holds posts whose hash_tag_list contains hashTag in lower case, newest
                // tellAddedTimeStamp first, six at a time. Firestore needs a composite index for
                // array-contains combined with orderBy on another field.
                callback.queryMap.put("getTellHashTagThreadLiveData",
                        callback.firestore.collection("TellBharat").whereArrayContains("hash_tag_list", hashTag.toLowerCase())
                                .orderBy("tellAddedTimeStamp", Query.Direction.DESCENDING).limit(6));
            }
            // The stored query is handed over together with the callback, which fills both
            // remaining arguments.
            liveData = new ReplyTellLiveData(callback.queryMap.get("getTellHashTagThreadLiveData"), callback, callback);
        }
        // Cleared before observing, so only this one call counts as a refresh and later calls
        // continue paging from lastDocument.
        refreshRequested = false;
        if (liveData != null) {
            // The raw LiveData is observed through a cast Observer, so every emitted value must be
            // a PostItem.
            liveData.observe(getViewLifecycleOwner(), (Observer<PostItem>) SingleHashTagTellView.this::onPostItem);
        }
    }

    public boolean isRefreshing;
    /**
     * Counts posts actually appended since the last refresh; it is reset to 0 on swipe refresh so
     * placeholders restart from the top.
     */
    public int adCounter = 0;
    /**
     * The list that AppUtils.containsMedia and addMedia work on for posts whose first media item
     * is a video; swipe refresh clears it.
     */
    public ArrayList<String> videoPostIds = new ArrayList<>();

    /**
     * A URL counts as a video when ".mp4" or "tellappSerQ38videos" appears anywhere in it; for
     * example "a/clip.mp4?alt=media" matches. A null string throws NullPointerException.
     */
    public boolean isVideo(String media) {
        return media.contains(".mp4") || media.contains("tellappSerQ38videos");
    }

    /**
     * Handles one change by its position code: R.string.added appends the post unless it is
     * already present, R.string.modified replaces it at its index, and R.string.removed deletes
     * it. Any other code only reaches the shared tail. Every event ends with a full adapter
     * refresh, stops the swipe spinner and hides the shimmer, so the first item delivered also
     * ends the loading state.
     */
    public void onPostItem(PostItem postItem) {
        switch (postItem.position) {
            case R.string.added: {
                TellPostModel tellPostModel = postItem.post;
                boolean isExist = false;
                for (int i = 0; i < tells.size(); i++) {
                    // Duplicates are found by post id, ignoring case. A duplicate is not added
                    // again, but it still goes through the video step below.
                    if (tells.get(i).getTellPostId().equalsIgnoreCase(tellPostModel.getTellPostId())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    tells.add(tellPostModel);
                    adCounter++;
                    // adCounter counts the posts added, duplicates left out, so a placeholder entry
                    // from TellPostModel(true) is appended after the 4th, 9th, 14th post and so on:
                    // 4 % 5 = 4 and 9 % 5 = 4. It goes at the current end of the list.
                    int number = adCounter % 5;
                    if (number == 4) {
                        tells.add(new TellPostModel(true));
                    }
                }

                // An empty media list stops the check before get(0); the containsMedia guard keeps
                // a post that is already in videoPostIds from being passed to addMedia again.
                if (tellPostModel.getTell_media_list().size() > 0 &&
                        isVideo(tellPostModel.getTell_media_list().get(0))
                        &&
                        !AppUtils.containsMedia(tellPostModel, 0, videoPostIds)) {
                    AppUtils.addMedia(tellPostModel, 0, videoPostIds);
                }
                // tells always has an entry at this point, either the one just appended or the
                // existing duplicate, so every added event hides playerLayout.
                if (tells.size() > 0) {
                    binding.playerLayout.setVisibility(View.GONE);
                }
            }
            break;
            case R.string.modified: {
                TellPostModel tellPostModel = postItem.post;
                // Matches by exact post id, unlike the added case, and puts the new model back at
                // the same index, so the row keeps its place in the feed.
                for (int i = 0; i < tells.size(); i++) {
                    TellPostModel postModel = tells.get(i);
                    if (postModel.getTellPostId().equals(tellPostModel.getTellPostId())) {
                        tells.remove(postModel);
                        tells.add(i, tellPostModel);
                    }
                }

                // Same rule as for added posts, so a modified post whose first media becomes a
                // video is registered too.
                if (tellPostModel.getTell_media_list().size() > 0 &&
                        isVideo(tellPostModel.getTell_media_list().get(0))
                        &&
                        !AppUtils.containsMedia(tellPostModel, 0, videoPostIds)) {

                    AppUtils.addMedia(tellPostModel, 0, videoPostIds);
                }
            }
            break;
            case R.string.removed: {
                TellPostModel tellPostModel = postItem.post;
                // Matches by exact, case-sensitive post id.
                for (int i = 0; i < tells.size(); i++) {
                    TellPostModel tellPostModel1 = tells.get(i);
                    if (tellPostModel1.getTellPostId().equals(tellPostModel.getTellPostId())) {
                        tells.remove(tellPostModel1);
                    }
                }
            }
            break;

        }
        // A full rebind is used because an added event can append two entries, the post and a
        // placeholder, and a removal shifts the indexes after it.
        adapter.notifyDataSetChanged();



        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }

        Log.e("dskjfhkjdfsf", "skimmer is gone");
        // The shimmer is stopped only while it is visible; the refresh listener starts it again.
        if (binding.controlBar.shimmerContainer.isShimmerVisible()) {
            binding.controlBar.shimmerContainer.stopShimmer();
            binding.controlBar.shimmerContainer.setVisibility(View.GONE);
        }

    }

    /**
     * The direction comes from the local list: a user not yet in likedUserIdsList gives a like,
     * otherwise an unlike. updateLikeCount checks the same condition again before writing.
     */
    public void toggleLike(TellPostModel tellPostModel, int position) {
        boolean isLiked = false;
        List<String> likedUserIdsList = tellPostModel.getLikedUserIdsList();
        if (!likedUserIdsList.contains(session.getUserId())) {
            isLiked = true;
            updateLikeCount(tellPostModel, position, isLiked);
        } else {
            updateLikeCount(tellPostModel, position, isLiked);
        }
    }

    /**
     * Created in onActivityCreated and released in onDestroyView; it is separate from the player
     * that the video list manages itself.
     */
    public SimpleExoPlayer player;
    public ConcatenatingMediaSource mediaSource;

    /**
     * openMediaViewer replaces this with the opened post's media list; mediaIndex is the position
     * shown, -1 when nothing is shown.
     */
    public ArrayList<String> mediaList = new ArrayList<>();
    public int mediaIndex = -1;

    /**
     * Steps one item forward or back and resets any index out of range to 0, so with 3 items index
     * 2 moving right gives 3, which becomes 0, and index 0 moving left gives -1, which also
     * becomes 0 (the first item again, not the last). The counter shows index+1 over the size, for
     * example "1/3". A video replaces the player's source and starts playing; an image stops a
     * playing player and is loaded into playIcon.
     */
    public final void moveMedia(boolean isRight) {
        if (isRight) {
            mediaIndex++;
        } else {
            mediaIndex--;
        }
        if (mediaList.size() <= mediaIndex || mediaIndex < 0) {
            mediaIndex = 0;
        }
        binding.durationText.setText("" + (mediaIndex + 1) + "/" + mediaList.size());
        Log.e("kjdfhksd", "calling open media isRight " + isRight + " current media index " + mediaIndex + " media list size " + mediaList.size());
        if (mediaList.size() > mediaIndex && mediaIndex >= 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            if (isVideo(mediaList.get(mediaIndex))) {
                Log.e("kdhfksfs", "is video playing currentMediaIndex " + mediaIndex);
                // A new progressive source is built for each video; "MyMedia" is the user agent,
                // and the extractors factory detects the container from the stream.
                ProgressiveMediaSource extractorMediaSource = new ProgressiveMediaSource.Factory(
                        new DefaultDataSourceFactory(getContext(), "MyMedia"), new DefaultExtractorsFactory())
                        .createMediaSource(MediaItem.fromUri(Uri.parse(mediaList.get(mediaIndex))));
                player.prepare(extractorMediaSource);
                player.setPlayWhenReady(true);
                binding.playIcon.setVisibility(View.GONE);
                binding.playerView.setVisibility(View.VISIBLE);
            } else {
                Log.e("kdhfksfs", "is image playing currentMediaIndex " + mediaIndex);
                // The player is stopped only while it is playing, so a paused video stays prepared
                // while an image is shown.
                if (player.isPlaying()) {
                    player.stop();
                }
                binding.playerView.setVisibility(View.GONE);
                binding.playIcon.setVisibility(View.VISIBLE);
                Glide.with(requireActivity())
                        .load(mediaList.get(mediaIndex))
                        .placeholder(R.color.primary_500)
                        .error(R.color.primary_500)
                        .into(binding.playIcon);
            }
        } else {
            // Reached only with an empty mediaList: the reset makes the index 0, the size check
            // fails, and the index goes back to -1 after the counter has already shown "1/0".
            mediaIndex = -1;
        }
    }

    /**
     * With at least one media item it takes the post's list and sets the index to -1, so
     * moveMedia(true) lands on item 0. With no media it still plays the open animations and sets
     * the listeners, but mediaList and mediaIndex keep their previous values.
     */
    public void openMediaViewer(TellPostModel tellPostModel) {
        if (tellPostModel.getTell_media_list().size() > 0) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            mediaList = tellPostModel.getTell_media_list();
            mediaIndex = -1;
            moveMedia(true);
        }

        Animation scaleUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
        scaleUpAnim.setStartOffset(0);
        binding.cardView.startAnimation(scaleUpAnim);


        Animation fadeInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_anim);
        scaleUpAnim.setStartOffset(0);
        binding.thumbLayout.startAnimation(fadeInAnim);

        // The four click listeners are set again on each open, and each new one replaces the
        // previous listener on its view.
        binding.closeIcon.setOnClickListener(new SingleHashTagHideOptionsListener(this));

        binding.refreshIcon.setOnClickListener(new SingleHashTagShowOptionsListener(this));

        binding.thumbLayout.setOnClickListener(new SingleHashTagTriggerListener(this));

        binding.emptyLayout.setOnClickListener(new SingleHashTagSecondTriggerListener(this));
    }

    /**
     * Starts VideoPlayerActivity with both the extracted id under "videoId" and the full URL under
     * "video_url", and keeps the id in videoId.
     */
    public void playYoutubeVideo(String media) {
        Log.e("ksdfhssdf", "this is playing youtube video " + media);
        videoId = AnimUtils.getYoutubeVideoId(media);

        Intent i = new Intent(getContext(), VideoPlayerActivity.class);
        i.putExtra("videoId", videoId);
        i.putExtra("video_url", media);
        requireActivity().startActivity(i);
    }

    /**
     * Same destination as openRepost, with "isdobaratell" set to false.
     */
    public void openReply(TellPostModel tellPostModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);
        bundle.putBoolean("isdobaratell", false);
        navController.navigate(R.id.action_singleHashTagTellView_to_dobaraTellAurReplyFrag, bundle);
    }

    /**
     * Shares a fixed promotional text that ends in a store link built from this app's package
     * name, with an image attached when a file is given, through a system chooser. After the
     * chooser is started, the post's tell_share_count in TellBharat is raised by 1, whether or not
     * the user completes a share; FieldValue.increment is applied on the server, so concurrent
     * shares add up instead of overwriting each other.
     */
    public final void shareTell(File imageToShare, TellPostModel tellPostModel) {
        String shortLink;
        try {
            shortLink =
                    "" +
                            Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
        } catch (ActivityNotFoundException e) {
            shortLink = "" + Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
        }
        String msg = "Download Bytewave Tech Microblogging app from play store.\n\nJoin the World's First Tech Social Media and share your problem, solution, innovation and idea to this world\nHit the below link to download the app.\n"
                + shortLink;


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bytewave - The Tech Social");
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        if (imageToShare != null) {
            shareIntent.setType("image/*");
            Uri contentUri =
                    FileProvider.getUriForFile(requireActivity(), getString(R.string.camera_file_provider_name),
                            imageToShare);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else {
            shareIntent.setType("text/plain");
        }

        startActivity(Intent.createChooser(shareIntent, "Share With"));
        HashMap<String, Object> newData = new HashMap<>();
        newData.put("tell_share_count", FieldValue.increment(1));
        firestore.collection("TellBharat").document(tellPostModel.getTellPostId()).update(newData);
    }

    /**
     * Captures the given view as a bitmap and shares it saved as "screenshot.jpg" in the share
     * directory; if the capture returns null, only the text is shared.
     */
    public void shareScreenshot(TellPostModel tellPostModel, View view) {
        Bitmap bitmap = AnimUtils.captureViewBitmap(view);
        if (bitmap != null) {
            File file =
                    AnimUtils.saveBitmap(bitmap,
                            "screenshot.jpg", AnimUtils.getShareDirectory(requireActivity()));
            shareTell(file, tellPostModel);
        } else {
            shareTell(null, tellPostModel);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resumes only the video list's own player; the media viewer's player is not paused or resumed
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.videoList != null) {
            binding.videoList.resumePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.videoList != null) {
            binding.videoList.pausePlayer();
        }
    }

    /**
     * Releases both the list's player and the media viewer's player when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding.videoList != null) {
            binding.videoList.releasePlayer();
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * Inflates the layout and looks up each required view in a fixed order, setting id before each
     * lookup. When all are found they are wrapped in a VideoBottomBinding and its root is
     * returned. The root is cast to RelativeLayout, so the layout's root element must be one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_single_hash_tag_tell_view, container, false);
        // Bind every required view; the first missing one is reported by its id
        int id = R.id.center_view;
        CardView centerView = root.findViewById(R.id.center_view);
        if (centerView != null) {
            id = R.id.close_media_view;
            RelativeLayout closeMediaView = root.findViewById(R.id.close_media_view);
            if (closeMediaView != null) {
                id = R.id.empty_animation;
                RelativeLayout emptyAnimation = root.findViewById(R.id.empty_animation);
                if (emptyAnimation != null) {
                    id = R.id.hash_tag_back;
                    RelativeLayout hashTagBack = root.findViewById(R.id.hash_tag_back);
                    if (hashTagBack != null) {
                        id = R.id.heading;
                        TextView heading = root.findViewById(R.id.heading);
                        if (heading != null) {
                            id = R.id.idExoPlayerVIew;
                            PlayerView exoPlayerView = root.findViewById(R.id.idExoPlayerVIew);
                            if (exoPlayerView != null) {
                                id = R.id.ivBack;
                                ImageView ivBack = root.findViewById(R.id.ivBack);
                                if (ivBack != null) {
                                    id = R.id.left_move;
                                    ImageView leftMove = root.findViewById(R.id.left_move);
                                    if (leftMove != null) {
                                        id = R.id.media_image;
                                        ImageView mediaImage = root.findViewById(R.id.media_image);
                                        if (mediaImage != null) {
                                            id = R.id.media_index;
                                            TextView mediaIndexText = root.findViewById(R.id.media_index);
                                            if (mediaIndexText != null) {
                                                id = R.id.media_view;
                                                RelativeLayout mediaViewLayout = root.findViewById(R.id.media_view);
                                                if (mediaViewLayout != null) {
                                                    id = R.id.player_view;
                                                    RelativeLayout playerViewLayout = root.findViewById(R.id.player_view);
                                                    if (playerViewLayout != null) {
                                                        id = R.id.right_move;
                                                        ImageView rightMove = root.findViewById(R.id.right_move);
                                                        if (rightMove != null) {
                                                            id = R.id.skimmer_view;
                                                            View skimmerView = root.findViewById(R.id.skimmer_view);
                                                            if (skimmerView != null) {
                                                                // The shimmer view gets its own
                                                                // ShimmerContainerBinding before it is passed to the
                                                                // outer binding.
                                                                ShimmerContainerBinding shimmerBinding = ShimmerContainerBinding.bind(skimmerView);
                                                                id = R.id.swipe_to_refresh;
                                                                SwipeRefreshLayout swipeToRefresh = root.findViewById(R.id.swipe_to_refresh);
                                                                if (swipeToRefresh != null) {
                                                                    id = R.id.tag_title;
                                                                    TextView tagTitle = root.findViewById(R.id.tag_title);
                                                                    if (tagTitle != null) {
                                                                        id = R.id.tell_list_rv;
                                                                        ExoPlayerRecyclerView tellListRv = root.findViewById(R.id.tell_list_rv);
                                                                        if (tellListRv != null) {
                                                                            id = R.id.top_bar;
                                                                            RelativeLayout topBar = root.findViewById(R.id.top_bar);
                                                                            if (topBar != null) {
                                                                                binding = new VideoBottomBinding((RelativeLayout) root,
                                                                                        centerView, closeMediaView, emptyAnimation, hashTagBack, heading,
                                                                                        exoPlayerView, ivBack, leftMove, mediaImage, mediaIndexText,
                                                                                        mediaViewLayout, playerViewLayout, rightMove, shimmerBinding, swipeToRefresh,
                                                                                        tagTitle, tellListRv, topBar);
                                                                                return binding.rootView;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the first missing view, whose
        // resource name goes into the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void openTellDetail(TellPostModel tellPostModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", tellPostModel);
        navController.navigate(R.id.action_singleHashTagTellView_to_singleDetailTell, bundle);
    }

    /**
     * Passes the post author's id with "is_other_profile" true; the user branch of
     * openTagOrProfile sends the same extras after a lookup.
     */
    public void openUserProfile(TellPostModel tellPostModel) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_other_profile", true);
        bundle.putString("other_profile_id", tellPostModel.getTell_added_user_id());
        navController.navigate(R.id.action_singleHashTagTellView_to_viewProfileFragment, bundle);
    }

    /**
     * Builds a non-cancelable dialog from show_report_tell_dialog, so back presses and outside
     * touches do not close it and only its listeners can. The cancel listener gets the dialog; the
     * report listener also gets the post and the activity. Any exception while building or showing
     * the dialog is only logged, and no dialog appears.
     */
    public final void reportTell(TellPostModel tellPostModel) {
        Activity context = getActivity();
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = context.getLayoutInflater();
            View dialogView = layoutInflater.inflate(R.layout.show_report_tell_dialog, null);

            // Initialize the widgets according to your layout
            TextView message = (TextView) dialogView.findViewById(R.id.message);
            TextView cancleTv = (TextView) dialogView.findViewById(R.id.cancle);
            TextView reportTv = (TextView) dialogView.findViewById(R.id.report);
            final EditText editText = (EditText) dialogView.findViewById(R.id.tell_report_text);

            // Set the dialog's view
            builder.setView(dialogView);

            final AlertDialog dialog = builder.create();

            dialog.setCancelable(false);
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            cancleTv.setOnClickListener(new SingleHashTagCancelListener(this, dialog));




            reportTv.setOnClickListener(new SingleHashTagReportTellListener(this, dialog, tellPostModel, context));

            dialog.show();
        } catch (Exception ex) {
            Log.e("kjsdhfsdkf", "this is error " + ex.getLocalizedMessage());
        }
    }
    /**
     * Sets up what loadPosts and the listeners rely on: navigation, Firestore, the session, the
     * adapter over tells, the layout manager, the back listener, the title and the shimmer.
     * getArguments() must return a bundle or this throws NullPointerException; a bundle without
     * "clicked_hash_tag" leaves hashTag null, and loadPosts calls toLowerCase on it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        firestore = FirebaseFirestore.getInstance();
        session = new UserSession(requireActivity());
        adapter = new TellAdapter(this, false, tells);
        layoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.videoList.setLayoutManager(layoutManager);
        binding.videoList.setAdapter(adapter);

        binding.thumbIcon.setOnClickListener(new SingleHashTagBackListener(this));

        binding.controlBar.shimmerContainer.startShimmer();
        hashTag = getArguments().getString("clicked_hash_tag");
        binding.subtitleText.setText("#" + hashTag);
        // tells is a field, so it can still hold posts when the view is rebuilt for the same
        // fragment; the shimmer is then hidden at once.
        if (tells.size() > 0) {
            binding.controlBar.shimmerContainer.setVisibility(View.GONE);
            binding.controlBar.shimmerContainer.stopShimmer();

        } else {
            binding.controlBar.shimmerContainer.startShimmer();
            binding.controlBar.shimmerContainer.setVisibility(View.VISIBLE);
        }
        // Order matters: tells, adCounter and videoPostIds are cleared and refreshRequested is set
        // before loadPosts, so the first page is queried again, placeholders restart after the
        // fourth post and video posts are registered again.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.playerLayout.setVisibility(View.GONE);
                refreshRequested = true;
                tells.clear();
                adCounter = 0;
                videoPostIds.clear();
                adapter.notifyDataSetChanged();
                binding.controlBar.shimmerContainer.setVisibility(View.VISIBLE);
                binding.controlBar.shimmerContainer.startShimmer();
                Log.e("dskjfhkjdfsf", "skimmer is started");
                loadPosts();
            }
        });
    }


    /**
     * With b true, clickedVal is a hashtag: a tag that differs from the current one, ignoring
     * case, opens another instance of this screen through the self action, and the same tag does
     * nothing. With b false, clickedVal is used as a document id in UsersUniqueIdHandel; if the
     * document exists, its user_id field opens that profile, otherwise a USER_ID_NOT_ACTIVE toast
     * is shown, and a failed task does nothing.
     */
    public void openTagOrProfile(String clickedVal, boolean b) {

        if (b) {
            if (!clickedVal.equalsIgnoreCase(hashTag)) {
                Bundle bundle = new Bundle();
                bundle.putString("clicked_hash_tag", clickedVal);
                navController.navigate(R.id.action_singleHashTagTellView_self2, bundle);

            }
        } else {
            firestore.collection("UsersUniqueIdHandel").document(clickedVal).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot documentSnapshot = task.getResult();
                        if (documentSnapshot.exists()) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("other_profile_id", documentSnapshot.getString("user_id"));
                            navController.navigate(R.id.action_singleHashTagTellView_to_viewProfileFragment, bundle);
                        } else {
                            Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.USER_ID_NOT_ACTIVE), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });
        }

    }

    /**
     * Writes the change to the post's TellBharat document, then updates the local list. A like
     * adds the user with arrayUnion and adds 1 to tell_like_count; an unlike uses arrayRemove and
     * -1. Nothing is written when the local list already matches the wanted state; for example,
     * isLiked true for a user already in likedUserIdsList does nothing.
     */
    public final void updateLikeCount(TellPostModel tellPostModel, int position, boolean isLiked) {
        HashMap<String, Object> newData = new HashMap<>();
        Log.e("djfskfssdf", "updateLikeCount islike " + isLiked + " position " + position);
        if (isLiked) {
            List<String> likedUserIdsList = tellPostModel.getLikedUserIdsList();
            if (!likedUserIdsList.contains(session.getUserId())) {

                newData.put("likedUserIdsList", FieldValue.arrayUnion(session.getUserId()));
                newData.put("tell_like_count", FieldValue.increment(1));
                // Failures are only logged, so the local list and the row keep their old state.
                AppUtils.updateDocument(tellPostModel.getTellPostId(), firestore.collection("TellBharat"), newData).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.e("djfskfssdf", "task success ");

                            // The local list changes only after the server write succeeds.
                            // The post is looked up again when this callback runs,
                            // and the check avoids adding the user twice.
                            int index = tells.indexOf(tellPostModel);
                            // The check runs again because the list may have changed while the
                            // write was in flight; index -1 means the post is no longer in tells,
                            // and then nothing local changes.
                            if (index >= 0 && !tellPostModel.getLikedUserIdsList().contains(session.getUserId())) {
                                tellPostModel.getLikedUserIdsList().add(session.getUserId());
                                adapter.notifyItemChanged(index, tellPostModel);

                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("djfskfssdf", "this is error " + e.getLocalizedMessage());
                    }
                });
            }
        } else {
            List<String> likedUserIdsList = tellPostModel.getLikedUserIdsList();
            if (likedUserIdsList.contains(session.getUserId())) {
                newData.put("likedUserIdsList", FieldValue.arrayRemove(session.getUserId()));
                newData.put("tell_like_count", FieldValue.increment(-1));
                AppUtils.updateDocument(tellPostModel.getTellPostId(), firestore.collection("TellBharat"), newData).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.e("djfskfssdf", "task success ");

                            // indexOf uses TellPostModel.equals, so if a modified event replaced
                            // this object, the index can be -1 and the local list and row are left
                            // as they are.
                            int index = tells.indexOf(tellPostModel);
                            if (index >= 0 && tellPostModel.getLikedUserIdsList().contains(session.getUserId())) {
                                tellPostModel.getLikedUserIdsList().remove(session.getUserId());
                                adapter.notifyItemChanged(index, tellPostModel);
                            }


                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("djfskfssdf", "this is error " + e.getLocalizedMessage());
                    }
                });
            }
        }


    }
}
