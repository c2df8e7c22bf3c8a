/*
 * Shows a paged feed of videos read from Firestore's UTubeVideos collection, filtered by a
 * category tag. A horizontal category bar sits above it but starts hidden. onViewCreated wires
 * both adapters and seeds the list with a flagged first entry and the first-page query. It then
 * either fetches that page or redisplays rows kept from an earlier view. loadVideos appends each
 * page, inserts flagged entries between documents, and sets hasMoreVideos and nextQuery; the
 * scroll listener calls it again near the end of the list. isLoading stops the scroll trigger from
 * starting a fetch while one is running.
 */
package app.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsarix.play_store_update_apps.Game2048.Game2048_MainActivity;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activities.UTVidsPlayScreen;
import com.norsarix.play_store_update_apps.models.JavaModels.CategoryNewsModel;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import app.base.UserSession;
import app.feed.adapters.CategoryAdapter;
import app.feed.adapters.VideoGameFeedAdapter;
import app.util.AppUtils;

import java.util.ArrayList;

public class VideosListFragment extends Fragment {
    public FirebaseFirestore firestore;
    /**
     * videos is a field, not view state, so its rows outlive a destroyed view of the same fragment
     * instance. The emptiness checks in onViewCreated depend on this.
     */
    public ArrayList<UTubeVideosModel> videos = new ArrayList<UTubeVideosModel>();
    public VideoGameFeedAdapter videoAdapter;
    public RecyclerView moviesList;
    public LinearLayoutManager layoutManager;
    /**
     * loadThreshold is how many rows before the end the next fetch starts. lastVisiblePosition and
     * itemCount only hold the latest scroll readings.
     */
    public int loadThreshold = 10, lastVisiblePosition, itemCount;
    public ProgressBar loadingProgress;
    public LottieAnimationView giftAnimation;
    /**
     * hasMoreVideos starts true so that paging can begin. loadVideos sets it false after a short
     * or empty page, and it never becomes true again until a later page qualifies.
     */
    public boolean isLoading, hasMoreVideos = true;
    /**
     * The next page's query: first built in onViewCreated, then replaced by loadVideos with a
     * startAfter query.
     */
    public Query nextQuery;
    public RecyclerView categoryList;
    public CategoryAdapter categoryAdapter;
    /**
     * The tag the first-page query requires in videoTags. "All" is also the first category label
     * built in onViewCreated.
     */
    public String selectedCategory = "All";
    public ArrayList<CategoryNewsModel> categories = new ArrayList<>();

    /**
     * Starts the 2048 game activity. The incoming screen falls down while the current one uses the
     * nothing exit animation.
     */
    public void openGameScreen() {
        Intent s = new Intent(requireActivity(), Game2048_MainActivity.class);
        startActivity(s);
        requireActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
    }

