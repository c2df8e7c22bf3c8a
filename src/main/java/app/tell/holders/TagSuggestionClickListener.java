/*
 * Inserts a chosen tag suggestion into whichever of three tell-composing fragments hosts the list.
 * A suggestion whose type is "@" passes getUserUniqueAtRateId to onTagSuggestionSelected, and any
 * other type passes its hashtag text. Hosts of other types ignore the tap.
 */
package app.tell.holders;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsarix.play_store_update_apps.Techfi.Data.Models.TagSuggestionModel;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;
import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

public class TagSuggestionClickListener implements View.OnClickListener{



    /**
     * Both fields are set once in the constructor; the holder argument is not stored.
     */
    public final Fragment fragment;
    public final TagSuggestionModel tagSuggestion;

    public TagSuggestionClickListener(HashTagViewHolder hashTagViewHolder, Fragment fragment, TagSuggestionModel tagSuggestion) {

        this.fragment = fragment;
        this.tagSuggestion = tagSuggestion;

    }

    @Override
    public void onClick(View v) {

        if (fragment instanceof AddNewTellFragment) {
            // The comparison is exact: type "@" sends the user id, while "#" or any other string
            // sends the hashtag. equals is called on getTagType, so a null type throws a
            // NullPointerException here.
            if (tagSuggestion.getTagType().equals("@")) {
                ((AddNewTellFragment) fragment).onTagSuggestionSelected(tagSuggestion.getUserUniqueAtRateId());
            } else {
                ((AddNewTellFragment) fragment).onTagSuggestionSelected(tagSuggestion.getHashTag());
            }
        } else if (fragment instanceof EditTellFragment) {
            // This makes the same choice for the edit fragment, with the same null and exact-match
            // behaviour.
            if (tagSuggestion.getTagType().equals("@")){
                ((EditTellFragment) fragment).onTagSuggestionSelected(tagSuggestion.getUserUniqueAtRateId());
            } else {
                ((EditTellFragment) fragment).onTagSuggestionSelected(tagSuggestion.getHashTag());
            }
        } else if (fragment instanceof DobaraTellAurReplyFrag) {
            if (tagSuggestion.getTagType().equals("@")){
                ((DobaraTellAurReplyFrag) fragment).onTagSuggestionSelected(tagSuggestion.getUserUniqueAtRateId());
            } else {
                ((DobaraTellAurReplyFrag) fragment).onTagSuggestionSelected(tagSuggestion.getHashTag());
            }
        }
    }
}
