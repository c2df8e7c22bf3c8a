/*
 * Binds one dobara tell row in a RecyclerView and turns taps on it into calls on the hosting
 * fragment. The binding's rootLayout becomes the item view. The model, session, adapter and
 * hashtag helpers are public fields assigned from outside. Both dispatch methods test the fragment
 * against a fixed chain of fragment classes, and the first match receives the call. Each then
 * posts a task that clears clickLocked 200 ms later, so they must run on a thread with a Looper.
 */
package app.post.hashtag;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.binding.TellDobaraItemBinding;
import app.tell.adapter.TellAdapter;
import app.anim.hashtag.HashTagHelper;
import app.tell.ui.ReplyTellListFragment;
import app.tell.ui.TellListFragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleDetailTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.SingleHashTagTellView;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.ViewingTell.ViewTellFrontFragment;

import java.util.ArrayList;
import java.util.List;

public class DobaraTellViewHolder extends RecyclerView.ViewHolder {
    /**
     * Starts as an empty list rather than null, so callers can add to it without a check.
     */
    public List<TellPostModel> dobaraTells = new ArrayList<>();
    public HashTagHelper textHashTagHelper;
    public HashTagHelper headerHashTagHelper;
    /**
     * Cleared 200 ms after each dispatch: by an inline task in dispatchItemClick, or by
     * ClearClickLockRunnable in dispatchTagClick.
     */
    public boolean clickLocked = false;

    public TellAdapter dobaraAdapter;

    public View rootView;

    public TellPostModel tellModel;
    public TellDobaraItemBinding viewBinding;

    public UserSession session;

    public LinearLayoutManager layoutManager;

    public DobaraTellViewHolder(TellDobaraItemBinding binding) {
        // rootLayout serves as the item view and is also kept in rootView; tellModel, session and
        // the other fields stay null until assigned.
        super(binding.rootLayout);

        this.rootView = binding.rootLayout;
        this.viewBinding = binding;

    }

    // True when the first media entry of the tell is a video.
    public boolean hasVideoMedia() {
        // tellModel must be set first. The size check guards get(0) on an empty list, and only the
        // first entry is tested, so entries a.jpg then b.mp4 give false.
        TellPostModel tellPostModel = this.tellModel;
        return tellPostModel.getTell_media_list().size() > 0 && (tellPostModel.getTell_media_list().get(0).contains(".mp4")
                || tellPostModel.getTell_media_list().get(0).contains("tellappSerQ38videos"));
    }

    /**
     * Dispatch a click on the tell item to the hosting fragment.
     */
    public final void dispatchItemClick(Fragment fragment, TellPostModel tellPostModel) {
        Log.e("kjhfksfsfre", "this is item clicked ");

        // instanceof is false for null and for unlisted fragment types; then nothing opens, but
        // the reset below is still posted.
        if (fragment instanceof ViewTellFrontFragment){
            ((ViewTellFrontFragment) fragment).openTellDetail(tellPostModel);
        }else if (fragment instanceof SingleDetailTellView){
            ((SingleDetailTellView) fragment).openTellDetail(tellPostModel);
        }else if (fragment instanceof SingleHashTagTellView){
            ((SingleHashTagTellView) fragment).openTellDetail(tellPostModel);
        }else if (fragment instanceof TellListFragment){
            ((TellListFragment) fragment).openTellDetail(tellPostModel);
        }else if (fragment instanceof ReplyTellListFragment){
            ((ReplyTellListFragment) fragment).openTellDetail(tellPostModel);
        }else if (fragment instanceof TellListFragment){
            ((TellListFragment) fragment).openTellDetail(tellPostModel);
        }else if (fragment instanceof ReplyTellListFragment){
            ((ReplyTellListFragment) fragment).openTellDetail(tellPostModel);
        }

        // Handler() with no arguments binds to the calling thread's Looper, so this must run on
        // such a thread, normally the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickLocked = false;
            }
        }, 200);

    }

    /**
     * Dispatch a click on a mention/hashtag to the hosting fragment; any other type is
     * handled as a click on the tell item.
     *
     * @param type  "@" for mention and "#" for hashtag
     * @param value value of the mention/hashtag.
     */
    public static void dispatchTagClick(DobaraTellViewHolder holder, String type, String value, Fragment fragment, TellPostModel tp) {
        Log.e("kjhfksfsfre", "this is tagtype " + type);
        Log.e("kjhfksfsfre", "this is tagtype " + value);
        if (type.equalsIgnoreCase("@")) {
            // type is matched ignoring case and must not be null. "@" passes false and "#" passes
            // true, so a "#" tag android on a TellListFragment becomes openTagOrProfile("android",
            // true). ReplyTellListFragment is called through openHashTagOrProfile instead.
            if (fragment instanceof ViewTellFrontFragment){
                ((ViewTellFrontFragment) fragment).openTagOrProfile(value,false);
            } else if (fragment instanceof SingleDetailTellView){
                ((SingleDetailTellView) fragment).openTagOrProfile(value,false);
            }else if (fragment instanceof SingleHashTagTellView){
                ((SingleHashTagTellView) fragment).openTagOrProfile(value, false);
            }else if (fragment instanceof TellListFragment){
                ((TellListFragment) fragment).openTagOrProfile(value,false);
            }else if (fragment instanceof ReplyTellListFragment){
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(value,false);
            }else if (fragment instanceof TellListFragment){
                ((TellListFragment) fragment).openTagOrProfile(value, false);
            }else if (fragment instanceof ReplyTellListFragment){
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(value,false);
            }

        } else if (type.equalsIgnoreCase("#")) {
            if (fragment instanceof ViewTellFrontFragment){
                ((ViewTellFrontFragment) fragment).openTagOrProfile(value,true);
            } else if (fragment instanceof SingleDetailTellView){
                ((SingleDetailTellView) fragment).openTagOrProfile(value,true);
            }else if (fragment instanceof SingleHashTagTellView){
                ((SingleHashTagTellView) fragment).openTagOrProfile(value,true);
            }else if (fragment instanceof TellListFragment){
                ((TellListFragment) fragment).openTagOrProfile(value,true);
            }else if (fragment instanceof ReplyTellListFragment){
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(value,true);
            }else if (fragment instanceof TellListFragment){
                ((TellListFragment) fragment).openTagOrProfile(value,true);
            }else if (fragment instanceof ReplyTellListFragment){
                ((ReplyTellListFragment) fragment).openHashTagOrProfile(value,true);
            }
        } else {
            // Any other type, including an empty string, falls back to an item click;
            // dispatchItemClick posts its own reset, so two clearing tasks are queued on this
            // path.
            holder.dispatchItemClick(fragment, tp);
        }

        // The holder is passed in because this method is static, and its clickLocked flag is
        // cleared 200 ms later.
        new Handler().postDelayed(new ClearClickLockRunnable(holder), 200);

    }

}
