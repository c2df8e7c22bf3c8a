/*
 * Shows a user's tells in a scrolling list and handles each action the list's adapter hands back
 * to it: liking, deleting, reporting, sharing, replying, reposting, and opening profiles, tags and
 * media. The view model feeds added, modified and removed events through a LiveData observer into
 * the shared tellPosts list, which the adapter reads directly. A full-screen viewer steps through
 * one tell's media with a single ExoPlayer that is created in onActivityCreated and paused,
 * resumed and released with the view lifecycle. The isProfileScreen flag picks which navigation
 * action each screen change uses, because the fragment can sit under either of two host
 * destinations.
 */
package app.tell.ui;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.UserSession;
import app.social.base.databinding.FragmentMyTellListBinding;
import app.tell.adapter.TellAdapter;
import app.model.PostItem;
import app.tell.activity.VideoPlayerActivity;
import app.post.viewmodel.PostViewModel;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

import app.util.AnimUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The no-argument constructor leaves userId null and isProfileScreen false, so a recreated
 * instance depends on onCreate restoring both from saved state.
 */
public class TellListFragment extends Fragment {

    public String userId;
    public NavController navController;
    public FirebaseFirestore firestore;
    public UserSession userSession;
    public TellAdapter tellAdapter;
    /**
     * The adapter is given this same list object, so every change made here has to be followed by
     * an adapter notify call before it appears on screen.
     */
    public List<TellPostModel> tellPosts = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * When true, navigation uses the actions that start from the profile destination; otherwise it
     * uses the ones that start from the main tell destination.
     */
    public boolean isProfileScreen = false;
    /**
     * Set by a swipe refresh and reset by loadTells as soon as it has passed the value on, so only
     * one request asks the view model for a refresh.
     */
    public boolean refreshing = false;
    public SimpleExoPlayer exoPlayer;
    public boolean playerFlag;

    public ConcatenatingMediaSource mediaSource;
    public String videoId="";
    /**
     * Media URLs of the tell open in the viewer; openMediaViewer replaces the whole list with the
     * model's own list.
     */
    public ArrayList<String> mediaList = new ArrayList<>();
    /**
     * Position in mediaList shown in the viewer; -1 means nothing is shown, which is also the
     * start value moveMediaIndex counts up from.
     */
    public int mediaIndex = -1;
    /**
     * Distinct video URLs collected from the first media slot of tells that were added or
     * modified; each URL appears once.
     */
    public ArrayList<String> preparedList = new ArrayList<>();
    public PostViewModel viewModel;

    public TellListFragment(String userId, boolean isProfileScreen) {
        this.userId = userId;
        this.isProfileScreen = isProfileScreen;
    }

    public TellListFragment() {
    }

    /**
     * Holds whether the player was set to play when the fragment paused, so onResume restarts it
     * only in that case.
     */
    private boolean resumePlayback;

