/*
 * Text watcher on the tell's input that tracks whether the user is typing a #hashtag or an
 * @mention and drives the suggestion list. Each change looks at the character where the change
 * starts. A '#' or '@' opens the list and starts a run counter, and later characters keep
 * extending the spans while exactly one counter is nonzero. A character matching invalidTagPattern
 * after a longer tag ends the run and resets the state. afterTextChanged updates the length label
 * and closes the profile panel.
 */
package app.tell.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.EditTellFragment;

import app.util.AppUtils;

public class HashTagTextWatcher2 implements TextWatcher{

    public final EditTellFragment editTellFragment;

    public HashTagTextWatcher2(EditTellFragment fragment){

        this.editTellFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = "";
        try {
            // For an insertion this is the first inserted character; when start is past the end,
            // as after deleting the last character, the exception is swallowed and str stays
            // empty, so it matches no branch below.
            str = Character.toString(s.charAt(start));

            Log.i(getClass().getSimpleName(), " CHARACTER OF NEW WORD : " + str);
        } catch (Exception e) {

        }

        // A new tag starts only while currentTagText holds at most one non-blank character, so a
        // '#' typed inside a longer tag does not restart it.
        if (str.equals("#")&& editTellFragment.currentTagText.trim().length() <= 1) {

            editTellFragment.binding.recyclerList.setVisibility(View.VISIBLE);

            EditTellFragment.applyHashTagSpans(editTellFragment, s.toString().substring(start), start, start + count);


            // Starting from 0, the keystroke that types '#' leaves this counter at 2, because the
            // continuation block further down also runs in the same call.
            editTellFragment.hashTagStartIndex++;

            Log.e("gghfgfgdf", " inside hashtag comming 369 ");

            editTellFragment.currentTagPrefix = "#";


            editTellFragment.filterTagSuggestions(editTellFragment.currentTagPrefix);
        }

        if (str.equals("@")&& editTellFragment.currentTagText.trim().length() <= 1) {

            editTellFragment.binding.recyclerList.setVisibility(View.VISIBLE);


            EditTellFragment.applyMentionSpans(editTellFragment, s.toString().substring(start), start, start + count);
            editTellFragment.atRateStartIndex++;
            Log.e("gghfgfgdf", "inside hashtag comming 369 ");


            editTellFragment.currentTagPrefix = "@";

            editTellFragment.filterTagSuggestions(editTellFragment.currentTagPrefix);


        }

        boolean newHashTag = false;


        // newHashTag becomes true only when the matched character follows a tag of more than one
        // non-blank character.
        if (editTellFragment.invalidTagPattern.matcher(str).find()) {

            if (editTellFragment.currentTagText.trim().length() > 1) {
                newHashTag = true;
            } else if (str.equals("#")) {
                newHashTag = false;

            } else if (str.equals("@")) {
                newHashTag = false;

            }
        }

        AppUtils.logValue(new StringBuilder().append("this is is end ").append(newHashTag).append(" str char ").append(str).append(" newHashTag "), editTellFragment.currentTagText, "khfkdsddf");


        if (newHashTag) {
            editTellFragment.atRateStartIndex = 0;
            editTellFragment.hashTagStartIndex = 0;
            editTellFragment.currentTagText = "";
            editTellFragment.currentTagPrefix = "";

            editTellFragment.binding.recyclerList.setVisibility(View.GONE);

        }

        // These two blocks continue a run only while exactly one counter is nonzero; if both are
        // nonzero, neither extends any span.
        if (editTellFragment.atRateStartIndex != 0 && editTellFragment.hashTagStartIndex == 0) {

            EditTellFragment.applyMentionSpans(editTellFragment, s.toString().substring(start), start, start + count);
            editTellFragment.atRateStartIndex++;

        }
        if (editTellFragment.hashTagStartIndex != 0 && editTellFragment.atRateStartIndex == 0) {

            EditTellFragment.applyHashTagSpans(editTellFragment, s.toString().substring(start), start, start + count);
            editTellFragment.hashTagStartIndex++;

            Log.e("gghfgfgdf", " setting has tag to not zero 381 ");

        }

        // When currentTagText is not empty it is the last filter applied in this call, after the
        // '#' or '@' prefix filter above.
        if (editTellFragment.currentTagText.length()>0){

            editTellFragment.filterTagSuggestions(editTellFragment.currentTagText);

        }

        // Clearing the field resets both counters and the prefix, but leaves currentTagText and
        // the list's visibility unchanged.
        if (editTellFragment.binding.searchInput.getText().toString().trim().length()==0){

            editTellFragment.hashTagStartIndex = 0;
            editTellFragment.atRateStartIndex = 0;

            editTellFragment.currentTagPrefix = "";
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

        // The count updates only while the length is below 999, so clearing the field shows 0.
        if (AppUtils.textLength(editTellFragment.binding.searchInput) < 999) {

            int currentLength = editTellFragment.binding.searchInput.getText().toString().length();

            // For a 12-character input the label reads 12/999.
            editTellFragment.binding.countText.setText(currentLength + "/999");
        }

        // Any edit closes an open profile panel.
        if (editTellFragment.isProfileOpen) {

            editTellFragment.closeUserProfile();
        }




    }
}
