package app.post.hashtag;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.TellItemBinding;
import app.util.AnimUtils;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TellPostModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Row holder of a tell whose text holds a link: the plain row plus a preview of the first URL,
 * which opens a YouTube link in the player and any other link in the browser.
 */
public class LinkTextViewHolder extends TellPostSender {
    public boolean flag;

    public LinkTextViewHolder(TellItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(TellPostSender holder, Fragment fragment, TellPostModel model, int position, boolean inDobaraView) {
        super.bind(holder, fragment, model, position, inDobaraView);
        Matcher matcher = Pattern.compile("\\b((?:https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])",
                Pattern.CASE_INSENSITIVE).matcher(model.getTell_text_content());
        if (!matcher.find()) {
            return;
        }
        String url = matcher.group(1);
        viewBinding.linkVideoPlay.setVisibility(AnimUtils.isYoutubeUrl(url) || url.contains(".mp4") || url.contains(".3gp")
                ? View.VISIBLE : View.GONE);
        viewBinding.linkPreviewLayout.setOnClickListener(new TellLinkClickListener(null, url, fragment, position));
        new c.f.a.a.a.e_2().f(new c.f.a.a.a.c_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(c.f.a.a.a.d_2 content, boolean isNull) {
                viewBinding.previewTitle.setText(content.c);
                for (String image : content.f) {
                    if (image.contains(".jpg") || image.contains(".jpeg") || image.contains(".png")) {
                        try {
                            // As in TellPreviewCallback: a fragment gone before the preview came loads no image.
                            com.bumptech.glide.Glide.with(fragment).load(image).placeholder(R.color.primary_500)
                                    .error(R.color.primary_500).into(viewBinding.linkPreview);
                        } catch (Exception e) {
                            Log.e("kshfkjssds", "this is error " + e.getMessage());
                        }
                        break;
                    }
                }
                viewBinding.linkPreviewLayout.setVisibility(View.VISIBLE);
            }
        }, url);
    }
}