    /**
     * Needs viewModel to be set, so the first call comes from onActivityCreated after the view
     * model is created. Each call starts its own 10 second timer that hides the shimmer if no data
     * has arrived yet; the binding check covers a timer that fires with no binding.
     */
    public final void loadTells() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    if (binding.mySkimmerView.shimmerContainer.isShimmerVisible()) {
                        binding.mySkimmerView.shimmerContainer.stopShimmer();
                        binding.mySkimmerView.shimmerContainer.setVisibility(View.GONE);
                    }
                }
            }
        }, 10000);

        // returns null when there are no more tells to page in and no refresh was requested
        LiveData<PostItem> liveData = viewModel.getUsrTellListLiveData(userId, refreshing);
        // Reset right after use so later page loads, for example ones started while scrolling, do
        // not ask for another refresh.
        refreshing = false;
        if (liveData != null) {
            // Observing with the view's lifecycle owner removes the observer when the view is
            // destroyed, so onTellChanged runs only while binding belongs to a live view.
            liveData.observe(getViewLifecycleOwner(), this::onTellChanged);
        }
    }

    /**
     * Treats a URL as video when it contains ".mp4" or a fixed marker substring; anything else is
     * shown as an image. The url must not be null.
     */
    public boolean isVideoUrl(String url) {
        return url.contains(".mp4") || url.contains("tellappSerQ38videos");
    }

    /**
     * Counts only new, non-duplicate tells for the whole life of the fragment; it is not reset on
     * refresh.
     */
    public int counter =0;
    /**
     * The event kind is carried as a string resource id in position, one of added, modified or
     * removed. Any other value changes no data but still refreshes the adapter and stops the
     * spinner and shimmer.
     */
    public void onTellChanged(PostItem postItem) {
        if (postItem.position == R.string.added) {
            boolean found = false;
            TellPostModel model = postItem.post;
            // The added check compares ids without regard to case, so a tell that is already
            // present is not inserted again.
            for (int i = 0; i < tellPosts.size(); i++) {
                if (tellPosts.get(i).getTellPostId().equalsIgnoreCase(model.getTellPostId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                tellPosts.add(model);
                // an extra placeholder entry follows every fifth received tell
                counter++;
                // counter reaches 4, 9, 14 and so on, so the first placeholder follows the fourth
                // new tell and then one follows every five. Duplicates skipped above are not
                // counted, and a refresh does not reset it.
                if (counter % 5 == 4) {
                    tellPosts.add(new TellPostModel(true));
                }
            }

            // Only the first media URL is checked; a tell whose video is in a later slot adds
            // nothing to preparedList.
            if (model.getTell_media_list().size() > 0) {
                if (isVideoUrl(model.getTell_media_list().get(0))) {
                    if (!preparedList.contains(model.getTell_media_list().get(0))) {
                        preparedList.add(model.getTell_media_list().get(0));
                    }
                }
            }

            // Hides the empty animation once anything has arrived; it is never made visible again
            // here, only hidden by a swipe refresh.
            if (tellPosts.size() > 0) {
                binding.emptyAnimation.setVisibility(View.GONE);
            }
        } else if (postItem.position == R.string.modified) {
            TellPostModel model = postItem.post;
            // Replaces the matching tell at the same index so its place in the list is kept. The
            // match here is case-sensitive, unlike the added branch.
            for (int i = 0; i < tellPosts.size(); i++) {
                TellPostModel model1 = tellPosts.get(i);
                if (model1.getTellPostId().equals(model.getTellPostId())) {
                    tellPosts.remove(model1);
                    tellPosts.add(i, model);
                }
            }

            if (model.getTell_media_list().size() > 0) {
                if (isVideoUrl(model.getTell_media_list().get(0))) {
                    if (!preparedList.contains(model.getTell_media_list().get(0))) {
                        preparedList.add(model.getTell_media_list().get(0));
                    }
                }
            }

        } else if (postItem.position == R.string.removed) {
            // Deletes each entry whose id matches exactly; placeholder entries stay where they
            // are.
            TellPostModel model = postItem.post;
            for (int i = 0; i < tellPosts.size(); i++) {
                TellPostModel model1 = tellPosts.get(i);
                if (model1.getTellPostId().equals(model.getTellPostId())) {
                    tellPosts.remove(model1);
                }
            }
        }

        // Rebinds the whole list after every event, because added, modified and removed can each
        // shift positions, including those of placeholders.
        tellAdapter.notifyDataSetChanged();
        if (binding.swipeToRefresh.isRefreshing()) {
            binding.swipeToRefresh.setRefreshing(false);
        }

        // Whatever the event, the first delivery ends the loading state, so the 10 second timer in
        // loadTells only matters when nothing arrives.
        if (binding.mySkimmerView.shimmerContainer.isShimmerVisible()) {
            binding.mySkimmerView.shimmerContainer.stopShimmer();
            binding.mySkimmerView.shimmerContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the dialog only when the signed-in user wrote the tell, with ids compared without
     * regard to case; for anyone else it does nothing.
     */
    public void showDeleteDialog(TellPostModel model, int position) {
        if (model.getTell_added_user_id().equalsIgnoreCase(userSession.getUserId())) {
            Activity activity = getActivity();
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.on_delete_tell_confirm, null);
                TextView messageTextView = (TextView) view.findViewById(com.google.android.material.R.id.message);
                TextView cancelButton = (TextView) view.findViewById(R.id.cancle);
                TextView deleteButton = (TextView) view.findViewById(R.id.delete);

                builder.setView(view);
                AlertDialog dialog = builder.create();
                // Not cancelable, so a back press or an outside tap cannot close the dialog; only
                // cancel or delete do.
                dialog.setCancelable(false);
                // A transparent window background lets the shape of the inflated layout show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Deletion work is handed to DeletePostClickListener together with this fragment,
                // the dialog, the model, the activity and the adapter position.
                deleteButton.setOnClickListener(new DeletePostClickListener(this, dialog, model, activity, position));

                dialog.show();
            } catch (Exception exception) {
                // Any failure while building the dialog, such as a null activity after detach, is
                // only logged, and no dialog appears.
                Log.e("kjsdhfsdkf", new StringBuilder("this is error ").append(exception.getLocalizedMessage()).toString());
            }
        }
    }

    /**
     * Both branches pass the opposite of the current liked state: a liked tell gets false, so the
     * like is removed, and an unliked one gets true, so it is added.
     */
    public void toggleLike(TellPostModel model, int position) {
        boolean isLiked = model.getLikedUserIdsList().contains(userSession.getUserId());
        if (!isLiked) {
            updateLikeCount(model, position, !isLiked);
        } else {
            updateLikeCount(model, position, !isLiked);
        }
    }

    /**
     * Reply and repost open the same destination with the same tell; the isdobaratell flag is true
     * here and false in openReply.
     */
    public void openRepost(TellPostModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post",model);
        bundle.putBoolean("isdobaratell",true);
        if (isProfileScreen) {
            navController.navigate(R.id.action_viewProfileFragment_to_dobaraTellAurReplyFrag,bundle);
        } else {
            navController.navigate(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag,bundle);
        }
    }

    /**
     * Going right wraps from the end back to 0, while going left stops at 0. With 3 items: index 2
     * going right becomes 3, which wraps to 0; index 0 going left becomes -1, which is clamped to
     * 0.
     */
    public final void moveMediaIndex(boolean isRight) {
        if (isRight){
            mediaIndex++;
        }else {
            mediaIndex--;
        }

        // Checked before the negative clamp, so an empty list also lands on 0 here and is only
        // caught by the range check below.
        if (mediaList.size()<=mediaIndex){
            mediaIndex = 0;
        }

        if (mediaIndex<0){
            mediaIndex=0;
        }

        // The counter shows a 1-based position, for example "2/3" at index 1. With an empty list
        // it briefly reads "1/0" before the index is set back to -1.
        binding.mediaIndex.setText(new StringBuilder("").append(mediaIndex+1).append("/").append(mediaList.size()));
        Log.e("kjdfhksd","calling open media isRight "+isRight+" current media index "+mediaIndex+" media list size "+ mediaList.size());
        if (mediaList.size()>mediaIndex && mediaIndex>=0) {
            binding.playerView.setVisibility(View.VISIBLE);
            // Each video builds a new progressive source and replaces whatever the player had, so
            // only the current item is ever loaded.
            boolean isVideoPlaying = isVideoUrl(mediaList.get(mediaIndex));
            if (isVideoPlaying) {
                Log.e("kdhfksfs", new StringBuilder("is video playing currentMediaIndex ").append(mediaIndex).toString());
                ProgressiveMediaSource mediaSource1 = new ProgressiveMediaSource.Factory(
                        new DefaultDataSourceFactory(getContext(), "MyMedia"),
                        new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(mediaList.get(mediaIndex))));
                exoPlayer.prepare(mediaSource1);
                exoPlayer.setPlayWhenReady(true);
                binding.mediaImage.setVisibility(View.GONE);
                binding.idExoPlayerVIew.setVisibility(View.VISIBLE);
            } else {
                Log.e("kdhfksfs", new StringBuilder("is image playing currentMediaIndex ").append(mediaIndex).toString());
                // Stops a playing video before showing an image so its sound does not keep going
                // behind the picture.
                if (exoPlayer.isPlaying()){
                    exoPlayer.stop();
                }
                binding.idExoPlayerVIew.setVisibility(View.GONE);
                binding.mediaImage.setVisibility(View.VISIBLE);
                Glide.with(requireActivity())
                        .load(mediaList.get(mediaIndex))
                        .placeholder(R.color.primary_500)
                        .error(R.color.primary_500)
                        .into(binding.mediaImage);
            }
        }else {
            // Reached only for an empty media list, which leaves the viewer showing nothing.
            mediaIndex=-1;
        }
    }

    /**
     * The index is set to -1 and then moved right, so the viewer always opens on item 0. A tell
     * with no media still runs the open animations, but the viewer is not made visible.
     */
    public void openMediaViewer(TellPostModel model) {
        if (model.getTell_media_list().size() > 0) {
            binding.mediaView.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.VISIBLE);
            mediaList = model.getTell_media_list();
            mediaIndex = -1;
            moveMediaIndex(true);
        }

        Animation scale_anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
        scale_anim.setStartOffset(0);
        binding.centerView.startAnimation(scale_anim);

        Animation fade_in_anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_anim);
        scale_anim.setStartOffset(0);
        binding.closeMediaView.startAnimation(fade_in_anim);

        // Left and right buttons step through the media, and tapping the player also steps right,
        // so repeated taps cycle through every item.
        binding.leftMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMediaIndex(false);
            }
        });

        binding.rightMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMediaIndex(true);
            }
        });

        binding.closeMediaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateOutCard(TellListFragment.this);
            }
        });


        binding.playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMediaIndex(true);
            }
        });
    }

    /**
     * Sends the tell as a serializable argument; the action that is used depends on which host
     * destination holds this fragment.
     */
    public void openTellDetail(TellPostModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post",model);
        if (isProfileScreen) {
            navController.navigate(R.id.action_viewProfileFragment_to_singleDetailTell,bundle);
        } else {
            navController.navigate(R.id.action_tellMainFragment_to_singleDetailTell,bundle);
        }
    }

    /**
     * Uses the same action as openRepost but with the flag false, so the destination can tell a
     * reply from a repost.
     */
    public void openReply(TellPostModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tell_post",model);
        bundle.putBoolean("isdobaratell",false);
        if (isProfileScreen) {
            navController.navigate(R.id.action_viewProfileFragment_to_dobaraTellAurReplyFrag,bundle);
        } else {
            navController.navigate(R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag,bundle);
        }
    }

    /**
     * Any user can report a tell; unlike delete, no author check is made. Dialog setup follows
     * showDeleteDialog, and failures are only logged.
     */
    public void showReportDialog(TellPostModel model, int position) {
        Activity activity = getActivity();
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.show_report_tell_dialog, null);
            TextView messageTextView = (TextView) view.findViewById(com.google.android.material.R.id.message);
            TextView cancelButton = (TextView) view.findViewById(R.id.cancle);
            TextView reportButton = (TextView) view.findViewById(R.id.report);
            EditText reportInput = (EditText) view.findViewById(R.id.tell_report_text);

            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The listener gets the dialog and the model, and is expected to read the report text
            // from the dialog's view.
            reportButton.setOnClickListener(new ReportTellListener(this, dialog, model, activity));
            dialog.show();
        } catch (Exception exception) {
            Log.e("kjsdhfsdkf", new StringBuilder("this is error ").append(exception.getLocalizedMessage()).toString());
        }
    }

    /**
     * isCheck true adds the user's like, false removes it. Each branch runs only if the local list
     * does not already match the wanted state, so repeated taps send no duplicate write.
     */
    public final void updateLikeCount(final TellPostModel model, int position, boolean isCheck) {
        Map<String, Object> updates = new HashMap<>();
        Log.e("djfskfssdf", "updateLikeCount islike " + isCheck + " position " + position);
        if (isCheck) {
            // The array change and the counter change go in a single update call, so the
            // liked-user list and the like count change together on the server.
            if (!model.getLikedUserIdsList().contains(userSession.getUserId())) {
                updates.put("likedUserIdsList", FieldValue.arrayUnion(userSession.getUserId()));
                updates.put("tell_like_count", FieldValue.increment(1));
                firestore.collection("TellBharat").document(model.getTellPostId()).update(updates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.e("djfskfssdf", "task success ");
                                    // The local model changes only after the server confirms the
                                    // write and only while it is still in tellPosts, which can
                                    // have been cleared by a refresh; the second contains check
                                    // stops a double add.
                                    int index = tellPosts.indexOf(model);
                                    if (index >= 0 && !model.getLikedUserIdsList().contains(userSession.getUserId())) {
                                        model.getLikedUserIdsList().add(userSession.getUserId());
                                        tellAdapter.notifyItemChanged(index, model);
                                    }
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("djfskfssdf", new StringBuilder("this is error ").append(e.getLocalizedMessage()).toString());
                    }
                });
            }
        } else {
            // Mirrors the like branch: array removal plus a decrement of 1, with the local list
            // changed only after success.
            if (model.getLikedUserIdsList().contains(userSession.getUserId())) {
                updates.put("likedUserIdsList", FieldValue.arrayRemove(userSession.getUserId()));
                updates.put("tell_like_count", FieldValue.increment(-1));
                firestore.collection("TellBharat").document(model.getTellPostId()).update(updates)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.e("djfskfssdf", "task success ");
                                    int index = tellPosts.indexOf(model);
                                    if (index >= 0 && model.getLikedUserIdsList().contains(userSession.getUserId())) {
                                        model.getLikedUserIdsList().remove(userSession.getUserId());
                                        tellAdapter.notifyItemChanged(index, model);
                                    }
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("djfskfssdf", new StringBuilder("this is error ").append(e.getLocalizedMessage()).toString());
                    }
                });
            }
        }
    }

    /**
     * The video id is pulled out of the URL by AnimUtils and sent along with the full URL to the
     * player activity.
     */
    public void playYoutubeVideo(String videoUrl) {
        Log.e("ksdfhssdf", "this is playing youtube video " + videoUrl);
        videoId = AnimUtils.getYoutubeVideoId(videoUrl);
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        intent.putExtra("videoId",videoId);
        intent.putExtra("video_url",videoUrl);
        requireActivity().startActivity(intent);
    }


    /**
     * Does nothing when the author id contains this fragment's userId, so tapping one's own author
     * name on that screen does not open another profile.
     */
    public void openUserProfile(TellPostModel model) {
        if (!model.getTell_added_user_id().contains(userId)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_other_profile", true);
            bundle.putString("other_profile_id", model.getTell_added_user_id());
            if (isProfileScreen) {
                navController.navigate(R.id.action_viewProfileFragment_self, bundle);
            } else {
                navController.navigate(R.id.action_tellMainFragment_to_viewProfileFragment, bundle);
            }
        }
    }

    /**
     * A tag opens the hashtag view directly. A handle needs a lookup first, so navigation happens
     * later in the Firestore callback.
     */
    public void openTagOrProfile(String value, boolean isTag) {
        if (isTag) {
            Bundle bundle = new Bundle();
            bundle.putString("clicked_hash_tag", value);
            if (isProfileScreen) {
                navController.navigate(R.id.action_viewProfileFragment_to_singleHashTagTellView, bundle);
            } else {
                navController.navigate(R.id.action_tellMainFragment_to_singleHashTagTellView, bundle);
            }
        } else {
            // The handle text is used as the document id, and the matching document's user_id
            // field gives the profile to open.
            firestore.collection("UsersUniqueIdHandel")
                    .document(value)
                    .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot documentSnapshot = task.getResult();
                        // A failed read does nothing, and a missing document shows a short toast
                        // saying the id is not active.
                        if (documentSnapshot.exists()) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_other_profile", true);
                            bundle.putString("other_profile_id", documentSnapshot.getString("user_id"));
                            if (isProfileScreen) {
                                navController.navigate(R.id.action_viewProfileFragment_self, bundle);
                            } else {
                                navController.navigate(R.id.action_tellMainFragment_to_viewProfileFragment, bundle);
                            }
                        } else {
                            Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.USER_ID_NOT_ACTIVE), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * If the view cannot be captured, the tell is still shared as text only.
     */
    public void shareScreenshot(TellPostModel model, View root) {
        Bitmap bitmap = AnimUtils.captureViewBitmap(root);
        if (bitmap!=null){
            // The image is saved under a fixed file name in the share directory and shared through
            // FileProvider below.
            final File imageFile = AnimUtils.saveBitmap(bitmap, "screenshot.jpg", AnimUtils.getShareDirectory(requireActivity()));
            shareTell(imageFile, model);
        }else {
            shareTell(null, model);
        }
    }

    /**
     * Builds a send intent with a store link made from the app's package name. The share count is
     * then raised by 1 as soon as the chooser opens, whether or not the user completes a share.
     */
    public final void shareTell(File imageFile, TellPostModel model) {
        String url;
        try {
            url = "" + Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
        } catch (ActivityNotFoundException e) {
            url = "" + Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Gadgetly - The Tech Social");
        intent.putExtra(Intent.EXTRA_TEXT, ""
                + "Download Gadgetly Tech Microblogging app from play store.\n\n"
                + "Join the World's First Tech Social Media and share your problem, solution, innovation and idea to this world\n"
                + "Hit the below link to download the app.\n"
                + url);
        if (imageFile != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider
                    .getUriForFile(requireActivity(), getString(R.string.camera_file_provider_name), imageFile));
        } else {
            intent.setType("text/plain");
        }
        startActivity(Intent.createChooser(intent, "Share With"));

        // The increment result is not observed, so a failed count update goes unnoticed.
        Map<String, Object> updates = new HashMap<>();
        updates.put("tell_share_count", FieldValue.increment(1));
        firestore.collection("TellBharat")
                .document(model.getTellPostId())
                .update(updates);
    }

    /**
     * Assigned in onCreateView and read by most methods here; it is not cleared in onDestroyView.
     */
    public FragmentMyTellListBinding binding;

    /**
     * Restores the two constructor arguments after recreation; a missing key keeps the value
     * already in the field.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("user_id", userId);
            isProfileScreen = savedInstanceState.getBoolean("is_profile_screen", isProfileScreen);
        }
    }

    /**
     * Saves the two values that onCreate restores.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
        outState.putBoolean("is_profile_screen", isProfileScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyTellListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Sets up navigation, Firestore, the session and the list. Loading is not started here but in
     * onActivityCreated, which creates the view model first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        firestore = FirebaseFirestore.getInstance();
        userSession = new UserSession(requireActivity());
        // The false argument is passed to TellAdapter as it stands. The adapter keeps this
        // fragment so it can call the action methods above.
        tellAdapter = new TellAdapter(this, false, tellPosts);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.tellListRv.setLayoutManager(layoutManager);
        binding.tellListRv.setAdapter(tellAdapter);

        userSession = new UserSession(requireActivity());
        firestore = FirebaseFirestore.getInstance();


        // tellPosts outlives the view, so on return with data already loaded the shimmer stays
        // hidden instead of covering the list.
        if (tellPosts.size()>0) {
            binding.mySkimmerView.shimmerContainer.setVisibility(View.GONE);
            binding.mySkimmerView.shimmerContainer.stopShimmer();
        }else {
            binding.mySkimmerView.shimmerContainer.startShimmer();
            binding.mySkimmerView.shimmerContainer.setVisibility(View.VISIBLE);
        }

        // Clears the list and shows the shimmer again, then reloads with refreshing set, so the
        // view model gets a refresh request.
        binding.swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.emptyAnimation.setVisibility(View.GONE);
                refreshing = true;
                tellPosts.clear();
                tellAdapter.notifyDataSetChanged();
                binding.mySkimmerView.shimmerContainer.setVisibility(View.VISIBLE);
                binding.mySkimmerView.shimmerContainer.startShimmer();
                loadTells();
            }
        });


        binding.mySkimmerView.shimmerContainer.startShimmer();


    }

    /**
     * Static and given the fragment, so it can be called from listeners. After 490 ms
     * HideTellProgressRunnable runs, which gives the scale and fade animations time to play first.
     */
    public static void animateOutCard(TellListFragment fragment) {
        Animation scale_anim = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.scale_down_anim);
        scale_anim.setStartOffset(0);
        fragment.binding.centerView.startAnimation(scale_anim);

        Animation fade_in_anim = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_out_anim);
        scale_anim.setStartOffset(0);
        fragment.binding.closeMediaView.startAnimation(fade_in_anim);
        new Handler().postDelayed(new HideTellProgressRunnable(fragment),490);
    }

    /**
     * Releases both the player inside the list's RecyclerView and the viewer's ExoPlayer. Setting
     * the field to null makes onPause and onResume skip it afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding.tellListRv != null)
            binding.tellListRv.releasePlayer();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }


    /**
     * Records the current play-when-ready state before pausing, so a video the user had paused is
     * not restarted later.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding.tellListRv != null)
            binding.tellListRv.pausePlayer();
        if (exoPlayer != null) {
            resumePlayback = exoPlayer.getPlayWhenReady();
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Resumes the list's player every time, but the viewer's player only when it was playing at
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.tellListRv != null)
            binding.tellListRv.resumePlayer();
        if (exoPlayer != null && resumePlayback) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Order matters: the view model must exist before loadTells, and the player must be built
     * before it is attached to the player view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PostViewModel.class);

        Log.e("sdkjfsfsdf","initialing view model on activity created");
        AdaptiveTrackSelection.Factory adapt = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adapt);
        // Adaptive track selection lets the player choose among tracks of differing quality on its
        // own.
        exoPlayer = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
        mediaSource = new ConcatenatingMediaSource();
        // Starts with an empty concatenating source; moveMediaIndex later replaces it with a
        // single progressive source for each video.
        exoPlayer.prepare(mediaSource);
        binding.idExoPlayerVIew.setPlayer(exoPlayer);

        loadTells();
        // TellScrollListener receives this fragment and is attached to the list after the first
        // load has been requested.
        TellScrollListener scrollListener = new TellScrollListener(this);

        binding.tellListRv.addOnScrollListener(scrollListener);
    }
}
