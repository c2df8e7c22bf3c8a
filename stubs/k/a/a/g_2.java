// Stands in for the FFmpeg wrapper library (the name its callers use): runs the machine's ffmpeg binary.
package k.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g_2 {
    /** The Context the wrapper was made with. */
    public final g_2$a a;

    g_2(Context context) {
        a = new g_2$a(context);
    }

    /** getInstance */
    public static g_2 b(Context context) {
        return new g_2(context);
    }

    /**
     * execute: runs "ffmpeg" with the given arguments on a background thread. Every output line goes
     * to the handler's progress callback; exit status 0 is success, anything else (or a binary that
     * cannot be started) is failure, both with the whole output; onFinish comes last. Callbacks run
     * on the main looper.
     */
    public void a(final String[] command, final c_2 handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(handler::onStart);
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean success;
            try {
                List<String> line = new ArrayList<>();
                line.add("ffmpeg");
                line.addAll(Arrays.asList(command));
                Process process = new ProcessBuilder(line).redirectErrorStream(true).start();
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String text; (text = reader.readLine()) != null; ) {
                    output.append(text).append('\n');
                    final String progress = text;
                    main.post(() -> handler.a(progress));
                }
                success = process.waitFor() == 0;
            } catch (Exception e) {
                output.append(e);
                success = false;
            }
            final String result = output.toString();
            final boolean succeeded = success;
            main.post(() -> {
                if (succeeded) {
                    handler.onSuccess(result);
                } else {
                    handler.onFailure(result);
                }
                handler.onFinish();
            });
        }).start();
    }
}
