/*
 * Displays one news or blog post received in the launching intent under "post_data". onCreate
 * reads the post first, because every later step depends on it: the title, cover image, source,
 * like and dislike state, reading time and up to three content sections. It also starts one to
 * three native ad requests and a Firestore query for up to ten related posts, which fill a
 * horizontal list. Its views and the post are public fields, and each listener object built in
 * onCreate is handed this activity. The static helpers at the bottom take the activity as a
 * parameter and work on those same fields.
 */
package com.norsarix.play_store_update_apps.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.feed.adapters.PostNewsBlogAdapter;
import app.listener.AdFailureListener;
import app.listener.DislikeClickListener;
import app.listener.FullPostAdListener;
import app.listener.FullPostBannerAdListener;
import app.listener.FullPostClickListener;
import app.listener.FullPostNativeAdListener;
import app.listener.FullPostSecondaryAdListener;
import app.listener.FullPostTertiaryAdListener;
import app.listener.LikeClickListener;
import app.listener.PostErrorListener;
import app.listener.SuggestionsLoadListener;
import app.listener.ViewFullPostClickListener;
import app.listener.ViewSourceClickListener;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ViewFullPostActivity extends AppCompatActivity {

    // TOOL BAR COLLAPSING
    public Toolbar toolbar;
    public TextView postTitle;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;

    public FirebaseFirestore db;
    /**
     * Deserialized from the intent in onCreate and never reassigned. The static helpers shareApp,
     * openComments and updateLikeState read it through the activity they are given.
     */
    public PostNewsBlogModel post;
    public UserSession userSession;

    public ImageView coverImage;
    public TextView sourceName, sourceVisit;
    public TextView timeAndDuration, postContent, postContent2, postContent3;
    public LinearLayout likeCommentLayout;
    public LinearLayout likeButton, shareButton, dislikeButton, commentButton;
    public ImageView likeImage, dislikeImage;
    public TextView likeCount, dislikeCount, commentCount;
    public TextView moreButton;
    public RecyclerView suggestionList;
    public RelativeLayout moreSuggestionLayout;

    public PostNewsBlogAdapter suggestionAdapter;
    /**
     * The same list instance is passed to suggestionAdapter, so anything added here is what the
     * adapter shows once it is notified.
     */
    public ArrayList<PostNewsBlogModel> suggestions = new ArrayList<>();

    /**
     * Hosts for the three native ads. The two later ones are hidden in onCreate when their
     * matching content section is too short.
     */
    public FrameLayout firstNativeAdContainer, nativeAd2Container, nativeAd3Container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_full_post);

        shareButton = findViewById(R.id.share_clicked);
        postContent2 = findViewById(R.id.post_content_2);
        postContent3 = findViewById(R.id.post_content_3);

        nativeAd2Container = findViewById(R.id.native_ad_2);
        nativeAd3Container = findViewById(R.id.native_ad_3);



        postTitle = findViewById(R.id.post_title);
        firstNativeAdContainer = findViewById(R.id.first_native_ad);

        appBar = findViewById(R.id.app_bar);
        collapsingToolbar = findViewById(R.id.htab_collapse_toolbar);
        coverImage = findViewById(R.id.post_cover_img);
        toolbar = findViewById(R.id.toolbarDescription);
        sourceName = findViewById(R.id.source_name);
        sourceVisit = findViewById(R.id.source_visit);
        timeAndDuration = findViewById(R.id.time_and_duration);
        postContent = findViewById(R.id.post_content);
        likeCommentLayout = findViewById(R.id.like_cmt_layout);
        likeButton = findViewById(R.id.like_clicked);
        likeCount = findViewById(R.id.like_number);
        likeImage = findViewById(R.id.like_image);
        dislikeButton = findViewById(R.id.dislike_clicked);
        dislikeImage = findViewById(R.id.dislike_img);
        dislikeCount = findViewById(R.id.dislike_number);
        commentButton = findViewById(R.id.comment_clicked);
        commentCount = findViewById(R.id.comment_count);

        moreButton = findViewById(R.id.more);
        suggestionList = findViewById(R.id.extra_post_suggestion_list);
        moreSuggestionLayout = findViewById(R.id.more_suggestion_layout);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        userSession = new UserSession(this);


        // Precondition: the intent must carry a PostNewsBlogModel under "post_data". Otherwise
        // post is null and the next line throws.
        post = (PostNewsBlogModel) getIntent().getSerializableExtra("post_data");
        collapsingToolbar.setTitle(post.getPostTitle().trim());
        postTitle.setText(post.getPostTitle().trim());

        Glide.with(ViewFullPostActivity.this).load(post.getPostBannerImgUrl())
                .centerCrop().error(R.color.grey_400).placeholder(R.color.grey_400).into(coverImage);
        sourceName.setText(post.getPostSource().trim());

        // Icon state is set only for a logged-in user, and otherwise the layout's default icons
        // stay. The liked list is checked first, so a user id present in both lists is shown as
        // liked.
        if (userSession.isLoggedIn()) {
            if(post.getLikedUserList().contains(userSession.getUserId())){
                likeImage.setImageResource(R.drawable.ic_liked_active);
                dislikeImage.setImageResource(R.drawable.ic_like);
                Log.e("dfsfsdsdf", "this movie is liked user id " + userSession.getUserId());
            }else if(post.getDislikedUserList().contains(userSession.getUserId())){
                dislikeImage.setImageResource(R.drawable.ic_liked_active);
                likeImage.setImageResource(R.drawable.ic_like);
                Log.e("dfsfsdsdf", "this movie is disliked user id " + userSession.getUserId());
            }else{
                Log.e("dfsfsdsdf", "this movie is nothing user id " + userSession.getUserId());
            }
        }
        // Concatenating with "" turns each count into a String. Passing a bare int to setText
        // would be taken as a string resource id.
        commentCount.setText("" + post.getP_comment_count());
        likeCount.setText("" + post.getP_like_count());
        dislikeCount.setText("" + post.getP_dislike_count());

        // Words are counted as runs of non-whitespace. Leading whitespace in the content yields an
        // empty first token, which is also counted.
        long totalCount = post.getPostContent().split("\\s+").length;
        Date today = post.getPostUpdateTimeStamp();
        // Formats the update time as weekday, day, month abbreviation, 12-hour time with AM/PM
        // marker and year, in the device's default locale. getTime() passes epoch milliseconds,
        // which SimpleDateFormat accepts as a Number.
        String reportDate = new SimpleDateFormat("EEE dd MMM hh:mm aa yyyy").format(today.getTime());
        // roughly two seconds of reading per word
        totalCount = (totalCount * 2) / 60;
        // Integer division truncates, so short posts get a minimum of one minute. For example, 450
        // words gives 900 / 60 = 15 min, while 20 words gives 40 / 60 = 0, which is raised to 1.
        totalCount = totalCount > 0 ? totalCount: 1;
        timeAndDuration.setText(reportDate + " | " + totalCount + " min read");

        postContent.setText(post.getPostContent().trim());

        // The second section shows only when its trimmed text is longer than 5 characters, and
        // only then is a native ad requested with unit news_full_native_ad_3. Otherwise both the
        // text and nativeAd2Container are removed from layout.
        if(post.getPostContent_2() != null && post.getPostContent_2().trim().length() > 5){
            postContent2.setText(post.getPostContent_2());

            String ad_unit_id = getString(R.string.news_full_native_ad_3);
            AdLoader adLoader = new AdLoader.Builder(this, ad_unit_id)
                    .forNativeAd(new FullPostNativeAdListener(ViewFullPostActivity.this, ViewFullPostActivity.this))
                    .withAdListener(new AdFailureListener(ViewFullPostActivity.this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            nativeAd2Container.setVisibility(View.GONE);
            postContent2.setVisibility(View.GONE);
        }

        // The same rule applies to the third section, which requests unit news_full_native_ad_2
        // when shown. Otherwise postContent3 and nativeAd3Container are hidden.
        if(post.getPostContent_3() != null && post.getPostContent_3().trim().length() > 5){
            postContent3.setText(post.getPostContent_3());

            String ad_unit_id = getString(R.string.news_full_native_ad_2);
            AdLoader adLoader = new AdLoader.Builder(this, ad_unit_id)
                    .forNativeAd(new FullPostSecondaryAdListener(ViewFullPostActivity.this, ViewFullPostActivity.this))
                    .withAdListener(new FullPostAdListener(ViewFullPostActivity.this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            postContent3.setVisibility(View.GONE);
            nativeAd3Container.setVisibility(View.GONE);
        }

        // This ad is requested on every open, whatever the content sections hold.
        String ad_unit_id = getString(R.string.news_full_native_ad_1);
        AdLoader adLoader = new AdLoader.Builder(this, ad_unit_id)
                .forNativeAd(new FullPostTertiaryAdListener(ViewFullPostActivity.this, ViewFullPostActivity.this))
                .withAdListener(new FullPostBannerAdListener(ViewFullPostActivity.this))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


        db = FirebaseFirestore.getInstance();

        // FETCH SUGGESTIONS HERE
        suggestionList.setHasFixedSize(true);
        // The cache of 20 item views exceeds the query limit of 10, so every fetched suggestion
        // can stay cached while the list scrolls.
        suggestionList.setItemViewCacheSize(20);
        // The adapter is attached before the query runs, so it starts empty and shows suggestions
        // only after they are added to the shared list.
        suggestionAdapter = new PostNewsBlogAdapter(suggestions, ViewFullPostActivity.this, null);
        suggestionList.setLayoutManager(new LinearLayoutManager(ViewFullPostActivity.this, RecyclerView.HORIZONTAL, false));
        suggestionList.setAdapter(suggestionAdapter);

        // Selects posts with the same language whose postTags array contains this post's second
        // tag (index 1), newest update first, at most 10. Precondition: postTags needs at least
        // two entries, or get(1) throws before the query is sent. Firestore needs a composite
        // index for an equality filter plus array-contains ordered by another field.
        db.collection("Post")
                .whereEqualTo("postLanguage",post.getPostLanguage())
                .whereArrayContains("postTags", post.getPostTags().get(1))
                .orderBy("postUpdateTimeStamp", Query.Direction.DESCENDING)
                .limit(10)
                .get()
                .addOnFailureListener(new PostErrorListener(this))
                .addOnCompleteListener(new SuggestionsLoadListener(this));


        shareButton.setOnClickListener(new FullPostClickListener(ViewFullPostActivity.this));

        // A null or one-character source URL hides the visit link. The click listener below is
        // still attached, but a GONE view receives no clicks.
        if(post.getPostSourceUrl() == null || post.getPostSourceUrl().length() <= 1) {
            sourceVisit.setVisibility(View.GONE);
        }
        sourceVisit.setOnClickListener(new ViewSourceClickListener(ViewFullPostActivity.this));
        commentButton.setOnClickListener(new ViewFullPostClickListener(ViewFullPostActivity.this));
        likeButton.setOnClickListener(new LikeClickListener(ViewFullPostActivity.this));
        dislikeButton.setOnClickListener(new DislikeClickListener(ViewFullPostActivity.this));

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        // Tracks whether the app bar is fully collapsed. scrollRange is read lazily on the first
        // callback, when the layout has been measured. For example, with a range of 400 an offset
        // of -400 sums to 0 and sets isShow, and any other offset clears it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                } else if (isShow) {
                    isShow = false;
                }

            }

        });

    }

    /**
     * The exit animation is applied after the superclass finishes the activity, so it replaces the
     * default transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.push_up_out_screen);
    }
    /**
     * Binds a loaded native ad into its view. Each asset view is first registered with the
     * NativeAdView by id, then filled, or hidden when the ad lacks that asset. Precondition: the
     * ad layout must contain every registered id, because getXView() is dereferenced directly.
     * Only ad_time_and_duration is optional, thanks to its null check, and it shows the current
     * time labelled as Advertiser rather than a post date.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        // Set its media view.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));

        TextView timeAndDuration = (TextView) nativeAdView.findViewById(R.id.ad_time_and_duration);
        if(timeAndDuration != null) {
            String reportDate = new SimpleDateFormat("EEE dd MMM hh:mm aa yyyy").format(System.currentTimeMillis());
            timeAndDuration.setText(reportDate + " |  Advertiser");
        }

        // Set other ad assets.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline_2));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_rating));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        // The headline and media content are guaranteed to be in every NativeAd.
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Opens the comment screen for the given post and keeps this activity on the back stack.
     */
    public void openCommentsForPost(PostNewsBlogModel post){

        Intent intent = new Intent(ViewFullPostActivity.this, CommentForPostNews.class);
        intent.putExtra("post_data", post);
        startActivity(intent);
        overridePendingTransition(R.anim.item_anim_comes_up,R.anim.nothing);
    }

    /**
     * Opens another post in a fresh instance of this screen, then finishes the current one.
     * Tapping suggestions repeatedly therefore replaces the screen instead of stacking copies.
     */
    public void reopenPost(PostNewsBlogModel mPost){
        Intent intent = new Intent(ViewFullPostActivity.this, ViewFullPostActivity.class);
        intent.putExtra("post_data", mPost);
        startActivity(intent);
        overridePendingTransition(R.anim.item_anim_fall_down,R.anim.nothing);
        finish();
    }

    /**
     * Starts sign-in on top of this screen, so returning from it comes back to this post.
     */
    public final void openSignIn(){
        Intent i = new Intent(ViewFullPostActivity.this, NPMSignInActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
    }

    /**
     * Builds a Play Store link from this app's package name, appending the Uri via its string
     * form. It shares that link, a fixed promotional message and the current post title as plain
     * text through a system chooser.
     */
    public static void shareApp(ViewFullPostActivity mC){
        String shareLink = "";
        try {
            shareLink += Uri.parse("https://play.google.com/store/apps/details?id=" + mC.getPackageName());
        } catch (ActivityNotFoundException anfe) {
            shareLink += Uri.parse("https://play.google.com/store/apps/details?id=" + mC.getPackageName());
        }
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String subject = "Enjoy brand new Nepometer app, let's make bollywood safer for outside too.";
        String text = "Download the brand new Nepometer app to track the nepotism and latest news " +
                "around the world\nLet's join the army and make the bollywood safer place for outsiders too.\n\n"
                + "Recent News Updates\n" +  mC.post.getPostTitle() + "\nto know more hit the below link\n" + shareLink;
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        mC.startActivity(Intent.createChooser(shareIntent, "Choose app..."));
    }
    /**
     * Works like openCommentsForPost, but takes the post from the activity's post field.
     */
    public static void openComments(ViewFullPostActivity mC){
        Intent intent = new Intent(mC, CommentForPostNews.class);
        intent.putExtra("post_data", mC.post);
        mC.startActivity(intent);
        mC.overridePendingTransition(R.anim.item_anim_comes_up, R.anim.nothing);
    }
    /**
     * Refreshes the counts and icons from mC.post, only for a logged-in user. When the user id is
     * in neither list, the icons are left as they were, and when logged out, the counts are not
     * refreshed either.
     */
    public static void updateLikeState(ViewFullPostActivity mC){
        if (mC.userSession.isLoggedIn()) {
                mC.likeCount.setText("" + mC.post.getP_like_count());
                mC.dislikeCount.setText("" + mC.post.getP_dislike_count());
                if(mC.post.getLikedUserList().contains(mC.userSession.getUserId())){
                    mC.likeImage.setImageResource(R.drawable.ic_liked_active);
                    mC.dislikeImage.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is liked user id " + mC.userSession.getUserId());
                }else if(mC.post.getDislikedUserList().contains(mC.userSession.getUserId())){
                    mC.dislikeImage.setImageResource(R.drawable.ic_liked_active);
                    mC.likeImage.setImageResource(R.drawable.ic_like);
                    Log.e("dfsfsdsdf", "this movie is disliked user id " + mC.userSession.getUserId());
                }else{
                    Log.e("dfsfsdsdf", "this movie is nothing user id " + mC.userSession.getUserId());
                }
        }
    }
}
