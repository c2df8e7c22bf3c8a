/*
 * Plays one YouTube video handed over in the launching intent and builds a watch page around it:
 * title, description, channel avatar, like, dislike and comment counters, a hidden comments
 * fragment and a list of other videos. onCreate binds the views, adds both fragments, starts
 * player setup with an API key, requests a native ad and a rewarded ad, and attaches click
 * listeners. Each listener is given this activity, so it can read and change the public fields
 * (videoData, session, rewardedAd, isCommentsOpen) and call the public methods. Two minutes after
 * creation the rewarded ad is shown, but only if one has loaded and the screen is in the
 * foreground. A back press closes an open comments panel before it leaves the screen.
 */
package com.norsarix.play_store_update_apps.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.news.lists.OldVideosFragment;
import app.feedback.VideoCommentFragment;
import app.base.UserSession;
import app.listener.VideoPanelToggleListener;
import app.listener.VideoLikeClickListener;
import app.listener.VideoLikeClickListener2;
import app.core.base.listener.SubscribeClickListener;
import app.listener.PlayScreenClickListener;
import app.listener.PlayScreenAdListener;
import app.listener.PlayScreenNativeAdListener;
import app.listener.RewardEarnedListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AnimUtils;

/**
 * Extends YouTubeBaseActivity because the YouTube Android Player API needs that host for a
 * YouTubePlayerView; the playback callbacks at the end only log.
 */
public class UTVidsPlayScreen extends YouTubeBaseActivity implements YouTubePlayer.PlaybackEventListener {

    public YouTubePlayerView playerView;
    /**
     * Null until a load succeeds, and set back to null when a load fails; the delayed show checks
     * for null before using it.
     */
    public RewardedAd rewardedAd;
    public FirebaseFirestore firestore;
    public UserSession session;

    public UTubeVideosModel videoData;
    public FrameLayout nativeAdContainer, nativeAdContainer2,nativeAdContainer3;
    public TextView titleView, aboutView, channelName, subscribeButton;
    public CircleImageView channelImage;
    public LinearLayout likeLayout, dislikeLayout, commentLayout, commentContainer;
    public TextView likeCount, dislikeCount, commentCount;
    public ImageView shareButton, likeImage, dislikeImage;

