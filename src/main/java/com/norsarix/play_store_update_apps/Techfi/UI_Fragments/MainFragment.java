/*
 * Sends the user to profile setup, to the sign-in activity or on to the main screen each time the
 * fragment starts, choosing by the stored user id and the profile-complete flag. When the view is
 * created, it first stores the NavController and a UserSession in fields that onStart later reads,
 * because the fragment lifecycle runs onViewCreated before onStart. The same method then copies an
 * ffmpeg binary for the device ABI from the assets into the files directory and makes it
 * executable. It skips the copy when a file already exists and its recorded version is at least
 * 17. The outcome, held in r, decides between running ffmpeg with "-version" and showing a toast,
 * after which the screen height, width and density are saved.
 */
package com.norsarix.play_store_update_apps.Techfi.UI_Fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.base.UserSession;
import app.ffmpeg.FfmpegCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.activity.NPMSignInActivity;

import androidx.navigation.Navigation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import k.a.a.b;
import k.a.a.g_2;
import k.a.a.g_2$a;
import k.a.a.i_2;

public class MainFragment extends Fragment {

    /**
     * Assigned in onViewCreated and used by onStart for both in-app navigation branches.
     */
    public NavController navController;
    /**
     * Assigned in onViewCreated; onStart dereferences it without a null check and relies on that
     * lifecycle order.
     */
    public UserSession prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A user id longer than three characters after trimming counts as signed in. For example,
        // "ab12" with an incomplete profile opens setup with isInitialSetup set to true, while
        // "ab" falls through to the sign-in branch.
        if(prefs.getUserId().trim().length() > 3 && !prefs.isProfileComplete())
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isInitialSetup",true);
            navController.navigate(R.id.action_mainFragment_to_setupProfileFragment,bundle);
        }
        else if(!prefs.isProfileComplete())
        {
            Intent intent = new Intent(requireActivity(), NPMSignInActivity.class);
            requireActivity().startActivity(intent);
            // Finishing the host activity takes it off the back stack, so pressing back from
            // sign-in does not return here; the transition override comes after startActivity and
            // finish.
            requireActivity().finish();
            requireActivity().overridePendingTransition(R.anim.item_anim_fall_down, R.anim.nothing);

        }
        else
            navController.navigate(R.id.action_mainFragment_to_tellMainFragment, null);


    }

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        View view = v;
        navController = Navigation.findNavController(view);
        prefs = new UserSession(requireActivity());

        g_2.b(requireActivity());
        g_2 ff = g_2.b(requireActivity());

        // Copy the bundled ffmpeg binary for this ABI into the files dir and make it executable
        boolean r = false;
        // Every failure path breaks out of this labeled block and leaves r false, so the toast
        // branch below runs; r becomes true only on the block's last line.
        ffmpegSetup:
        {
            i_2.a("Build.CPU_ABI : " + Build.CPU_ABI);
            b arch;
            // Any ABI not listed maps to b.NONE, which ends setup before any file is touched.
            switch (Build.CPU_ABI) {
                case "x86":
                    arch = b.x86;
                    break;
                case "x86_64":
                    arch = b.x86_64;
                    break;
                case "arm64-v8a":
                    arch = b.ARM64;
                    break;
                case "armeabi-v7a":
                    arch = b.ARMv7;
                    break;
                default:
                    arch = b.NONE;
                    break;
            }
            if (arch == b.NONE) {
                i_2.b("arch not supported");
                break ffmpegSetup;
            }

            File ffmpegFile = new File(((g_2$a) ff.a).val$a.getFilesDir(), "ffmpeg");
            SharedPreferences ffmpegPrefs = ((g_2$a) ff.a).val$a.getSharedPreferences("ffmpeg_prefs", 0);
            int installedVersion = ffmpegPrefs.getInt("ffmpeg_version", 0);
            // A missing file or a stored version below 17 forces a fresh copy; on a first run the
            // stored version reads as the default 0, so the copy always happens.
            if (!ffmpegFile.exists() || installedVersion < 17) {
                String assetFolder;
                switch (arch) {
                    case ARMv7:
                        assetFolder = "armv7-a/";
                        break;
                    case ARM64:
                        assetFolder = "arm64-v8a/";
                        break;
                    case x86:
                        assetFolder = "x86/";
                        break;
                    case x86_64:
                        assetFolder = "x86_64/";
                        break;
                    default:
                        i_2.b("arch not supported");
                        break ffmpegSetup;
                }
                i_2.a("file does not exist, creating it...");
                try {
                    InputStream assetStream = ((g_2$a) ff.a).val$a.getAssets().open(assetFolder + "ffmpeg");
                    boolean written;
                    try (InputStream in = new BufferedInputStream(assetStream);
                         OutputStream out = new FileOutputStream(ffmpegFile)) {
                        byte[] buffer = new byte[1024];
                        // Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte
                        // asset is written as 1024, 1024 and 452 bytes.
                        while (true) {
                            int read = in.read(buffer, 0, 1024);
                            if (read < 0) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                        out.flush();
                        out.close();
                        in.close();
                        written = true;
                    } catch (IOException e) {
                        i_2.c("error while writing ff binary file", e);
                        written = false;
                    }
                    // After a failed write the version is not recorded, so the next run tries the
                    // copy again.
                    if (!written) {
                        break ffmpegSetup;
                    }
                    i_2.a("successfully wrote ffmpeg file!");
                    // The version is saved only after the whole file has been written and flushed.
                    ffmpegPrefs.edit().putInt("ffmpeg_version", 17).apply();
                } catch (IOException e) {
                    i_2.c("error while opening assets", e);
                    break ffmpegSetup;
                }
            }
            // setExecutable is tried only if the file still cannot be executed after the chmod
            // call.
            if (!ffmpegFile.canExecute()) {
                try {
                    try {
                        Runtime.getRuntime().exec("chmod -R 777 " + ffmpegFile.getAbsolutePath()).waitFor();
                    } catch (InterruptedException e) {
                        i_2.c("interrupted exception", e);
                        break ffmpegSetup;
                    } catch (IOException e) {
                        i_2.c("io exception", e);
                        break ffmpegSetup;
                    }
                    if (!ffmpegFile.canExecute() && !ffmpegFile.setExecutable(true)) {
                        i_2.b("unable to make executable");
                        break ffmpegSetup;
                    }
                } catch (SecurityException e) {
                    i_2.c("security exception", e);
                    break ffmpegSetup;
                }
            }
            i_2.a("ffmpeg is ready!");
            r = true;
        }

        if(r){
            Log.e("kdsfsdfkss","ffmpeg supported");
            // Runs only when setup set r, so at this point the binary exists and is executable.
            g_2.b(requireActivity()).a(new String[]{"-version"}, new FfmpegCallback(this));
        }
        else{
            // Shown whenever setup broke out early, whether for an unsupported ABI or for any copy
            // or permission failure.
            Toast.makeText(requireActivity(),getResources().getString(R.string.VIDEO_TALE_CANT_POSTED),Toast.LENGTH_SHORT).show();
            Log.e("kdsfsdfkss","ffmpeg not supported message ");
        }

        // Store the screen size and density in the shared preferences
        new UserSession(requireActivity());
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills metrics with the default display's pixel height and width, while
        // density is read from the resources instead.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        float density = getResources().getDisplayMetrics().density;
        UserSession.editor.putInt("device_height", heightPixels);
        UserSession.editor.putInt("device_width", widthPixels);
        UserSession.editor.putFloat("user_device_density", density);
        // The three values are put on the shared UserSession.editor and are persisted together by
        // this single commit.
        UserSession.editor.commit();
    }

}
