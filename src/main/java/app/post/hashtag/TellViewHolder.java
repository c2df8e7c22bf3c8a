/*
 * RecyclerView row holder for a tell item, plus the routing that the row's tag and item clicks go
 * through. dispatchTagClick sends an @ or # tag to the hosting fragment's openTagOrProfile
 * (openHashTagOrProfile for ReplyTellListFragment) with false or true. For any other tag type it
 * falls back to dispatchItemClick. It then schedules ClickGuardResetTask. dispatchItemClick opens
 * the tell's detail on the matching fragment and schedules its own 200 ms reset of clickLocked.
 */
package app.post.hashtag;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.hashtag.HashTagHelper;
import app.base.UserSession;
import app.binding.TellDobaraItemBinding;
import app.tell.adapter.TellAdapter;
import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

import java.util.ArrayList;
import java.util.List;

public class TellViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row binding; TellPreviewCallback writes previewTitle, linkPreview and linkPreviewLayout
     * through it.
     */
    public TellDobaraItemBinding viewBinding;
    public TellAdapter dobaraAdapter;
    public LinearLayoutManager layoutManager;
    public UserSession session;

    /**
     * Starts as an empty list rather than null, so reading it before anything is added sees zero
     * items.
     */
    public List<TellPostModel> dobaraTells = new ArrayList<>();
    public TellPostModel tellModel;
    /**
     * Set true by TellHashTagCallback just before dispatchTagClick. It is returned to false 200 ms
     * after either dispatch method runs.
     */
    public boolean clickLocked = false;

    public HashTagHelper textHashTagHelper;
    public HashTagHelper headerHashTagHelper;
    public View rootView;

    public TellViewHolder(TellDobaraItemBinding binding) {
        super(binding.rootLayout);
        // rootView and the super call use the same rootLayout, so itemView and rootView refer to
        // one view.
        rootView = binding.rootLayout;
        viewBinding = binding;

    }

    /**
     * Static, so it takes the holder as an argument. The holder must not be null, because the
     * delayed ClickGuardResetTask dereferences it even when the item fallback is not taken.
     */
    public static void dispatchTagClick(TellViewHolder holder, String tagType, String tag, Fragment fragment, TellPostModel model) {
        Log.e("kjhfksfsfre", "this is tagtype " + tagType);
        Log.e("kjhfksfsfre", "this is tagtype " + tag);

        // tagType is compared without regard to case, and must not be null since equalsIgnoreCase
        // is called on it. TellMentionClickListener's ("@", handle) reaches
        // openTagOrProfile(handle, false) here.
        if (tagType.equalsIgnoreCase("@")) {
            if (fragment instanceof ViewTellFrontFragment) {
                ((ViewTellFrontFragment) fragment).openTagOrProfile(tag, false);

            } else if (fragment instanceof SingleDetailTellView) {
                ((SingleDetailTellView) fragment).openTagOrProfile(tag, false);

            } else if (fragment instanceof SingleHashTagTellView) {
                ((SingleHashTagTellView) fragment).openTagOrProfile(tag, false);

            } else if (fragment instanceof TellListFragment) {
                ((TellListFragment) fragment).openTagOrProfile(tag, false);

            } else if (fragment instanceof ReplyTellListFragment) {
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(tag, false);

            } else if (fragment instanceof TellListFragment) {
                ((TellListFragment) fragment).openTagOrProfile(tag, false);

            } else if (fragment instanceof ReplyTellListFragment) {
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(tag, false);

            }
        } else if (tagType.equalsIgnoreCase("#")) {
            if (fragment instanceof ViewTellFrontFragment) {
                ((ViewTellFrontFragment) fragment).openTagOrProfile(tag, true);

            } else if (fragment instanceof SingleDetailTellView) {
                ((SingleDetailTellView) fragment).openTagOrProfile(tag, true);

            } else if (fragment instanceof SingleHashTagTellView) {
                ((SingleHashTagTellView) fragment).openTagOrProfile(tag, true);

            } else if (fragment instanceof TellListFragment) {
                ((TellListFragment) fragment).openTagOrProfile(tag, true);

            } else if (fragment instanceof ReplyTellListFragment) {
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(tag, true);

            } else if (fragment instanceof TellListFragment) {
                ((TellListFragment) fragment).openTagOrProfile(tag, true);

            } else if (fragment instanceof ReplyTellListFragment) {
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(tag, true);

            }
        } else {
            // Any prefix other than @ or #, including an empty one, opens the tell detail instead.
            // That call posts its own reset, so two resets are queued.
            holder.dispatchItemClick(fragment, model);
        }

        // Handler() binds to the calling thread's Looper, so the reset runs on the thread that
        // handled the click, 200 ms later, whichever branch ran.
        new Handler().postDelayed(new ClickGuardResetTask(holder), 200);
    }

    /**
     * Every listed fragment type, including ReplyTellListFragment, is called through
     * openTellDetail. A fragment of another type gets no call, but the delayed reset below is
     * still posted.
     */
    public final void dispatchItemClick(Fragment fragment, TellPostModel model) {
        Log.e("kjhfksfsfre", "this is item clicked ");

        if (fragment instanceof ViewTellFrontFragment) {
            ((ViewTellFrontFragment) fragment).openTellDetail(model);
        } else if (fragment instanceof SingleDetailTellView) {
            ((SingleDetailTellView) fragment).openTellDetail(model);
        } else if (fragment instanceof SingleHashTagTellView) {
            ((SingleHashTagTellView) fragment).openTellDetail(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openTellDetail(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openTellDetail(model);
        } else if (fragment instanceof TellListFragment) {
            ((TellListFragment) fragment).openTellDetail(model);
        } else if (fragment instanceof ReplyTellListFragment) {
            ((ReplyTellListFragment) fragment).openTellDetail(model);
        }

        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Writes this holder's field directly, doing for dispatchItemClick what
                        // ClickGuardResetTask does for dispatchTagClick.
                        clickLocked = false;
                    }
                },
                200
        );


    }
}