    /**
     * Starts true so the delayed check works before any pause; onPause clears it and onResume sets
     * it again.
     */
    public boolean isForeground = true;
    /**
     * 2 * 60000 = 120000 ms, so the rewarded-ad check runs two minutes after onCreate. It is read
     * once, when that check is posted.
     */
    public int adDelayMillis = 2 * 60000;
   public boolean unusedFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player_view);
        shareButton = findViewById(R.id.share_video_btn);
        subscribeButton = findViewById(R.id.subscribe_btn);
        nativeAdContainer2 = findViewById(R.id.native_ad_2);
        nativeAdContainer3= findViewById(R.id.native_ad_3);
        nativeAdContainer = findViewById(R.id.native_ad);

        titleView = findViewById(R.id.video_title);
        aboutView = findViewById(R.id.video_about);
        channelImage = findViewById(R.id.channel_img);
        channelName = findViewById(R.id.channel_name);
        playerView = findViewById(R.id.video_view);

        likeLayout = findViewById(R.id.like_clicked);
        likeCount = findViewById(R.id.like_number);
        likeImage = findViewById(R.id.like_image);
        dislikeLayout = findViewById(R.id.dislike_clicked);
        dislikeImage = findViewById(R.id.dislike_img);
        dislikeCount = findViewById(R.id.dislike_number);
        commentLayout = findViewById(R.id.comment_clicked);
        commentCount = findViewById(R.id.comment_count);

        // The extra must be a UTubeVideosModel; every later step dereferences videoData, so a
        // launch without "video_data" fails with a NullPointerException at the title line.
        videoData = (UTubeVideosModel) getIntent().getSerializableExtra("video_data");
        session = new UserSession(this);
        firestore = FirebaseFirestore.getInstance();

        titleView.setText(videoData.getVideo_title());
        aboutView.setText(videoData.getVideo_about());

        channelName.setText(videoData.getVideo_channel_name());
        Glide.with(this).load(videoData.getVideo_channel_icon())
                .placeholder(R.color.grey_400).error(R.color.grey_400).centerCrop().dontAnimate().into(channelImage);
        // Joining with "" makes the count text; TextView.setText with a bare int would treat it as
        // a resource id.
        commentCount.setText(videoData.getUt_comment_count()+"");
        // Must come after the session is created above, since updateLikeState reads it.
        updateLikeState();

        commentContainer = findViewById(R.id.fragment_cmt_container);
        // The comments fragment is added now, and its container is hidden right after, so it is
        // ready when the panel is first opened.
        VideoCommentFragment fragment_second = new VideoCommentFragment(videoData);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction_second = fm.beginTransaction();
        // Kept off the back stack, so Back does not pop it; onBackPressed handles the panel
        // instead.
        transaction_second.add(R.id.fragment_cmt_container, fragment_second, "SECOND_FRAG").disallowAddToBackStack();
        transaction_second.commit();
        commentContainer.setVisibility(View.GONE);

        // Loading starts early so an ad has the full two minutes to arrive before the delayed
        // show.
        loadRewardedAd();

        initListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // loadVideo both loads and starts playing the given id.
                youTubePlayer.loadVideo(videoData.getVideo_id());
            }

            // Failure is ignored, so the player area stays empty and no message is shown.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };
        playerView.initialize(getResources().getString(R.string.API_KEY), initListener);

        OldVideosFragment fragment = new OldVideosFragment("All", videoData.getVideo_id());
        FragmentManager fm1 = getFragmentManager();
        FragmentTransaction transaction = fm1.beginTransaction();
        transaction.add(R.id.fragment_container, fragment, "FIRST_FRAG").disallowAddToBackStack();
        transaction.commit();

        // Native ad for the film page.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.film_page_native_ad));
        // Loading is asynchronous; the native ad and any failure go to the listener objects, which
        // are given this activity.
        builder.forNativeAd(new PlayScreenNativeAdListener(this, this))
                .withAdListener(new PlayScreenAdListener(this))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build().loadAd(new AdRequest.Builder().build());

        // Every listener gets this activity, so it can use its public fields and methods.
        commentLayout.setOnClickListener(new VideoPanelToggleListener(this));
        likeLayout.setOnClickListener(new VideoLikeClickListener(this));
        dislikeLayout.setOnClickListener(new VideoLikeClickListener2(this));
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));
        shareButton.setOnClickListener(new PlayScreenClickListener(this));

        // Show the rewarded ad after the delay if the screen is still in the foreground.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs only once; if no ad has loaded yet or the user is elsewhere, the ad is
                // skipped, because nothing here posts the check again.
                if (isForeground && rewardedAd != null) {
                    rewardedAd.show(UTVidsPlayScreen.this, new RewardEarnedListener(UTVidsPlayScreen.this));
                }
            }
        }, adDelayMillis);

    }

    /**
     * Static so listener classes can call it with the screen; it builds a Play Store link from the
     * package name and opens a share chooser with it.
     */
    public static void shareApp(UTVidsPlayScreen screen) {
        String link;
        try {
            // Uri.parse followed by String.valueOf gives back the same text that was built.
            link = String.valueOf(Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName()));
        } catch (ActivityNotFoundException e) {
            link = "" + Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Newsly app");
        intent.putExtra(Intent.EXTRA_TEXT, "Get updated with latest innovation and technology with Brand new Newsly app. \n hit the below link to know more " + link);
        // createChooser shows the app picker each time instead of using a default app.
        screen.startActivity(Intent.createChooser(intent, "Select app..."));
    }

    /**
     * A RewardedAd can be shown only once, so listeners use this to fetch a new one.
     */
    public static void reloadRewardedAd(UTVidsPlayScreen screen) {
        screen.loadRewardedAd();
    }

    @Override
    public void onPause() {
        // Cleared first, so a delayed check that runs while paused will not show the ad.
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
    }

    /**
     * Asynchronous: the callback later replaces rewardedAd on success or clears it on failure, so
     * a call made while an ad is held swaps it for the new result.
     */
    public final void loadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(R.string.google_ad_reward_video),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d("TAG", "Ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Shows both counts through AnimUtils.formatCount, then sets the icons only for a logged-in
     * user. The liked list is checked first, so a user id found in both lists shows as liked. A
     * logged-out user, or one in neither list, keeps whatever icons are already shown.
     */
    public final void updateLikeState() {
        likeCount.setText("" + AnimUtils.formatCount(videoData.getUt_like_count()));
        dislikeCount.setText("" + AnimUtils.formatCount(videoData.getUt_dislike_count()));
        if (session.isLoggedIn()) {
            // Both user lists must be non-null, or contains throws here.
            if (videoData.getLikedUserList().contains(session.getUserId())) {
                likeImage.setImageResource(R.drawable.ic_liked_active);
                dislikeImage.setImageResource(R.drawable.ic_like);
                Log.e("dfsfsdsdf", "this movie is liked user id " + session.getUserId());
            } else if (videoData.getDislikedUserList().contains(session.getUserId())) {
                dislikeImage.setImageResource(R.drawable.ic_liked_active);
                likeImage.setImageResource(R.drawable.ic_like);
                Log.e("dfsfsdsdf", "this movie is disliked user id " + session.getUserId());
            } else {
                Log.e("dfsfsdsdf", "this movie is nothing user id " + session.getUserId());
            }
        }
    }

    /**
     * True while the comments panel is open; onBackPressed reads it and sets it back to false
     * after hiding the panel.
     */
    public boolean isCommentsOpen = false;

    @Override
    public void onBackPressed() {
        if (isCommentsOpen) {
            hideCommentContainer();
            // Called only when the flag is true, so toggling always leaves it false.
            isCommentsOpen = !isCommentsOpen;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Plays the push-down animation and hides the container 390 ms later, so the slide is seen
     * before the view disappears.
     */
    public final void hideCommentContainer() {
        final Animation animPush = AnimationUtils.loadAnimation(this, R.anim.item_anim_push_down);
        // reset and clearAnimation make a repeated close start the animation from the beginning.
        animPush.reset();
        commentContainer.clearAnimation();
        commentContainer.startAnimation(animPush);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A view animation does not move the view itself, so without GONE the panel would
                // return to its place once the animation ends.
                commentContainer.setVisibility(View.GONE);
            }
        }, 390);
    }

    /**
     * Set in onCreate and passed to playerView.initialize; kept as a field.
     */
    public YouTubePlayer.OnInitializedListener initListener;

    @Override
    public void onPlaying() {
        // Called when playback starts, either due to user action or call to play().
        Log.e("kdfsdlfdsfds", "youtube video playing ");
    }

    @Override
    public void onPaused() {
        // Called when playback is paused, either due to user action or call to pause().
        Log.e("kdfsdlfdsfds", "youtube video onPaused ");
    }

    @Override
    public void onStopped() {
        // Called when playback stops for a reason other than being paused.
        Log.e("kdfsdlfdsfds", "youtube video onStopped ");
    }

    /**
     * The flag saying whether buffering started or ended is ignored.
     */
    @Override
    public void onBuffering(boolean b) {
        Log.e("kdfsdlfdsfds", "youtube video onBuffering ");
    }

    /**
     * The new position, in milliseconds, is ignored; only the event is logged.
     */
    @Override
    public void onSeekTo(int i) {
        Log.e("kdfsdlfdsfds", "youtube video onSeekTo ");
    }
}
