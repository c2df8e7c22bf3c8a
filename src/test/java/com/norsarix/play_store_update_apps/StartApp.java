/*
 * Resolves the package's launcher activity, builds it, then steps the main looper in 100 ms slices
 * until the time limit runs out or the named screen is reached. After each slice, an activity
 * started from the application or from the current activity is built and becomes current;
 * otherwise the current activity is reported again to catch fragments added later. Reporting
 * collects the activity and its attached fragments depth-first, prints names not seen before, and
 * saves a screenshot whenever a new name appears.
 */
package com.norsarix.play_store_update_apps;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Launches the manifest's launcher activity under Robolectric, follows every activity it starts, prints each
 * activity and fragment reached and writes a PNG of each screen shown.
 * -Dstart.seconds=N (default 10), -Dstart.until=SimpleName (stop once that activity or fragment is reached),
 * -Dstart.shots=DIR (default target/screens); the stand-ins read their seed file from -Dnorsarix.seed=FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Insertion order keeps names in the order first reached for the final printout, and the set
     * also serves as the until check.
     */
    private final Set<String> seen = new LinkedHashSet<>();
    private File shots;
    /**
     * Numbers the screenshot files in order, e.g. 01, 02.
     */
    private int shotCount;

    @Test
    public void start() throws Exception {
        // With the default 10 seconds the loop runs at most 100 slices of 100 ms.
        long seconds = Long.getLong("start.seconds", 10);
        String until = System.getProperty("start.until", "");
        shots = new File(System.getProperty("start.shots", "target/screens"));
        shots.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first resolved launcher activity is taken; with none, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity current = start(launch);
        for (long ms = 0; ms < seconds * 1000 && !seen.contains(until); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The application's queue is checked first, then the current activity's own queue.
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            // Started intents without a component cannot be built, so they are ignored and the
            // current activity is reported instead.
            if (next != null && next.getComponent() != null) {
                current = start(next);
            } else {
                report(current);
            }
        }
        System.out.println("start: reached " + seen);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs work posted during setup, so fragments added by it are attached before
        // reporting.
        shadowOf(Looper.getMainLooper()).idle();
        report(activity);
        return activity;
    }

    private void report(Activity activity) throws Exception {
        List<String> names = new ArrayList<>();
        names.add(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
        }
        boolean changed = false;
        for (String name : names) {
            if (seen.add(name)) {
                System.out.println("start: " + name);
                changed = true;
            }
        }
        // A screenshot is taken only when a new name was added and is named by the joined chain,
        // e.g. Main-Host-Feed.
        if (changed) screenshot(activity, String.join("-", names));
    }

    private static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment fragment : list) {
            // Detached fragments are skipped together with their children.
            if (!fragment.isAdded()) continue;
            names.add(fragment.getClass().getSimpleName());
            fragments(fragment.getChildFragmentManager().getFragments(), names);
        }
    }

    private void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out has no size; no file is written and the counter does not
        // advance.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // With two shots already taken, the next file is 03-<names>.png.
        File file = new File(shots, String.format("%02d-%s.png", ++shotCount, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screen " + file);
    }
}
