/*
 * Holds what every tell-list screen shares: it inflates the subclass's layout into a hand-built
 * binding and ties a TellAdapter to the shared tellList. It pages Firestore queries through the
 * PostViewModel's callback and folds each live added, modified or removed item into that list. It
 * also holds the handlers for likes, shares, reports, replies, edits and profile or tag links,
 * each ending in a Firestore write or a navigation through an action the subclass supplies. A
 * separate ExoPlayer plays the full-screen viewer's media; it is built in onViewCreated, paused in
 * onPause and released in onDestroyView together with the list's own player.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.UserSession;
import app.binding.ShimmerContainerBinding;
import app.binding.VideoHeaderBinding;
import app.model.PostItem;
import app.post.callback.DefaultPostCallback;
import app.post.viewmodel.PostViewModel;
import app.tell.activity.VideoPlayerActivity;
import app.tell.adapter.TellAdapter;
import app.tell.livedata.ReplyTellLiveData;
import app.util.AnimUtils;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.CustomViews.ExoPlayerRecyclerView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the main feed and a tell's detail share: the list of tells with paging, live changes and
 * an ad row after every fifth, the row actions TellAdapter calls and the full-screen media viewer.
 * Each screen gives its layout, its navigation actions and its own listeners.
 */
public abstract class TellRowsFragment extends Fragment {

    public VideoHeaderBinding binding;
    public NavController navController;
    public FirebaseFirestore firestore;
    public UserSession session;
    public PostViewModel viewModel;
    public List<TellPostModel> tellList = new ArrayList<>();
    public TellAdapter tellAdapter;
    public LinearLayoutManager layoutManager;
    public boolean isScrolling;
    /**
     * When true, the next loadPage starts from the first page even if a cursor or last-page mark
     * is held; loadPage clears it.
     */
    public boolean refreshRequested;
    /**
     * Counts tells added through onPostItem and is not reset here, so ad placement follows the
     * total added since the fragment was made.
     */
    public int adCounter = 0;
    public SimpleExoPlayer player;
    /**
     * The media of the tell open in the viewer. mediaIndex is -1 before any is shown, so the first
     * forward step lands on 0.
     */
    public ArrayList<String> mediaList = new ArrayList<>();
    public int mediaIndex = -1;
    /**
     * Resource ids from the subclass: its layout, the view that fills the binding's footer slot,
     * and the navigation actions used by the open methods below.
     */
    private final int layout, footer, detailAction, tagAction, profileAction, dobaraAction, editAction;

    protected TellRowsFragment(int layout, int footer, int detailAction, int tagAction, int profileAction, int dobaraAction, int editAction) {
        this.layout = layout;
        this.footer = footer;
        this.detailAction = detailAction;
        this.tagAction = tagAction;
        this.profileAction = profileAction;
        this.dobaraAction = dobaraAction;
        this.editAction = editAction;
    }

    protected abstract void setReportListeners(View dialogView, AlertDialog dialog, TellPostModel model, Activity activity);

    protected abstract void setMediaViewerListeners();

