/*
 * Watches the tell text box in AddNewTellFragment to track whether a hashtag or an @ mention is
 * being typed, drive the suggestion list and keep the character counter current. onTextChanged
 * looks at the first inserted character. A # or @ starts a tag, shows the suggestion list and
 * applies span styling; an invalid tag character ends the tag once currentTagText is longer than
 * one character. While exactly one of hashTagStartIndex and atRateStartIndex is non-zero, each
 * edit re-applies that tag's spans and advances its index. afterTextChanged updates the counter
 * and closes any open user profile.
 */
package app.tell.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.AddNewTellFragment;

import app.util.AppUtils;

public class HashtagTextWatcher implements TextWatcher {

    public final AddNewTellFragment fragment;

    public HashtagTextWatcher(AddNewTellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Check if we're starting a new word
        String str = "";
        try {
            // For an insertion this is the first new character. When start is past the end, as
            // after deleting the last character, charAt throws, str stays empty and the # and @
            // checks below are skipped.
            str = Character.toString(s.charAt(start));
            Log.i(getClass().getSimpleName(), " CHARACTER OF NEW WORD : " + str);
        } catch (Exception ignored) {
        }


        // A # starts a tag only while currentTagText is at most one character after trimming, so a
        // # inside a longer tag does not restart it.
        if (str.equals("#") && fragment.currentTagText.trim().length() <= 1) {
            // Start of a new hashtag found
            fragment.binding.recyclerList.setVisibility(View.VISIBLE);
            String remainingText = s.toString().substring(start);
            AddNewTellFragment.applyHashTagSpans(fragment, remainingText, start, start + count);
            // Typing # with both indexes at 0 makes this 1. In the same call the hashtag block
            // further down applies the spans again and moves it to 2.
            fragment.hashTagStartIndex++;
            Log.e("gghfgfgdf", " inside hashtag comming 369 ");
            fragment.currentTagPrefix = "#";
            fragment.filterTagSuggestions("#");
        }
        if (str.equals("@") && fragment.currentTagText.trim().length() <= 1) {
            // Start of a new atrate found
            fragment.binding.recyclerList.setVisibility(View.VISIBLE);
            String remainingText = s.toString().substring(start);
            AddNewTellFragment.applyMentionSpans(fragment, remainingText, start, start + count);
            // Same as for #: starting from 0 this becomes 1, and the mention block below moves it
            // to 2 in the same call when no hashtag is active.
            fragment.atRateStartIndex++;
            Log.e("gghfgfgdf", "inside hashtag comming 369 ");
            fragment.currentTagPrefix = "@";
            fragment.filterTagSuggestions("@");
        }

        // Match invalid tag characters

        boolean condition2 = false;
        // The pattern is tested against the single character str only, not against the whole tag.
        boolean b = fragment.invalidTagPattern.matcher(str).find();
        if (b) {
            // The inner checks only ever assign false, so condition2 is true exactly when str
            // matches and currentTagText is longer than one character after trimming.
            condition2 = fragment.currentTagText.trim().length() > 1;
            if (!condition2) {
                if (str.equals("#")) {
                    condition2 = false;
                } else if (str.equals("@")) {
                    condition2 = false;
                }
            }
        }
        Log.e("khfkdsddf", "this is is end " + condition2 + " str char " + str + " newHashTag " + fragment.currentTagText + " b value "+ b);

        // Ending a tag zeroes both indexes and clears the tag state, so neither continuation block
        // below runs on this edit.
        if (condition2) {
            fragment.atRateStartIndex = 0;
            fragment.hashTagStartIndex = 0;
            fragment.currentTagText = "";
            fragment.currentTagPrefix = "";
            fragment.binding.recyclerList.setVisibility(View.GONE);
        }


        // Check if we're still in the middle of a hashtag
        if (fragment.atRateStartIndex != 0 && fragment.hashTagStartIndex == 0) {
            // Mention mode continues only while the hashtag index is 0; when both indexes are
            // non-zero, or both are zero, neither block runs.
            String remainingText = s.toString().substring(start);
            AddNewTellFragment.applyMentionSpans(fragment, remainingText, start, start + count);
            fragment.atRateStartIndex++;
        }
        if (fragment.hashTagStartIndex != 0 && fragment.atRateStartIndex == 0) {
            String remainingText = s.toString().substring(start);
            AddNewTellFragment.applyHashTagSpans(fragment, remainingText, start, start + count);
            fragment.hashTagStartIndex++;
            Log.e("gghfgfgdf", " setting has tag to not zero 381 ");
        }

        // Filter existing hashtags for suggestions
        if (fragment.currentTagText.length() > 0) {
            // Once tag text has been collected, the list is narrowed by it, after the plain # or @
            // filter above.
            fragment.filterTagSuggestions(fragment.currentTagText);
        }
        // An empty or whitespace-only box resets both modes, so the next # or @ starts a fresh
        // tag.
        if (fragment.binding.searchInput.getText().toString().trim().length() == 0) {
            fragment.hashTagStartIndex = 0;
            fragment.atRateStartIndex = 0;
            fragment.currentTagPrefix = "";
        }
    }

    /**
     * TextWatcher calls this after onTextChanged for the same edit, so the counter reads the final
     * text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Updates only while AppUtils.textLength is below 999. The counter shows the character
        // count, so 10 characters display as "10/999".
        if (AppUtils.textLength(fragment.binding.searchInput) < 999) {
            fragment.binding.countText.setText(fragment.binding.searchInput.getText().toString().length() + "/999");
        }
        // Any edit while the profile is open closes it.
        if (fragment.isProfileOpen) {
            fragment.closeUserProfile();
        }

    }
}
