/*
 * Shows a vertical list of videos from the Firestore "UTubeVideos" collection whose videoTags hold
 * selectedTag, newest first, leaving out the video whose id equals excludedVideoId. onViewCreated
 * seeds the list with one extra entry and the first-page query, then either fetches or shows rows
 * kept from before. loadVideos appends each page, inserts an extra entry after every five
 * documents and stores the next-page query in currentQuery. A scroll listener calls it again near
 * the end while loading is false and hasMore is true. The view's creation also subscribes the
 * device to three messaging topics.
 */
package app.news.lists;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.models.JavaModels.UTubeVideosModel;

import java.util.ArrayList;

import app.base.UserSession;
import app.feed.adapters.UTubeVideosAdapter;
import app.util.AppUtils;

public class OldVideosFragment extends Fragment {

  public RecyclerView videoList;
  public RecyclerView categoryList;
  public FirebaseFirestore firestore;
  public String selectedTag = "All";
  public ArrayList<UTubeVideosModel> videos = new ArrayList<>();
  public LottieAnimationView giftAnimation;
  public UTubeVideosAdapter videoAdapter;
  public LinearLayoutManager layoutManager;
  public boolean loading;
  public int prefetchDistance = 10;
  public int totalItemCount;
  public int lastVisiblePosition;
  public Query currentQuery;
  public boolean hasMore = true;
  /**
   * Compared with equals to each fetched video's id; when it is null, no video is left out.
   */
  public String excludedVideoId;
  public ProgressBar loadingProgress;

  /**
   * Neither value is stored in arguments or saved state, so a fragment rebuilt through the empty
   * constructor goes back to "All" and excludes nothing.
   */
  public OldVideosFragment(String selectedTag, String excludedVideoId) {
    new ArrayList<>();
    this.selectedTag = selectedTag;
    this.excludedVideoId = excludedVideoId;
  }

  public OldVideosFragment() {
    // Per al constructor buit
    new ArrayList<>();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_old_videos_list, null);
    categoryList = (RecyclerView) view.findViewById(R.id.category_list);
    videoList = (RecyclerView) view.findViewById(R.id.movies_list);
    loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
    giftAnimation = (LottieAnimationView) view.findViewById(R.id.gift_animation);
    loadingProgress.setVisibility(View.VISIBLE);
    UserSession helper = new UserSession(getActivity());

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    firestore = FirebaseFirestore.getInstance();

    videoList.setHasFixedSize(true);
    videoList.setItemViewCacheSize(20);
    videoAdapter = new UTubeVideosAdapter(videos, getActivity(), this);
    layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    videoList.setLayoutManager(layoutManager);
    videoList.setAdapter(videoAdapter);

    // Ordering on video_post_timestamp combined with array-contains on videoTags needs a Firestore
    // composite index.
    Query query = firestore.collection("UTubeVideos")
      .orderBy("video_post_timestamp", Query.Direction.DESCENDING)
      .whereArrayContains("videoTags", selectedTag)
      .limit(30);

    // Set before any fetch so that scroll events during the first load do not start a second
    // request; it is reset below when kept rows are reused.
    loading = true;

    AppUtils.logListSize(videos, AppUtils.newBuilder("before add ads calling movie list size "), "dasfsafsaf");

    // An entry built with true always sits at index 0, ahead of every fetched video. Kept rows
    // keep it and their next page.
    if (videos.isEmpty()) {
      videos.add(0, new UTubeVideosModel(true));
      currentQuery = query;
    }

    AppUtils.logListSize(videos, new StringBuilder().append("calling movie list size "), "dasfsafsaf");

    videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        totalItemCount = layoutManager.getItemCount();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        if (!loading && totalItemCount <= (lastVisiblePosition + prefetchDistance) && hasMore) {
          loadVideos(currentQuery);
          loading = true;
        }
      }
    });

    // At most one entry means only the seeded one, so nothing has been fetched yet. Otherwise the
    // rows survive from an earlier view of this instance and are shown again, with paging resumed
    // from the stored currentQuery.
    if (videos.size() <= 1) {
      loadVideos(currentQuery);
    } else {
      loadingProgress.setVisibility(View.GONE);
      videoAdapter.notifyDataSetChanged();
      loading = false;
    }

    // Runs on every view creation, so the device subscribes to the three topics again each time;
    // the listener classes only log the results.
    FirebaseMessaging.getInstance().subscribeToTopic("new_post")
      .addOnCompleteListener(new NewPostSubscribeSuccessListener(OldVideosFragment.this)).addOnFailureListener(new NewPostSubscribeFailureListener(OldVideosFragment.this));

    FirebaseMessaging.getInstance().subscribeToTopic("nepo_movies")
      .addOnCompleteListener(new NepoMoviesSubscribeSuccessListener(OldVideosFragment.this)).addOnFailureListener(new NepoMoviesSubscribeFailureListener(OldVideosFragment.this));

    FirebaseMessaging.getInstance().subscribeToTopic("nepo_news")
      .addOnCompleteListener(new NepoNewsSubscribeSuccessListener(OldVideosFragment.this)).addOnFailureListener(new NepoNewsSubscribeFailureListener(OldVideosFragment.this));
  }

  /**
   * Fetches one page for query and appends it to videos. Both outcomes clear loading, and on
   * success the next-page query is derived from the query passed in.
   */
  public final void loadVideos(Query query) {

    Log.e("ksdhjfksfsdf", " calling movie ");

    Query documentReference = query;

    documentReference
      .get()
      .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
        @Override
        public void onComplete(@NonNull Task<QuerySnapshot> task) {
          if (task.isSuccessful()) {
            Log.e("ksdhjfksfsdf", " calling movie ");
            Log.e("ksdhjfksfsdf", "outside of loop " + task.getResult().size());

            QueryDocumentSnapshot lastVisibleSnapshot = null;
            // count tallies every document read, including skipped or duplicate ones, so the extra
            // entries and the paging rule follow the documents returned, not the rows added.
            int count = 0;
            for (QueryDocumentSnapshot snapshot : task.getResult()) {
              lastVisibleSnapshot = snapshot;
              count++;
              Log.e("ksdhjfksfsdf", AppUtils.newBuilder("this is not error ").append(snapshot.toString()).toString());
              UTubeVideosModel video = snapshot.toObject(UTubeVideosModel.class);
              // Duplicate detection relies on UTubeVideosModel's equals.
              if (!video.getVideo_id().equals(excludedVideoId) && !videos.contains(video)) {
                videos.add(video);
              }
              // One extra entry follows each fifth document: a page of 12 gets two, after the 5th
              // and the 10th, on top of the seeded one at index 0.
              if (count % 5 == 0) {
                videos.add(new UTubeVideosModel(true));
              }
            }

            loadingProgress.setVisibility(View.GONE);
            videoAdapter.notifyDataSetChanged();
            // A page of 30 keeps paging from just after its last document. A page of 10 or fewer,
            // or an empty one, sets hasMore to false and stops the scroll listener.
            if (lastVisibleSnapshot != null && count > 10 && count <= 30) {
              hasMore = true;
              currentQuery = query.startAfter(lastVisibleSnapshot).limit(30);
            } else {
              hasMore = false;
            }
            loading = false;
          }
        }
      })
      .addOnFailureListener(new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
          AppUtils.logError(e, AppUtils.newBuilder("this is error "), "ksdhjfksfsdf");
          loadingProgress.setVisibility(View.GONE);
          loading = false;
        }
      });
  }
}
