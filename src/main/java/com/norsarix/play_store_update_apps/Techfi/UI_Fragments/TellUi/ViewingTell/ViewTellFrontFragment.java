/*
 * Shows the tell feed on a TellRowsFragment base, which receives this screen's layout and action
 * ids and holds the binding, the list, the adapter and paging. Setting up the view wires
 * scrolling, the add footer, pull to refresh and the shimmer. It then calls the getServerTime
 * cloud function, whose result goes through HttpsResultContinuation and then
 * TellTimeCompleteListener. onPastTimeReceived stores that time and starts the first page only if
 * no rows exist yet. Report dialogs and the media viewer get this tab's own listener classes
 * through the base's overridable hooks.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.tell.ui.listeners.AddTellClickListener;
import app.tell.ui.listeners.FrontReportTellClickListener;
import app.tell.ui.listeners.HashTagDismissListener;
import app.tell.ui.listeners.HttpsResultContinuation;
import app.tell.ui.listeners.TellFrontScrollListener;
import app.tell.ui.listeners.TellTimeCompleteListener;
import app.tell.ui.listeners.ViewTellFrontHideLoaderRunnable;
import app.tell.ui.listeners.ViewTellFrontHideOptionsListener;
import app.tell.ui.listeners.ViewTellFrontSecondTriggerListener;
import app.tell.ui.listeners.ViewTellFrontShowOptionsListener;
import app.tell.ui.listeners.ViewTellFrontTriggerListener;

import com.google.firebase.firestore.Query;
import com.google.firebase.functions.FirebaseFunctions;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.HashTagsModel;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

import java.util.HashMap;

/**
 * The "Tales" tab: every tell, newest first, six a page, live as tells are added, changed or
 * removed, with an ad row after every fifth, pull to refresh and a full-screen media viewer.
 */
public class ViewTellFrontFragment extends TellRowsFragment {

    /**
     * The server's time from getServerTime; the first page is asked for once it is known.
     */
    public String pastTime;

    public ViewTellFrontFragment() {
        // The base constructor receives the layout, the add-tell button id and five navigation
        // action ids, in the order it declares them.
        super(R.layout.fragment_view_tell_front, R.id.add_new_tell, R.id.action_tellMainFragment_to_singleDetailTell,
                R.id.action_tellMainFragment_to_singleHashTagTellView, R.id.action_tellMainFragment_to_viewProfileFragment,
                R.id.action_tellMainFragment_to_dobaraTellAurReplyFrag, R.id.action_tellMainFragment_to_editTellFragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs first, because the code below reads binding, tellList and tellAdapter, which belong
        // to the base.
        super.onViewCreated(view, savedInstanceState);
        binding.videoList.addOnScrollListener(new TellFrontScrollListener(this));
        binding.footerLayout.setOnClickListener(new AddTellClickListener(this));
        // tellList is a field, so it can still hold rows when only the view is rebuilt. In that
        // case the shimmer is hidden rather than started again.
        if (tellList.isEmpty()) {
            binding.controlBar.shimmerContainer.startShimmer();
        } else {
            binding.controlBar.shimmerContainer.setVisibility(View.GONE);
        }
        // The flag is raised before anything else so the coming load counts as a refresh. The list
        // is cleared and the adapter told at once, so old rows don't stay behind the shimmer. Then
        // the first page is asked for again.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            refreshRequested = true;
            tellList.clear();
            tellAdapter.notifyDataSetChanged();
            binding.controlBar.shimmerContainer.setVisibility(View.VISIBLE);
            binding.controlBar.shimmerContainer.startShimmer();
            loadMoreTells();
        });
        // The call sends an empty argument map. Its result passes through the continuation before
        // the completion listener sees it.
        FirebaseFunctions.getInstance().getHttpsCallable("getServerTime").call(new HashMap<String, Object>())
                .continueWith(new HttpsResultContinuation(this))
                .addOnCompleteListener(new TellTimeCompleteListener(this));
    }

    /**
     * Loading waits for both conditions. A non-empty list means a page is already there, for
     * example from a refresh, and a null view means the screen is gone, so there is no binding
     * left to fill.
     */
    public void onPastTimeReceived(String time) {
        pastTime = time;
        if (tellList.isEmpty() && getView() != null) {
            loadMoreTells();
        }
    }

    /**
     * Each call passes loadPage the name "getTellListLiveData" and a query for the six newest
     * documents of TellBharat, ordered by tellAddedTimeStamp from high to low.
     */
    public void loadMoreTells() {
        loadPage("getTellListLiveData", firestore.collection("TellBharat")
                .orderBy("tellAddedTimeStamp", Query.Direction.DESCENDING).limit(6));
    }

    public void onHashTagClick(HashTagsModel model) {
        // Passes the tag text with true; the same helper is called with other arguments elsewhere.
        openTagOrProfile(model.getHashTag(), true);
    }

    @Override
    protected void setReportListeners(View dialogView, AlertDialog dialog, TellPostModel model, Activity activity) {
        // Cancel only dismisses the dialog. Report receives the dialog, the tell and the activity,
        // so it can act on that tell and then close the dialog.
        dialogView.findViewById(R.id.cancle).setOnClickListener(new HashTagDismissListener(this, dialog));
        dialogView.findViewById(R.id.report).setOnClickListener(new FrontReportTellClickListener(this, dialog, model, activity));
    }

    @Override
    protected void setMediaViewerListeners() {
        // Four views of the viewer get separate listener objects, each holding this fragment.
        binding.closeIcon.setOnClickListener(new ViewTellFrontHideOptionsListener(this));
        binding.refreshIcon.setOnClickListener(new ViewTellFrontShowOptionsListener(this));
        binding.thumbLayout.setOnClickListener(new ViewTellFrontTriggerListener(this));
        binding.emptyLayout.setOnClickListener(new ViewTellFrontSecondTriggerListener(this));
    }

    @Override
    protected Runnable hideMediaViewerRunnable() {
        // A new runnable is built on every call, so nothing is shared between two posts of it.
        return new ViewTellFrontHideLoaderRunnable(this);
    }
}