    /**
     * Fetches one page for query and appends it to videos. The caller sets isLoading to true
     * beforehand; the success path and the failure listener each clear it. query is captured so
     * that the next page can start after this page's last document.
     */
    public final void loadVideos(Query query) {
        Log.e("ksdhjfksfsdf", " calling movie ");
        query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    Log.e("ksdhjfksfsdf", " calling movie ");
                    QueryDocumentSnapshot lastResult = null;
                    int count = 0;
                    Log.e("ksdhjfksfsdf", "outside of loop " + task.getResult().size());
                    // Worked example: a full page of 30 documents adds a flagged entry after the
                    // 5th, 10th, 15th, 20th, 25th and 30th document. That is up to 36 rows, fewer
                    // if duplicate videos are skipped.
                    for (QueryDocumentSnapshot snapshot : task.getResult()) {
                        lastResult = snapshot;
                        count++;
                        Log.e("ksdhjfksfsdf", "this is not error " + snapshot.toString());
                        UTubeVideosModel model = snapshot.toObject(UTubeVideosModel.class);
                        // count grows for every document, even one skipped here as already
                        // present. Skipped documents therefore still move the flag spacing and the
                        // page-size test.
                        if (!videos.contains(model)) {
                            videos.add(model);
                        }
                        /* adding ad for every five items */
                        if (count % 5 == 0) {
                            /* adding ad in the list */
                            videos.add(new UTubeVideosModel(true));
                        }
                    }

                    loadingProgress.setVisibility(View.GONE);
                    videoAdapter.notifyDataSetChanged();
                    // Both first-page and later queries use limit(30). So 30 results give a next
                    // query starting after the 30th document. A page of 10 or fewer, or an empty
                    // result with lastResult null, stops paging.
                    if (lastResult != null && count > 10 && count <= 30) {
                        hasMoreVideos = true;
                        nextQuery = query.startAfter(lastResult).limit(30);
                    } else {
                        hasMoreVideos = false;
                    }
                    // This is also cleared on failure, so scrolling can start a later fetch.
                    isLoading = false;
                }
            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@androidx.annotation.NonNull Exception e) {
                // hasMoreVideos and nextQuery are left unchanged, so the same page is requested
                // again on the next qualifying scroll.
                AppUtils.logError(e, new StringBuilder("this is error "), "ksdhjfksfsdf");
                loadingProgress.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    /**
     * Opens the player screen and passes the model in the "video_data" extra. putExtra accepts it
     * only as a Serializable or Parcelable value.
     */
    public void openVideoPlayer(UTubeVideosModel model) {
        Intent i = new Intent(requireActivity(), UTVidsPlayScreen.class);
        i.putExtra("video_data", model);
        requireActivity().startActivity(i);
        requireActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
    }


    public VideosListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_videos_list, null);
        categoryList = view.findViewById(R.id.category_list);
        moviesList = view.findViewById(R.id.movies_list);
        loadingProgress = view.findViewById(R.id.loading_progress);
        giftAnimation = view.findViewById(R.id.gift_animation);
        // The progress bar starts visible. It is hidden when loadVideos finishes or, when rows
        // were kept, in onViewCreated.
        loadingProgress.setVisibility(View.VISIBLE);
        new UserSession(requireActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firestore = FirebaseFirestore.getInstance();
        categoryList.setHasFixedSize(true);
        categoryAdapter = new CategoryAdapter(categories, getActivity(), this);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(categoryAdapter);
        // The category bar is built and filled but stays hidden, and nothing in this class shows
        // it.
        categoryList.setVisibility(View.GONE);
        moviesList.setHasFixedSize(true);
        moviesList.setItemViewCacheSize(20);
        videoAdapter = new VideoGameFeedAdapter(videos, getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        moviesList.setLayoutManager(layoutManager);
        moviesList.setAdapter(videoAdapter);
        // isLoading is set before the scroll listener is attached, so scrolling can't start a
        // second fetch alongside the first-page load below.
        isLoading = true;
        AppUtils.logListSize(videos, new StringBuilder("before calling movie list size "), "sdfjsafsf");
        // Index 0 always holds a flagged entry, so before any page loads the list has size 1. The
        // size <= 1 check below relies on this. Kept rows keep it and their next page.
        if (videos.isEmpty()) {
            videos.add(0, new UTubeVideosModel(true));
            // First page: the newest videos by video_post_timestamp whose videoTags array contains
            // selectedCategory, at most 30.
            nextQuery = firestore.collection("UTubeVideos").orderBy("video_post_timestamp", Query.Direction.DESCENDING).whereArrayContains("videoTags", selectedCategory).limit(30);
        }
        AppUtils.logListSize(videos, new StringBuilder("after calling movie list size "), "sdfjsafsf");
        moviesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked example: with 31 rows and row 21 the last visible, 31 <= 21 + 10, so the
                // next page is requested.
                itemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isLoading && itemCount <= (lastVisiblePosition + loadThreshold) && hasMoreVideos) {
                    // loading more videos
                    loadVideos(nextQuery);
                    // This is set after the call but still before the callback clears it, because
                    // Task listeners run on the main thread only after onScrolled returns.
                    isLoading = true;
                }
            }
        });
        if (videos.size() <= 1) {
            loadVideos(nextQuery);
        } else {
            // Kept rows mean no fetch. So this branch hides the progress bar shown in
            // onCreateView, redraws the list, and clears the isLoading set above.
            loadingProgress.setVisibility(View.GONE);
            videoAdapter.notifyDataSetChanged();
            isLoading = false;
        }

        // Each call subscribes this device to one messaging topic, and the attached listeners
        // report the outcome to the log. This repeats every time the view is created.
        FirebaseMessaging.getInstance().subscribeToTopic("new_post").addOnCompleteListener(new NewPostSuccessListener(this)).addOnFailureListener(new NewPostFailListener(this));
        FirebaseMessaging.getInstance().subscribeToTopic("nepo_movies").addOnCompleteListener(new MoviesSuccessListener(this)).addOnFailureListener(new MoviesFailListener(this));
        FirebaseMessaging.getInstance().subscribeToTopic("nepo_news").addOnCompleteListener(new NewsSuccessListener(this)).addOnFailureListener(new NewsFailListener(this));
        ArrayList<String> selectedCategories = new ArrayList<>();
        selectedCategories.add("All");
        selectedCategories.add("Play Store Updates");
        selectedCategories.add("Products");
        selectedCategories.add("Technology");
        selectedCategories.add("Innovation");
        selectedCategories.add("Digital World");
        selectedCategories.add("Crypto Currency");
        selectedCategories.add("Hacking");
        selectedCategories.add("Dark Web");
        selectedCategories.add("Space");
        selectedCategories.add("Science");
        selectedCategories.add("Start Up");
        selectedCategories.add("Business");
        selectedCategories.add("World");
        selectedCategories.add("How To");
        // Like videos, the categories are filled only once per fragment instance. Only the first
        // entry, "All", is built with true as its third argument.
        if (categories.isEmpty()) {
            categories.add(new CategoryNewsModel(selectedCategories.get(0), "", true, false));
            for (int i = 1; i < selectedCategories.size(); i++) {
                categories.add(new CategoryNewsModel(selectedCategories.get(i), "", false, false));
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

}
