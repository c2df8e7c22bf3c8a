package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsarix.play_store_update_apps.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for the screens: window and keyboard, dialogs, reveal animations, counts and
 * times, random ids, bitmaps and files, YouTube links.
 */
public class AnimUtils {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();
    // The 11-character id after watch?v=, youtu.be/ or /embed/.
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtube\\.com/watch\\?(?:.*&)?v=|youtu\\.be/|youtube\\.com/embed/)([A-Za-z0-9_-]{11})");

    /**
     * Colours the status bar.
     */
    public static void applyColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Enables or disables the button; a disabled button is drawn faded.
     */
    public static void setButtonEnabled(Activity activity, boolean enabled, Button button) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    public static void setAppName(TextView textView, Activity activity) {
        textView.setText(activity.getString(R.string.app_name));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows and returns a progress dialog that the user cannot dismiss.
     */
    public static AlertDialog showLoadingDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Puts the fragment in the container in place of the one shown there.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Shows the view with a circle growing from (cx, cy) over the given milliseconds.
     */
    public static void circularReveal(View view, int cx, int cy, int duration, float startRadius, float endRadius) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius);
        animator.setDuration(duration);
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Hides the view with a circle shrinking towards (cx, cy) over the given milliseconds.
     */
    public static void circularHide(final View view, int cx, int cy, int duration, float startRadius, float endRadius) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Short form of a count: 950 stays "950", 1250 becomes "1.2K", 3400000 becomes "3.4M".
     */
    public static String formatCount(long count) {
        if (Math.abs(count) < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        int unit = 0;
        long divisor = 1000;
        while (unit < units.length - 1 && Math.abs(count) >= divisor * 1000) {
            divisor *= 1000;
            unit++;
        }
        // One decimal, cut rather than rounded, so 999999 stays "999.9K".
        double value = (count / (divisor / 10)) / 10.0;
        String text = String.format(Locale.US, "%.1f", value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }

    /**
     * Whole hours between two millisecond times, in either order.
     */
    public static long hoursBetween(long first, long second) {
        return Math.abs(second - first) / (60L * 60L * 1000L);
    }

    /**
     * Random letters and digits of the given length.
     */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        }
        return builder.toString();
    }

    /**
     * The video id of a YouTube link (watch?v=, youtu.be/ or embed/), or null for any other text.
     */
    public static String getYoutubeVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    public static boolean isYoutubeUrl(String url) {
        return getYoutubeVideoId(url) != null;
    }

    /**
     * Draws the view into a new bitmap, or returns null while the view has no size.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The folder for images handed to other apps: "images" in the app's cache.
     */
    public static File getShareDirectory(Context context) {
        return new File(context.getCacheDir(), "images");
    }

    /**
     * Writes the bitmap as a JPEG file of that name in the folder, or returns null if it fails.
     */
    public static File saveBitmap(Bitmap bitmap, String name, File directory) {
        directory.mkdirs();
        File file = new File(directory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes the image file scaled down by powers of two until it fits in width x height.
     */
    public static Bitmap decodeSampledBitmap(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > width || options.outHeight / sampleSize > height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * The file path behind a content or file Uri; the Uri's own path when the provider has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && !cursor.isNull(column)) {
                    return cursor.getString(column);
                }
            }
        }
        return uri.getPath();
    }
}
