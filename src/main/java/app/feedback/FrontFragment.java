/*
 * Builds the main screen: a header with a two-column grid of trending hashtags, a fixed list of
 * feature titles, and the user's name and avatar, plus a three-tab pager and a slide-out menu that
 * opens and closes with a circular reveal. onViewCreated wires everything up and hands the
 * fragment to small listener classes, which read its public fields (binding, menuOpen, rewardedAd,
 * userSession, navController) and call back into its methods. A Firebase query for trending
 * hashtags stays attached from onViewCreated until onDestroyView removes it. A rewarded ad loads
 * in the background into rewardedAd, which ShowAdClickListener checks before showing and reloads
 * when it is empty.
 */
package app.feedback;

import android.animation.Animator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

import app.base.UserSession;
import app.binding.SplashBinding;
import app.pager.TabFragmentAdapter;
import app.tell.adapter.FeaturesAdapter;
import app.tell.adapter.HashTagsAdapter;
import app.tell.view.RevealAnimatorListener;
import app.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FrontFragment extends Fragment {


    /**
     * Set in onCreateView, and every later view access goes through it, so any method that touches
     * binding must run only after the view exists.
     */
    public SplashBinding binding;
    public ArrayList<HashTagsModel> hashTags = new ArrayList<HashTagsModel>();
    public ArrayList<HashTagsModel> trendingHashTags = new ArrayList<HashTagsModel>();
    public ArrayList<String> featureTitles = new ArrayList<String>();

    public TabFragmentAdapter tabAdapter;
    public NavController navController;
    public FirebaseDatabase database;
    public HashTagsAdapter hashTagsAdapter;
    public FeaturesAdapter featuresAdapter;

    /**
     * True while the menu is open; MenuToggleClickListener sets it when opening, closeUserProfile
     * clears it, and the toggle reads it to choose which of the two to run.
     */
    public boolean menuOpen;
    /**
     * The menu panel that both reveal animations act on; it is looked up in onViewCreated, so it
     * is null before then.
     */
    public View menuView;
    public UserSession userSession;
    /**
     * Null until an ad load succeeds, and null again after a failed load; loadRewardedAd fills it
     * asynchronously.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Kept together with its listener so that onDestroyView can detach exactly the pair that was
     * attached.
     */
    private Query trendingQuery;
    private ValueEventListener trendingListener;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = SplashBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }



    @Override
    public void onPause() {
        // Clears the host activity's reference to this fragment while it is not in the foreground;
        // getActivity is checked first, so a detached fragment skips this step.
        if (getActivity() instanceof NorsarixMainActivity) {
            ((NorsarixMainActivity) requireActivity()).frontFragment = null;
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        // Registers this fragment with the host activity again each time it becomes active,
        // pairing with the clear in onPause.
        if (getActivity() instanceof NorsarixMainActivity) {
            ((NorsarixMainActivity)requireActivity()).frontFragment = this;
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Detaching stops Firebase from delivering snapshots to a listener built around this
        // fragment once its view is gone; both fields are then nulled, so a second call does
        // nothing.
        if (trendingQuery != null && trendingListener != null) {
            trendingQuery.removeEventListener(trendingListener);
        }
        trendingQuery = null;
        trendingListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // menuView, navController and userSession are set first because the click listeners
        // attached at the end, and closeUserProfile, all read them.
        menuView = view.findViewById(R.id.menus_list);

        navController = Navigation.findNavController(view);
        userSession = new UserSession(requireActivity());

        binding.viewPager.setPageTransformer(true, new DepthPageTransformer());
        tabAdapter = new TabFragmentAdapter(getChildFragmentManager());

        binding.viewPager.setAdapter(tabAdapter);
        // The pager's state is not saved or restored, so a recreated view starts only with the
        // pages this method adds.
        binding.viewPager.setSaveEnabled(false);

        database = FirebaseDatabase.getInstance();
        binding.header.listView.setHasFixedSize(true);

        // The grid adapter is built over trendingHashTags and laid out in two staggered vertical
        // columns.
        hashTagsAdapter = new HashTagsAdapter(trendingHashTags, getActivity(), this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.header.listView.setLayoutManager(staggeredGridLayoutManager);
        binding.header.listView.setAdapter(hashTagsAdapter);




        // The list belongs to the fragment instance and can outlive its view; without the clear, a
        // recreated view would show each title twice.
        featureTitles.clear();
        featureTitles.add("Create Your Personal Bot AI");
        featureTitles.add("Create Your Own Games");
        featureTitles.add("Make Live Seminar");
        featureTitles.add("Friends Direct Messaging");
        featureTitles.add("Live Entrepreneur Podcast");
        featureTitles.add("Startup Mentorship & Support");
        binding.header.commentsList.setHasFixedSize(true);
        featuresAdapter = new FeaturesAdapter(featureTitles, getActivity(), this);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.header.commentsList.setLayoutManager(staggeredGridLayoutManager2);
        binding.header.commentsList.setAdapter(featuresAdapter);


        // pastDate is the time one calendar day earlier as a decimal string; a now of
        // 1,700,000,000,000 ms gives 1,699,913,600,000. Here it only feeds the log lines.
        long currentime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentime);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.getTime();
        String pastDate = calendar.getTimeInMillis() + "";

        database.getReference("TrendingHashTags");
        Log.e("jkhksdasasd", "thi sis past date " + pastDate);
        Log.d("jkhksdasasd", "last line");
        // Keeps the 20 entries with the largest last_used_time and stays attached until the view
        // is destroyed, so every later change is delivered again.
        trendingQuery = database.getReference("TrendingHashTags")
                .orderByChild("last_used_time")
                .limitToLast(20);
        trendingListener = new TrendingHashTagsListener(this);
        trendingQuery.addValueEventListener(trendingListener);

        Log.e("dskfhfdffsd", "new date " + calendar.getTimeInMillis() + " prev tme " + currentime);
        // Starts the first ad load as soon as the view exists, so an ad can be ready by the time
        // the reward button is tapped.
        loadRewardedAd();

        new FacebookExtras()
                .setNativeBanner(true).build();

        FeedbackFragment feedbackFragment = new FeedbackFragment();
        VideosListFragment videosListFragment = new VideosListFragment();
        ViewTellFrontFragment tellFragment = new ViewTellFrontFragment();

        // Insertion order fixes tab order: videos at index 0, tell at 1 and feedback at 2, each
        // with the title given here.
        tabAdapter.addFragment(videosListFragment, "Novexa");
        tabAdapter.addFragment(tellFragment, "Tales");
        tabAdapter.addFragment(feedbackFragment, "Podcast");

        // The adapter is told about its pages before the tab layout is linked, so the tabs are
        // built with all three pages present.
        tabAdapter.notifyDataSetChanged();
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.header.footerText.setText(userSession.getUserName());



        // The avatar path joins the user id and the file name with no separator; for id u42 the
        // object is profileImage/u42profile_image.jpg.
        StorageReference mStorageRef = FirebaseStorage.getInstance().getReference().child("profileImage");
        StorageReference profileImageRef =
                mStorageRef.child(userSession.getUserId() + "profile_image.jpg");

        // ic_user shows while the image loads and replaces it if the load fails; all cache
        // variants are kept on disk.
        com.bumptech.glide.Glide.with(requireActivity())
                .load(profileImageRef)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(binding.header.avatar);

        // Each listener receives this fragment and reaches back into its fields and methods; the
        // menu toggle and the close button share menuOpen through closeUserProfile.
        binding.loadingAnimation.setOnClickListener(new ShowAdClickListener(this));

        binding.header.footerLayout.setOnClickListener(new OpenProfileClickListener(this));

        binding.header.loadingAnimation.setOnClickListener(new RateClickListener(this));

        binding.bannerIcon.setOnClickListener(new MenuToggleClickListener(this));

        binding.header.backButton.setOnClickListener(new CloseMenuClickListener(this));

        binding.header.contentLayout.setOnClickListener(new PlayGameClickListener(this));

        menuView.setOnClickListener(new EmptyClickListener(this));
    }

    /**
     * Returns at once; one of the callbacks later sets rewardedAd to the ad or to null.
     * requireActivity throws if the fragment is not attached.
     */
    public final void loadRewardedAd() {
        String adUnitId = getResources().getString(R.string.google_ad_reward_video);
        AdRequest adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.rewarded.RewardedAd.load(requireActivity(), adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("skfdksfsdfa", "ad error " + loadAdError.getMessage());
                // Null means no ad; ShowAdClickListener treats it as not ready and starts a new
                // load.
                rewardedAd = null;

            }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd ad) {
                rewardedAd = ad;
                Log.d("TAG", "Ad was loaded.");

            }
        });

    }

    /**
     * Passes the tapped tag's text under the key clicked_hash_tag, which the destination must read
     * under the same key.
     */
    public void onHashTagClick(HashTagsModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("clicked_hash_tag", model.getHashTag());
        navController.navigate(R.id.action_tellMainFragment_to_singleHashTagTellView, bundle);
    }

    public void openPlayStoreRating(Context context) {
        String str = context.getPackageName();
        // The market URI carries this app's package name, so the store opens on this app's own
        // listing.
        Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str));
        boolean marketFound = false;
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(localIntent, 0);
        // Only a handler from the com.android.vending package is used; it is pinned as the
        // explicit component, so no chooser appears and no other market app receives the intent.
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // NEW_TASK is needed when context is not an activity; RESET_TASK_IF_NEEDED and
                // CLEAR_TOP make the store reuse its existing task instead of stacking a new
                // screen on it.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                localIntent.setComponent(componentName);
                context.startActivity(localIntent);
                marketFound = true;
                break;
            }
        }

        // Reached when no store handler is found, including when the query returns an empty list;
        // the web listing then opens in whatever app handles the https URI.
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + str));
            context.startActivity(webIntent);
        }
    }



    public void showRateDialog(Activity activity) {
        // A null activity, which getActivity returns once the fragment is detached, shows nothing.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater li = activity.getLayoutInflater();
            View view = li.inflate(R.layout.rate_dialog, null);

            ImageView ivClose = view.findViewById(R.id.ivClose);
            RatingBar ratingBar = view.findViewById(R.id.app_rating);
            TextView submitButton = view.findViewById(R.id.submit_rating);
            EditText message = view.findViewById(R.id.user_feedback);

            builder.setView(view);
            AlertDialog alertDialog = builder.create();

            // The close handler receives alertDialog, and the submit handler also receives the
            // rating bar and the activity, so everything it needs comes from these arguments.
            ivClose.setOnClickListener(new DialogDismissClickListener(this, alertDialog));

            submitButton.setOnClickListener(new RatingSubmitClickListener(this, ratingBar, alertDialog, activity));
            alertDialog.show();
        }
    }

    public void showInterestDialog(String feature) {
        Activity activity = getActivity();
        // Any failure while inflating or showing the dialog, including a null activity after
        // detaching, is caught and only logged, so no dialog appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater li = activity.getLayoutInflater();
            View view = li.inflate(R.layout.show_intrest_demand_dialog, null);
            TextView textView = view.findViewById(R.id.title);
            TextView cancle = view.findViewById(R.id.cancle);
            TextView report = view.findViewById(R.id.report);
            EditText message = view.findViewById(R.id.message);
            RadioButton yes = view.findViewById(R.id.yes);
            RadioButton no = view.findViewById(R.id.no);
            builder.setView(view);

            AlertDialog alertDialog = builder.create();

            // Clearing the window background leaves only the inflated layout to draw the dialog's
            // background.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            cancle.setOnClickListener(new DialogCancelClickListener(this, alertDialog));
            // The feature argument goes to the submit handler along with both radio buttons and
            // the message field, so the answer is read only when the user taps the button.
            report.setOnClickListener(
                new InterestSubmitClickListener(this, yes, no, activity, alertDialog, feature, message)
            );

            alertDialog.show();
        } catch (Exception e) {
            Log.e("kjsdhfsdkf", "this is error " + e.getMessage());
        }
    }

    /**
     * The public close entry point used by the listeners; it only forwards to closeUserProfile.
     */
    public void hideMenu() {
        closeUserProfile();
    }

    public final void closeUserProfile() {
        Log.e("dkfsjfsfd", "closing user profile ");
        // Cleared before the animation starts, so a tap during the 500 ms shrink goes to the
        // toggle's open branch.
        menuOpen = false;
        int w = userSession.getDeviceWidth();
        int h = userSession.getDeviceHeight();

        // The centre is the banner icon's size minus its position; for example, a width of 48 and
        // an x of 16 give a cx of 32.
        int cx = Math.round(binding.bannerIcon.getWidth() - binding.bannerIcon.getX());
        int cy = Math.round(binding.bannerIcon.getHeight() - binding.bannerIcon.getY());

        // The starting radius is the screen diagonal, so the circle covers the whole panel; 1080
        // by 1920 gives about 2202.9, which then shrinks to 0.
        float initialRadius = (float) Math.hypot(w, h);
        float finalRadius = 0;
        View viewRoot = menuView;
        Log.e("sdfsdkfdsf", "cx " + cx + " cy " + cy + " initial radius " + initialRadius + " final radius " + finalRadius);
        // shrink the menu back into the menu icon; the listener handles the end of the animation
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, initialRadius, finalRadius);
        circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        circularReveal.setDuration(500);
        circularReveal.start();
        circularReveal.addListener(new RevealAnimatorListener(viewRoot));

    }

}
