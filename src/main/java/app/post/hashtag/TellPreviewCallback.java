/*
 * Implements c_2 to fill a tell row's preview area. When b is called, it stores the received d_2
 * in sources[0] and scans the entries of its f for the first one containing .jpg, .jpeg or .png.
 * It then sets previewTitle from its c, loads the chosen entry into linkPreview with Glide, and
 * makes linkPreviewLayout visible. The a method does nothing.
 */
package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.R;

public class TellPreviewCallback implements c.f.a.a.a.c_2 {
    public final TellViewHolder holder;
    /**
     * Written at index 0 by b, so it must hold at least one element. The reference is stored
     * rather than copied, so the caller's array sees the write.
     */
    public final c.f.a.a.a.d_2[] sources;
    public final Fragment fragment;

    public TellPreviewCallback(TellViewHolder holder, c.f.a.a.a.d_2[] sources, Fragment fragment) {
        this.holder = holder;
        this.sources = sources;
        this.fragment = fragment;
    }

    @Override
    public void b(c.f.a.a.a.d_2 sourceContent, boolean b) {
        sources[0] = sourceContent;

        if (sourceContent.f.size() > 0) {
            Log.e("jsfldkfsf", "this is content title "+sourceContent.f.get(0));
        }


        // stop at the first url that looks like an image
        int i=0;
        // i is declared outside the loop so its value after break picks the entry to load. For f
        // of ["a.gif", "b.png", "c.jpg"], the loop stops at i = 1 and loads b.png.
        for (i=0;i< sourceContent.f.size(); i++) {


            if (sourceContent.f.get(i).contains(".jpg") || sourceContent.f.get(i).contains(".jpeg") ||sourceContent.f.get(i).contains(".png")){
                Log.e("kdshfksjsf", "break point source image is "+sourceContent.f.get(i));

                break;
            }
        }

        holder.viewBinding.previewTitle.setText(sourceContent.c);
        if (sourceContent.f.size() > 0) {

            try {
                // Glide is only called when a fragment was given. With a null fragment, the title
                // is still set and the layout still shown, but linkPreview is left as it was.
                if (fragment != null) {
                    com.bumptech.glide.Glide.with(fragment)
                            .load(sourceContent.f.get(i))
                            .placeholder(R.color.primary_500).error(R.color.primary_500)
                            .override(800, 560)
                            .into(holder.viewBinding.linkPreview);
                }
            } catch (Exception e) {
                Log.e("kshfkjssds", "this is error " + e.getMessage());
            }

        }
        holder.viewBinding.linkPreviewLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void a() {

    }
}
