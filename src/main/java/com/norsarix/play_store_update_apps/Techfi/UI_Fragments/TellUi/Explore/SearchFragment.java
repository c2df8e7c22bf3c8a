/*
 * Loads up to twenty hashtag entries from the Realtime Database node TrendingHashTags once per
 * view creation and shows them newest first in a two-column staggered grid. A tap navigates to the
 * tag's thread. The list field outlives the view, so each new view builds an adapter around the
 * same list.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.Explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.tell.adapter.HashTagsAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The "Trending" page: the hashtags used last, newest first; a tap opens the tag's thread.
 */
public class SearchFragment extends Fragment {
    public NavController navController;
    public ArrayList<HashTagsModel> trendingHashTags = new ArrayList<>();
    public HashTagsAdapter hashTagsAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_trending, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        RecyclerView list = view.findViewById(R.id.hash_list);
        hashTagsAdapter = new HashTagsAdapter(trendingHashTags, getActivity(), this);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(hashTagsAdapter);
        // Ordering by last_used_time ascending and keeping the last twenty gives the twenty most
        // recent tags, oldest first; the reverse below flips them so the newest leads. A
        // single-value listener reads once, so later changes show only when the view is made
        // again.
        FirebaseDatabase.getInstance().getReference("TrendingHashTags").orderByChild("last_used_time").limitToLast(20)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Clearing first keeps a recreated view from adding a second copy of every
                        // tag to the list that survived from the earlier view.
                        trendingHashTags.clear();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            trendingHashTags.add(child.getValue(HashTagsModel.class));
                        }
                        Collections.reverse(trendingHashTags);
                        hashTagsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    public void onHashTagClick(HashTagsModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("clicked_hash_tag", model.getHashTag());
        // The screen can be its own destination or be shown while tellMainFragment is current, and
        // each needs the action that starts from the current destination. Any destination other
        // than searchFragment takes the tellMainFragment action.
        navController.navigate(navController.getCurrentDestination().getId() == R.id.searchFragment
                ? R.id.action_searchFragment_to_singleHashTagTellView : R.id.action_tellMainFragment_to_singleHashTagTellView, bundle);
    }
}
