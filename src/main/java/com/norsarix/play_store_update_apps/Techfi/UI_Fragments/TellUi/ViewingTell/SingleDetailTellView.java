/*
 * Shows one tell with its replies beneath it, reusing TellRowsFragment for the list, paging, live
 * updates, row actions and media viewer. It supplies its own layout, navigation actions, scroll
 * listener and the dialog and viewer listeners. Row 0 of the shared list is the tell passed in the
 * arguments, and every later row comes from the reply query. A refresh keeps row 0, drops the rest
 * and asks for the first page again.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.tell.ui.listeners.DetailBackPressListener;
import app.tell.ui.listeners.DetailCloseListener;
import app.tell.ui.listeners.DetailReportTellClickListener;
import app.tell.ui.listeners.SingleDetailTellHideLoaderRunnable;
import app.tell.ui.listeners.SingleDetailTellHideOptionsListener;
import app.tell.ui.listeners.SingleDetailTellScrollListener;
import app.tell.ui.listeners.SingleDetailTellSecondTriggerListener;
import app.tell.ui.listeners.SingleDetailTellShowOptionsListener;
import app.tell.ui.listeners.SingleDetailTellTriggerListener;

import com.google.firebase.firestore.Query;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

/**
 * One tell (argument "tell_post") with the replies to it below, newest first, six a page, live,
 * with the same row actions and media viewer as the main feed.
 */
public class SingleDetailTellView extends TellRowsFragment {

    public TellPostModel tellPost;

    public SingleDetailTellView() {
        // R.id.top_bar fills the footer slot of the shared binding. The detail action points back
        // to this screen, so opening a reply stacks another detail view.
        super(R.layout.fragment_single_detail_tell, R.id.top_bar, R.id.action_singleDetailTell_self,
                R.id.action_singleDetailTell_to_singleHashTagTellView, R.id.action_singleDetailTell_to_viewProfileFragment,
                R.id.action_singleDetailTell_to_dobaraTellAurReplyFrag, R.id.action_singleDetailTell_to_editTellFragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.videoList.addOnScrollListener(new SingleDetailTellScrollListener(this));
        binding.footerLayout.setOnClickListener(new DetailBackPressListener(this));
        // The shimmer is hidden at once because the main tell comes straight from the arguments,
        // with no query to wait for.
        binding.controlBar.shimmerContainer.setVisibility(View.GONE);
        // The list survives view recreation, for example after returning from a pushed screen, so
        // the argument is read and the first page loaded only the first time; later views reuse
        // what is already there.
        if (tellList.isEmpty()) {
            tellPost = (TellPostModel) getArguments().getSerializable("tell_post");
            tellList.add(tellPost);
            loadMore();
        }
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // Setting the flag before loading makes loadPage ignore the stored cursor and
            // last-page mark and run the first-page query. subList from 1 clears every reply but
            // keeps the main tell.
            refreshRequested = true;
            tellList.subList(1, tellList.size()).clear();
            tellAdapter.notifyDataSetChanged();
            loadMore();
        });
    }

    /**
     * The next page of replies after the last one shown, or the first page again on refresh.
     */
    public void loadMore() {
        // Replies are tells in TellBharat flagged has_reply_tell whose other_tell_data.tellPostId
        // matches this tell, newest first. The limit of six sets the page size.
        loadPage("getReplyListLiveData", firestore.collection("TellBharat")
                .whereEqualTo("has_reply_tell", true).whereEqualTo("other_tell_data.tellPostId", tellPost.getTellPostId())
                .orderBy("tellAddedTimeStamp", Query.Direction.DESCENDING).limit(6));
    }

    @Override
    protected void setReportListeners(View dialogView, AlertDialog dialog, TellPostModel model, Activity activity) {
        dialogView.findViewById(R.id.cancle).setOnClickListener(new DetailCloseListener(this, dialog));
        dialogView.findViewById(R.id.report).setOnClickListener(new DetailReportTellClickListener(this, dialog, model, activity));
    }

    @Override
    protected void setMediaViewerListeners() {
        binding.closeIcon.setOnClickListener(new SingleDetailTellHideOptionsListener(this));
        binding.refreshIcon.setOnClickListener(new SingleDetailTellShowOptionsListener(this));
        binding.thumbLayout.setOnClickListener(new SingleDetailTellTriggerListener(this));
        binding.emptyLayout.setOnClickListener(new SingleDetailTellSecondTriggerListener(this));
    }

    @Override
    protected Runnable hideMediaViewerRunnable() {
        return new SingleDetailTellHideLoaderRunnable(this);
    }
}
