/*
 * Shows a horizontal row of category tags above a vertical list of posts from the Firestore "Post"
 * collection, filtered by language and selectedTag and sorted newest first. loadPosts empties the
 * list and requests a first page of 30. PostQueryCompleteListener appends the results, sets
 * hasMore and stores the next-page query in currentQuery, which the scroll listener fetches as the
 * user nears the end. The public fields are state shared with the listeners of this package, and
 * loading stays true while a fetch is out, so the scroll listener cannot start another.
 */
package app.news.lists;

import android.content.Intent;
import android.os.Bundle;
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
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;
import com.norsarix.play_store_update_apps.models.JavaModels.CategoryNewsModel;
import com.norsarix.play_store_update_apps.models.JavaModels.PostNewsBlogModel;

import java.util.ArrayList;

import app.base.UserSession;
import app.feed.adapters.CategoryAdapter;
import app.feed.adapters.PostNewsBlogAdapter;

public class CategoryNewsFragment extends Fragment {

    public RecyclerView categoryList;
    public CategoryAdapter categoryAdapter;
    public RecyclerView newsList;
    public PostNewsBlogAdapter newsAdapter;
    public FirebaseFirestore firestore;
    /**
     * Matched with whereArrayContains against postTags, so even under "All" a post shows only if
     * its postTags array holds that exact string.
     */
    public String selectedTag = "All";
    public ArrayList<CategoryNewsModel> categories = new ArrayList<>();
    public ArrayList<PostNewsBlogModel> newsPosts = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public boolean loading;
    /**
     * Rows left before the end that trigger the next page: with 30 rows loaded, the fetch starts
     * once row 20 is the last visible, since 30 <= 20 + 10.
     */
    public int prefetchDistance = 10;
    public int totalItemCount;
    public int lastVisiblePosition;
    /**
     * Query for the next page; loadPosts sets the first page, and PostQueryCompleteListener swaps
     * in a startAfter query after each page of more than 10 posts.
     */
    public Query currentQuery;
    public boolean hasMore = true;
    public UserSession activityHelper;
    public ProgressBar progressBar;
    public String language;
    public LottieAnimationView emptyAnimation;

    /**
     * The framework recreates fragments through this public no-argument constructor; language is
     * then restored in onCreate from the saved state.
     */
    public CategoryNewsFragment() {
    }

    public CategoryNewsFragment(String language) {
        this.language = language;
    }

    public final void openSignIn() {
        startActivity(new Intent(requireActivity(), NPMSignInActivity.class));
        requireActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);
    }

    /**
     * Clears the current rows before asking for the first page, so posts of a new filter are not
     * mixed with old ones; the adapter is told at once so it does not bind removed rows.
     */
    public final void loadPosts() {

        if (newsPosts.size() > 0) {
            newsPosts.clear();
            newsAdapter.notifyDataSetChanged();
        }

        progressBar.setVisibility(View.VISIBLE);

        Query documentReference = firestore.collection("Post")
                .whereEqualTo("postLanguage", language)
                .whereArrayContains("postTags", selectedTag)
                .orderBy("postUpdateTimeStamp", Query.Direction.DESCENDING)
                .limit(30);

        // Stored so that a failed first page is asked for again by the scroll listener, and passed
        // to the listener, which builds the next page from it.
        currentQuery = documentReference;

        loading = true;
        // PostQueryCompleteListener runs for success and failure alike and resets loading and the
        // progress bar; PostQueryFailureListener only logs.
        documentReference.get().addOnCompleteListener(new PostQueryCompleteListener(CategoryNewsFragment.this, documentReference)).addOnFailureListener(new PostQueryFailureListener(CategoryNewsFragment.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            language = savedInstanceState.getString("language");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("language", language);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_single_cat_news_list, null);
        categoryList = (RecyclerView) view.findViewById(R.id.category_list);
        newsList = (RecyclerView) view.findViewById(R.id.news_list);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyAnimation = (LottieAnimationView) view.findViewById(R.id.empty_animation);
        activityHelper = new UserSession(requireActivity());
        firestore = FirebaseFirestore.getInstance();

        emptyAnimation.setVisibility(View.GONE);

        categoryList.setHasFixedSize(true);
        categoryAdapter = new CategoryAdapter(categories, getActivity(), this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(linearLayoutManager1);
        categoryList.setAdapter(categoryAdapter);
        ArrayList<String> items = new ArrayList<String>();
        items.add("All");
        items.add("Play Store Updates");
        items.add("Products");
        items.add("Technology");
        items.add("Innovation");
        items.add("Digital World");
        items.add("Crypto Currency");
        items.add("Hacking");
        items.add("Dark Web");
        items.add("Space");
        items.add("Science");
        items.add("Start Up");
        items.add("Business");
        items.add("World");
        items.add("How To");
        // The list lives with the fragment instance, so it is filled only once even when the view
        // is rebuilt; only "All", the tag selectedTag starts with, gets true as the third
        // argument.
        if (categories.isEmpty()) {
            categories.add(new CategoryNewsModel(items.get(0), "", true, false));

            for (int i = 1; i < items.size(); i++) {
                categories.add(new CategoryNewsModel(items.get(i), "", false, false));
            }
        }
        categoryAdapter.notifyDataSetChanged();

        firestore = FirebaseFirestore.getInstance();

        newsList.setHasFixedSize(true);
        newsList.setItemViewCacheSize(20);
        newsAdapter = new PostNewsBlogAdapter(newsPosts, getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        newsList.setLayoutManager(layoutManager);
        newsList.setAdapter(newsAdapter);
        // Runs before the scroll listener is added, so the first page is requested as soon as the
        // view exists and loading is already true.
        loadPosts();

        newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Condition for load more posts
                if (!loading && totalItemCount <= (lastVisiblePosition + prefetchDistance) && hasMore) {

                    // Repeats whatever currentQuery holds: the next page after a success, or the
                    // same page again after a failure. Setting loading after the call is enough
                    // because Firestore delivers the result later on the main thread.
                    Query documentReference = currentQuery;
                    documentReference.get().addOnCompleteListener(new PostQueryCompleteListener(CategoryNewsFragment.this, documentReference)).addOnFailureListener(new PostQueryFailureListener(CategoryNewsFragment.this));

                    loading = true;
                }
            }
        });


        return view;
    }
}
