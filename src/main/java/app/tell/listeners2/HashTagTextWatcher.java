/*
 * Tracks hashtags and mentions as the tell text is typed, keeping its state in the fragment:
 * counts of tag characters, the pending tag text and its prefix. A typed # or @ shows the
 * suggestion list, styles the new text and filters suggestions by that prefix; later changes keep
 * being styled while exactly one count is nonzero. A character matching tagPattern after a pending
 * tag longer than one character ends the tag, resets the state and hides the list. After each
 * change the character counter is refreshed and a revealed user profile is closed.
 */
package app.tell.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.TellUi.AddingTell.DobaraTellAurReplyFrag;

import java.util.regex.Matcher;

import app.util.AppUtils;

public class HashTagTextWatcher implements TextWatcher {
    public final DobaraTellAurReplyFrag fragment;

    public HashTagTextWatcher(DobaraTellAurReplyFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = "";
        try {
            // When start is past the end of the new text, as after deleting the last characters,
            // charAt throws and str stays the empty string.
            str = Character.toString(s.charAt(start));
            Log.i(getClass().getSimpleName(), " CHARACTER OF NEW WORD : " + str);
        } catch (Exception ignored) {
        }
        // A new # only starts a tag while the trimmed pending tag has at most one character.
        if (str.equals("#") && fragment.pendingTag.trim().length() <= 1) {
            fragment.binding.recyclerList.setVisibility(View.VISIBLE);
            DobaraTellAurReplyFrag.applyHashTagSpans(fragment, s.toString().substring(start), start, start + count);
            fragment.hashTagCount++;
            Log.e("gghfgfgdf", " inside hashtag comming 369 ");
            fragment.currentTagPrefix = "#";
            fragment.filterTagSuggestions("#");
        }
        if (str.equals("@") && fragment.pendingTag.trim().length() <= 1) {
            fragment.binding.recyclerList.setVisibility(View.VISIBLE);
            DobaraTellAurReplyFrag.applyMentionSpans(fragment, s.toString().substring(start), start, start + count);
            fragment.atRateCount++;
            Log.e("gghfgfgdf", "inside hashtag comming 369 ");
            fragment.currentTagPrefix = "@";
            fragment.filterTagSuggestions("@");
        }
        // Only the single changed character is matched against the pattern, not the whole text.
        Matcher hashTagMatcher = fragment.tagPattern.matcher(str);
        boolean b = hashTagMatcher.find();
        boolean isEndOfHashTag = false;
        if (b) {
            if (fragment.pendingTag.trim().length() > 1) {
                isEndOfHashTag = true;
            } else if (str.equals("#")) {
                // current hash tag is empty waiting for new text
            } else if (str.equals("@")) {
                // current mention is empty waiting for new text
            }
        }
        Log.e("khfkdsddf", "this is is end " + isEndOfHashTag + " str char " + str + " newHashTag " + fragment.pendingTag + " b value " + b);
        if (isEndOfHashTag) {
            fragment.atRateCount = 0;
            fragment.hashTagCount = 0;
            AppUtils.logValue(AppUtils.newBuilder("this hashtag is adding "), fragment.pendingTag,"ksdfhksdj");
            fragment.pendingTag = "";
            fragment.currentTagPrefix = "";
            fragment.binding.recyclerList.setVisibility(View.GONE);
        }

        // These blocks style each later change while exactly one of the two counts is nonzero. For
        // example, typing # with both counts at zero raises hashTagCount to 1 above and to 2
        // below, so hashtag spans are applied twice for that character.
        if (fragment.atRateCount != 0) {
            if (fragment.hashTagCount == 0) {
                DobaraTellAurReplyFrag.applyMentionSpans(fragment, s.toString().substring(start), start, start + count);
                fragment.atRateCount++;
            }
        }
        if (fragment.hashTagCount != 0) {
            if (fragment.atRateCount == 0) {
                DobaraTellAurReplyFrag.applyHashTagSpans(fragment, s.toString().substring(start), start, start + count);
                fragment.hashTagCount++;
                Log.e("gghfgfgdf", " setting has tag to not zero 381 ");
            }
        }
        // After an end-of-tag reset pendingTag is empty, so no refiltering happens for that
        // character.
        if (fragment.pendingTag.length() > 0){
            fragment.filterTagSuggestions(fragment.pendingTag);
        }
        String description = fragment.binding.searchInput.getText().toString().trim();
        // An empty field resets both counts and the prefix, but leaves pendingTag as it is.
        if (description.length() == 0) {
            fragment.hashTagCount = 0;
            fragment.atRateCount = 0;
            fragment.currentTagPrefix = "";
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (AppUtils.textLength(fragment.binding.searchInput) < 999) {
            String textInputString = fragment.binding.searchInput.getText().toString();
            // The counter shows the length; for example, 10 characters shows "10/999". It
            // is not updated at 999 and above.
            int textLen = textInputString.length();
            String s = "/999";
            fragment.binding.countText.setText(textLen + s);
        }
        // Typing while the profile panel is revealed closes it.
        if (fragment.isRevealed) {
            fragment.closeUserProfile();
        }
    }
}
