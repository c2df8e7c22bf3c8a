/*
 * Logs every callback it receives from its parent type (progress, failure or success) at error
 * level under one tag, with the message appended. It keeps no state, and the fragment passed to
 * its constructor is ignored.
 */
package app.ffmpeg;

import android.util.Log;

import com.norsarix.play_store_update_apps.Techfi.UI_Fragments.MainFragment;

import k.a.a.c_2;

public class FfmpegCallback extends c_2 {

    public FfmpegCallback(MainFragment vCompressor) {

    }

    // Progress callback of the FFmpeg response handler
    @Override
    public void a(String message) {
        Log.e("kdsfsdfkss", "ffmpeg supported onprogress message "+message);
    }

    @Override
    public void onFailure(String message) {
        Log.e("kdsfsdfkss", "ffmpeg supported failed message "+message);

    }

    @Override
    public void onSuccess(String message) {
        Log.e("kdsfsdfkss", "ffmpeg supported success message "+message);

    }
}
