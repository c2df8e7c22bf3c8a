// Stands in for the FFmpeg wrapper's response handler under its clear name, where progress is onProgress.
package video.command.callback;

import k.a.a.c_2;

public class CommandCallback extends c_2 {
    public void onProgress(String progress) {
    }

    @Override
    public void a(String progress) {
        onProgress(progress);
    }
}
