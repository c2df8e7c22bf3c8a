/*
 * handle replaces the TextView's text with a spannable copy that carries one TagSpan per match of
 * TAG_PATTERN, then turns on link movement so taps reach the spans. Each TagSpan keeps its own
 * prefix and word, and reads the colours and listener from the helper that made it, so one helper
 * can serve many views. Creator.create only calls the constructor.
 */
package app.anim.hashtag;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the #hashtags and @mentions of a TextView and reports a tap on one to its listener with
 * the prefix ("#" or "@") and the word without it.
 */
public class HashTagHelper {

    public interface HashTagListener {
        void onHashTagClick(String type, String tag);
    }

    public static class Creator {
        public static HashTagHelper create(int hashTagColor, int mentionColor, HashTagListener listener) {
            return new HashTagHelper(hashTagColor, mentionColor, listener);
        }
    }

    /**
     * The lookbehind stops a # or @ that comes right after a letter, digit or underscore from
     * starting a tag, and \w+ needs at least one word character. In "a#b #go_2! #" only "#go_2"
     * matches, with group 1 "#" and group 2 "go_2".
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("(?<!\\w)([#@])(\\w+)");

    private final int hashTagColor;
    private final int mentionColor;
    private final HashTagListener listener;

    public HashTagHelper(int hashTagColor, int mentionColor, HashTagListener listener) {
        this.hashTagColor = hashTagColor;
        this.mentionColor = mentionColor;
        this.listener = listener;
    }

    public void handle(TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        Matcher matcher = TAG_PATTERN.matcher(text);
        while (matcher.find()) {
            text.setSpan(new TagSpan(matcher.group(1), matcher.group(2)), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod the view does not pass taps on to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class TagSpan extends ClickableSpan {
        private final String type;
        private final String tag;

        TagSpan(String type, String tag) {
            this.type = type;
            this.tag = tag;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onHashTagClick(type, tag);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            paint.setColor(type.equals("#") ? hashTagColor : mentionColor);
            paint.setUnderlineText(false);
        }
    }
}