    protected abstract Runnable hideMediaViewerRunnable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layout, container, false);
        ImageView leftMove = root.findViewById(R.id.left_move);
        // Views are found by id and passed in the order VideoHeaderBinding's constructor takes
        // them, with left_move filling two slots. The root and several children are cast, so a
        // layout whose views have other types fails here with a ClassCastException.
        binding = new VideoHeaderBinding((RelativeLayout) root, (CardView) root.findViewById(R.id.center_view),
                (RelativeLayout) root.findViewById(R.id.close_media_view), (TextView) root.findViewById(R.id.media_index),
                (PlayerView) root.findViewById(R.id.idExoPlayerVIew), leftMove, leftMove,
                (ImageView) root.findViewById(R.id.media_image), null, (RelativeLayout) root.findViewById(R.id.media_view),
                (RelativeLayout) root.findViewById(R.id.player_view), (ImageView) root.findViewById(R.id.right_move),
                ShimmerContainerBinding.bind(root.findViewById(R.id.skimmer_view)),
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_to_refresh),
                (ExoPlayerRecyclerView) root.findViewById(R.id.tell_list_rv), (RelativeLayout) root.findViewById(footer));
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        firestore = FirebaseFirestore.getInstance();
        session = new UserSession(requireActivity());
        // The view model is scoped to this fragment, so its callback, and with it the paging
        // cursor, belongs to this screen.
        viewModel = new ViewModelProvider(this).get(PostViewModel.class);
        // The adapter shares tellList itself, so changes made by onPostItem show once it is
        // notified.
        tellAdapter = new TellAdapter(this, false, tellList);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.videoList.setLayoutManager(layoutManager);
        binding.videoList.setAdapter(tellAdapter);
        // A new viewer player is built for each view, to match the release in onDestroyView.
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        binding.playerView.setPlayer(player);
    }

    /**
     * The next page of the query kept under key, after the last tell shown, or firstPage again on
     * refresh. Nothing once the last page is in.
     */
    public void loadPage(String key, Query firstPage) {
        // The callback holds the paging state: whether the last page is in, the last document
        // fetched, and the query stored under each key.
        DefaultPostCallback callback = (DefaultPostCallback) viewModel.callback;
        if (callback.isLastPage && !refreshRequested) {
            return;
        }
        // Continues the query already stored under key from the last document, so this branch
        // needs an earlier call to have stored one. For example, after a first page of six, the
        // next call runs the stored query starting after the sixth document.
        if (callback.lastDocument != null && !refreshRequested) {
            callback.queryMap.put(key, callback.queryMap.get(key).startAfter(callback.lastDocument));
        } else {
            callback.queryMap.put(key, firstPage);
        }
        // Cleared before the query runs, so only this call counts as a refresh.
        refreshRequested = false;
        // Each call observes a new live-data object tied to the view's lifecycle, and its items
        // arrive one by one in onPostItem.
        new ReplyTellLiveData(callback.queryMap.get(key), callback, callback).observe(getViewLifecycleOwner(), this::onPostItem);
    }

    /**
     * Applies one change to tellList by its kind, given as a string resource id in position:
     * added, modified, or anything else treated as a removal.
     */
    public void onPostItem(PostItem postItem) {
        TellPostModel post = postItem.post;
        if (postItem.position == R.string.added) {
            // Duplicates are found by tell id ignoring case, so an item delivered twice, as after
            // a refresh reloads the first page, is listed once.
            boolean exists = false;
            for (TellPostModel tell : tellList) {
                exists |= tell.getTellPostId().equalsIgnoreCase(post.getTellPostId());
            }
            if (!exists) {
                tellList.add(post);
                adCounter++;
                // The counter goes up before the check, so ad rows follow the 4th, 9th, 14th and
                // later added tells. An ad row is a TellPostModel built with true and does not
                // count itself.
                if (adCounter % 5 == 4) {
                    tellList.add(new TellPostModel(true));
                }
            }
        } else {
            // Modified and removed items are matched by exact id, and every matching row is
            // handled, not only the first.
            for (int i = 0; i < tellList.size(); i++) {
                if (tellList.get(i).getTellPostId().equals(post.getTellPostId())) {
                    if (postItem.position == R.string.modified) {
                        tellList.set(i, post);
                    } else {
                        // Stepping i back after a removal makes the loop look again at the row
                        // that moved into slot i, so no neighbour is skipped.
                        tellList.remove(i--);
                    }
                }
            }
        }
        tellAdapter.notifyDataSetChanged();
        // Any delivered item ends a pull-to-refresh and hides the loading shimmer.
        binding.swipeRefresh.setRefreshing(false);
        binding.controlBar.shimmerContainer.stopShimmer();
        binding.controlBar.shimmerContainer.setVisibility(View.GONE);
    }

    public void openTellDetail(TellPostModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", model);
        navController.navigate(detailAction, bundle);
    }

    /**
     * A tag opens its thread; a handle is looked up in UsersUniqueIdHandel and opens that user's
     * profile.
     */
    public void openTagOrProfile(String value, boolean isTag) {
        if (isTag) {
            Bundle bundle = new Bundle();
            bundle.putString("clicked_hash_tag", value);
            navController.navigate(tagAction, bundle);
            return;
        }
        // A handle names a document in UsersUniqueIdHandel whose user_id field is the profile
        // opened. A failed read does nothing, and a missing document shows a toast.
        firestore.collection("UsersUniqueIdHandel").document(value).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document.exists()) {
                    openProfile(document.getString("user_id"));
                } else {
                    Toast.makeText(getContext(), getString(R.string.USER_ID_NOT_ACTIVE), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void openUserProfile(TellPostModel model) {
        openProfile(model.getTell_added_user_id());
    }

    public void openProfile(String userId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_other_profile", true);
        bundle.putString("other_profile_id", userId);
        navController.navigate(profileAction, bundle);
    }

    public void toggleLike(TellPostModel model, int position) {
        // The direction comes from the local copy: if the user's id is absent this is a like. The
        // array change and the count change of plus or minus one go to Firestore in one update.
        boolean like = !model.getLikedUserIdsList().contains(session.getUserId());
        HashMap<String, Object> update = new HashMap<>();
        update.put("likedUserIdsList", like ? FieldValue.arrayUnion(session.getUserId()) : FieldValue.arrayRemove(session.getUserId()));
        update.put("tell_like_count", FieldValue.increment(like ? 1 : -1));
        firestore.collection("TellBharat").document(model.getTellPostId()).update(update).addOnCompleteListener(task -> {
            // The local list changes only after the write succeeds and only if it is not already
            // in the new state, so the id is never added or removed twice. The payload lets the
            // adapter redraw just that row.
            if (task.isSuccessful() && model.getLikedUserIdsList().contains(session.getUserId()) != like) {
                if (like) {
                    model.getLikedUserIdsList().add(session.getUserId());
                } else {
                    model.getLikedUserIdsList().remove(session.getUserId());
                }
                tellAdapter.notifyItemChanged(position, model);
            }
        });
    }

    public void openRepost(TellPostModel model) {
        openDobara(model, true);
    }

    public void openReply(TellPostModel model) {
        openDobara(model, false);
    }

    /**
     * Repost and reply share one destination and are told apart by isdobaratell: true from
     * openRepost, false from openReply.
     */
    public void openDobara(TellPostModel model, boolean isDobaraTell) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", model);
        bundle.putBoolean("isdobaratell", isDobaraTell);
        navController.navigate(dobaraAction, bundle);
    }

    public void editTell(TellPostModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post", model);
        navController.navigate(editAction, bundle);
    }

    public void reportTell(TellPostModel model) {
        Activity activity = requireActivity();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.show_report_tell_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
        // The dialog cannot be closed by back or by touching outside, so closing it rests on the
        // buttons the subclass wires in setReportListeners. Colour 0 is fully transparent, letting
        // the layout's own shape show.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setReportListeners(dialogView, dialog, model, activity);
        dialog.show();
    }

    /**
     * Shares a picture of the row with the store link, or the text alone when no picture is made,
     * and counts the share.
     */
    public void shareScreenshot(TellPostModel model, View row) {
        Bitmap bitmap = AnimUtils.captureViewBitmap(row);
        // file is null when no bitmap could be captured or saving returned null, and the intent
        // then falls back to text.
        File file = bitmap == null ? null : AnimUtils.saveBitmap(bitmap, "screenshot.jpg", AnimUtils.getShareDirectory(requireActivity()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hit the below link to download the app.\n"
                + "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
        if (file != null) {
            intent.setType("image/*");
            // The image goes out as a FileProvider content uri whose authority comes from a string
            // resource, so that resource must match the provider declared for the app.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireActivity(), getString(R.string.camera_file_provider_name), file));
        } else {
            intent.setType("text/plain");
        }
        startActivity(Intent.createChooser(intent, "Share With"));
        // The share count goes up once the chooser opens, whether or not a target is picked, and
        // the write's result is not awaited.
        HashMap<String, Object> update = new HashMap<>();
        update.put("tell_share_count", FieldValue.increment(1));
        firestore.collection("TellBharat").document(model.getTellPostId()).update(update);
    }

    public void playYoutubeVideo(String url) {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        // The player activity gets both the id extracted from the url and the url itself.
        intent.putExtra("videoId", AnimUtils.getYoutubeVideoId(url));
        intent.putExtra("video_url", url);
        requireActivity().startActivity(intent);
    }

    public void openMediaViewer(TellPostModel model) {
        // Starting from -1 and stepping forward shows the first media. With an empty media list
        // nothing is loaded, but the viewer still animates in and gets its listeners.
        if (model.getTell_media_list().size() > 0) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            mediaList = model.getTell_media_list();
            mediaIndex = -1;
            onOptionChosen(true);
        }
        binding.cardView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim));
        binding.thumbLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_anim));
        setMediaViewerListeners();
    }

    /**
     * Shows the next (true) or previous (false) media of the viewer, wrapping round, with "i/N".
     */
    public void onOptionChosen(boolean isRight) {
        // Example with three media: forward from index 2 gives 3, which wraps to 0 and shows 1/3;
        // back from 0 gives -1, which wraps to 2 and shows 3/3.
        mediaIndex = isRight ? mediaIndex + 1 : mediaIndex - 1;
        if (mediaIndex >= mediaList.size()) {
            mediaIndex = 0;
        } else if (mediaIndex < 0) {
            mediaIndex = mediaList.size() - 1;
        }
        binding.durationText.setText((mediaIndex + 1) + "/" + mediaList.size());
        String media = mediaList.get(mediaIndex);
        // A url containing .mp4 or that path fragment is played by the viewer's player. Anything
        // else stops the player and is loaded into playIcon as an image, with the primary colour
        // as placeholder and on error.
        if (media.contains(".mp4") || media.contains("tellappSerQ38videos")) {
            player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getContext(), "MyMedia"))
                    .createMediaSource(MediaItem.fromUri(Uri.parse(media))));
            player.prepare();
            player.setPlayWhenReady(true);
            binding.playIcon.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
        } else {
            player.stop();
            binding.playerView.setVisibility(View.GONE);
            binding.playIcon.setVisibility(View.VISIBLE);
            Glide.with(this).load(media).placeholder(R.color.primary_500).error(R.color.primary_500).into(binding.playIcon);
        }
    }

    /**
     * Closes the media viewer: it shrinks and fades, then hides.
     */
    public static void onActionClick(TellRowsFragment fragment) {
        fragment.player.stop();
        fragment.binding.cardView.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.scale_down_anim));
        fragment.binding.thumbLayout.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_out_anim));
        // The delay gives the shrink and fade animations time to run before the subclass's
        // runnable hides the viewer.
        new Handler().postDelayed(fragment.hideMediaViewerRunnable(), 490);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoList.resumePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops both players without releasing them, so onResume can go on with the list's
        // player.
        binding.videoList.pausePlayer();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.videoList.releasePlayer();
        // Both players are released with the view, and the viewer's player is rebuilt in the next
        // onViewCreated.
        player.release();
    }
}
