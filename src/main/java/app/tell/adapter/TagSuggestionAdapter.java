/*
 * Shows tag suggestions as rows of tell_hash_tag_suggestion, each displaying an @ handle or a #
 * tag depending on the model's type. A tap is handed to TagSuggestionClickListener along with the
 * host fragment and the model. updateTagList swaps in a new list whenever the suggestions change.
 */
package app.tell.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Data.Models.TagSuggestionModel;

import java.util.ArrayList;

import app.tell.holders.HashTagViewHolder;
import app.tell.holders.TagSuggestionClickListener;

/**
 * The suggestions shown while a #tag or @id is typed: "#tag" or "@id" per row; a tap completes the
 * word in the host's text.
 */
public class TagSuggestionAdapter extends RecyclerView.Adapter<HashTagViewHolder> {

    public final Fragment fragment;
    public ArrayList<TagSuggestionModel> tagList;

    public TagSuggestionAdapter(Fragment fragment, ArrayList<TagSuggestionModel> tagList) {
        this.fragment = fragment;
        this.tagList = tagList;
    }

    /**
     * The list is kept by reference, not copied. notifyDataSetChanged then rebinds every row,
     * without item animations.
     */
    public void updateTagList(ArrayList<TagSuggestionModel> tagList) {
        this.tagList = tagList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HashTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HashTagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tell_hash_tag_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HashTagViewHolder holder, int position) {
        TagSuggestionModel tag = tagList.get(position);
        // Only the type "@" shows the unique id; any other type shows the hashtag. For example,
        // type @ with id sam shows @sam. A null type throws here.
        holder.hashTagView.setText(tag.getTagType().equals("@") ? "@" + tag.getUserUniqueAtRateId() : "#" + tag.getHashTag());
        holder.itemView.setOnClickListener(new TagSuggestionClickListener(holder, fragment, tag));
    }

    @Override
    public int getItemCount() {
        // The count comes from the current list, so it follows the latest updateTagList.
        return tagList.size();
    }
}
