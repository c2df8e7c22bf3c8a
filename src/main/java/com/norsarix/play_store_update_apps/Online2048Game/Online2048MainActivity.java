/*
 * Runs one screen of an online 2048 match. It shows both players' names and pictures, and it
 * mirrors the local player's score into a shared Realtime Database node. When the system accepted
 * the match instead of a person, it also fakes the opponent's score with a countdown timer that
 * keeps restarting. onCreate must run first: it builds the node path
 * game/<inviter>/game_2048_online/<accepter>, clears that node and attaches GameStateListener, and
 * every later write goes through gameRef. The static helpers take the activity as an argument, so
 * they can be called with an explicit caller. They share the static isGameOver and isSystemWon
 * flags, which decide whether the result dialog is shown and whether fake scores are written.
 */
package com.norsarix.play_store_update_apps.Online2048Game;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.UserSession;
import app.online2048.listeners.DialogDismissListener;
import app.online2048.listeners.ExitGameListener;
import app.online2048.listeners.GameButtonListener;
import app.online2048.listeners.GameStateListener;
import app.online2048.listeners.PlayAgainListener;
import app.online2048.listeners.RateAppClickListener;
import app.online2048.listeners.SaveScoreListener;
import app.common.base.game.championshipSaveListener;
import app.common.base.game.feedbackCompleteListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norsarix.play_store_update_apps.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Keeps all match state in public fields, which the listener objects built here with this activity
 * as an argument can read and change.
 */
public class Online2048MainActivity extends AppCompatActivity {


    /**
     * Set by loadRewardedAd when a rewarded ad finishes loading, and set back to null when loading
     * fails.
     */
    public RewardedAd rewardedAd;
    public MainView gameView;
    public TextView firstPlayingLabel;
    public TextView secondPlayingLabel;
    public RelativeLayout profileLayout;
    public CircleImageView firstUserImage;
    public TextView firstUserName;
    public TextView firstScore;
    public CircleImageView secondUserImage;
    public TextView secondUserName;
    public TextView secondScore;
    public UserSession userSession;
    /**
     * Filled only by the load scheduled 30 seconds after onCreate. It stays null before that or
     * after a failed load, and showAdAndFinish skips the ad in that case.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public MediaPlayer mediaPlayer;
    /**
     * Kept so showExitDialog can close the result dialog before putting the exit dialog on screen.
     */
    public AlertDialog resultDialog;


    public FirebaseFirestore firestore;
    public ValueEventListener valueListener;
    /**
     * When true, this device is player 2 in the shared node: it writes score_2 and
     * is_user_2_playing, and its own profile takes the second slot.
     */
    public boolean isAccepter = false; // accepter is the user worth the who will accept the game request
    /**
     * Starts at the database root and is narrowed in onCreate to this match's node. All later
     * reads and writes use that node.
     */
    public DatabaseReference gameRef;
    /**
     * True when the opponent is faked on this device. It turns on the system timer and the
     * opponent stats update in showResultDialog.
     */
    public boolean isSystemAccepted = false;
    /**
     * The opponent's match counts. They are read from the intent only for system-accepted matches
     * and otherwise stay zero. updateMatchStats writes them back, each raised by one.
     */
    public long gamesPlayed = 0, gamesWon = 0;
    public String otherUserId;
    public String otherUserName;
    public String otherUserPic;
    public String otherUserGender;
    public long userAge;
    /**
     * The highest score band the fake opponent has reached (5, 10, 20 or 50). Entering the 20 and
     * 50 bands resets counter once.
     */
    public int scoreStage = 0;
    /**
     * Ticks since the last reset; it picks the band in startSystemTimer. As a field, it keeps its
     * value when the timer restarts.
     */
    public int counter = 0;
    public long tickCount = 0;
    /**
     * Being static, isGameOver is shared by every instance of this activity in the process, so
     * onCreate resets it for each new match.
     */
    public static boolean isGameOver = false;
    /**
     * Powers of two from 4 to 2048, built in onCreate. The fake opponent's gain per tick is drawn
     * from the first four entries.
     */
    public ArrayList<Integer> scoreLimits = new ArrayList<>();
    public int randomFlag = 0;
    public boolean systemTimedOut = false;
    /**
     * The highest score reported so far. updateScore ignores any value not above it, so the stored
     * score never goes down.
     */
    public long currentScore = 0;
    /**
     * userScore follows currentScore, and systemScore adds up the fake opponent's gains.
     * showResultDialog compares the two, unboxing the Longs.
     */
    public Long userScore = 0L;
    public Long systemScore = 0L;
    public boolean isWinner = false;
    public boolean isReady = false;
    /**
     * This flag is static as well, so onCreate resets it for each new match.
     */
    public static boolean isSystemWon = false;
    /**
     * Guards reportGameOver so the end of this player's game is written only once.
     */
    public boolean isFinished = false;


    public Online2048MainActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static flags are reset here because an earlier match in the same process may have
        // left them true. That would block the result dialog and stop the fake opponent's score
        // writes.
        isGameOver = false;
        isSystemWon = false;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_2048_online_layout);
        gameView = (MainView) findViewById(R.id.game_2048_view);
        firstPlayingLabel = (TextView) findViewById(R.id.first_playing);
        secondPlayingLabel = (TextView) findViewById(R.id.second_playing);
        profileLayout = (RelativeLayout) findViewById(R.id.user_profile_img_layout);
        firstUserImage = (CircleImageView) findViewById(R.id.first_user_profile_server_img);
        firstUserName = (TextView) findViewById(R.id.first_user_name);
        firstScore = (TextView) findViewById(R.id.first_score);
        secondUserImage = (CircleImageView) findViewById(R.id.second_user_profile_server_img);
        secondUserName = (TextView) findViewById(R.id.second_user_name);
        secondScore = (TextView) findViewById(R.id.second_score);
        gameRef = FirebaseDatabase.getInstance().getReference();
        userSession = new UserSession(Online2048MainActivity.this);
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        StorageReference storageReference = firebaseStorage.getReference();

        // Asks for a rewarded ad. A second request further down stores its ad in the same field if
        // it also loads.
        loadRewardedAd();



        // Delays the interstitial load by 30000 ms, so leaving in the first 30 seconds finishes
        // without an ad.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(Online2048MainActivity.this,getString(R.string.google_backpress_btn), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                Online2048MainActivity.this.interstitialAd = interstitialAd;
                                Log.i("TAG", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                Log.i("TAG", loadAdError.getMessage());
                                // There is no field of this name in the callback, so this
                                // assignment clears the activity's field.
                                interstitialAd = null;
                            }
                        });
            }
        }, 30000);


        // Read before the profile and path setup below, because both depend on which side this
        // device is on.
        isAccepter = getIntent().getBooleanExtra("is_accepter", false);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        firestore = FirebaseFirestore.getInstance();
        FirebaseStorage firebaseStorageDistance = FirebaseStorage.getInstance();
        StorageReference storageRefDistance = firebaseStorageDistance.getReference();

        loadRewardedAd();

        userSession.setIsUserPlayingGame(true);
        // The opponent's counts and age are read only for system-accepted matches. userAge falls
        // back to 20 when that extra is missing.
        isSystemAccepted = getIntent().getBooleanExtra("is_request_accepted_by_system", false);
        if (isSystemAccepted) {
            gamesWon = getIntent().getLongExtra("no_of_match_won_by_user", 0);
            gamesPlayed = getIntent().getLongExtra("no_of_match_played", 0);
            userAge = getIntent().getLongExtra("user_age", 20);
        }
        otherUserId = getIntent().getStringExtra("other_user_id");
        otherUserName = getIntent().getStringExtra("other_user_name");
        otherUserPic = getIntent().getStringExtra("other_user_pic");
        otherUserGender = getIntent().getStringExtra("other_user_gender");
        // The inviter always takes the first slot and the accepter the second, so both devices
        // show the players in the same order. An empty name is shown as Guest.
        if (isAccepter) {
            loadProfileImage(false, otherUserPic, firstUserImage);
            if (otherUserName.length() <= 0) {
                firstUserName.setText("Guest");
            } else {
                firstUserName.setText(otherUserName);
            }
            loadProfileImage(true, userSession.getImage(), secondUserImage);
            if (userSession.getName().length() <= 0) {
                secondUserName.setText("Guest");
            } else {
                secondUserName.setText(userSession.getName());
            }
        } else {
            loadProfileImage(true, userSession.getImage(), firstUserImage);
            if (userSession.getName().length() <= 0) {
                firstUserName.setText("Guest");
            } else {
                firstUserName.setText(userSession.getName());
            }
            loadProfileImage(false, otherUserPic, secondUserImage);
            if (otherUserName.length() <= 0) {
                secondUserName.setText("Guest");
            } else {
                secondUserName.setText(otherUserName);
            }
        }

        // Both sides build the same path with the inviter's id first. For example, inviter A and
        // accepter B both use game/A/game_2048_online/B, so they share one node.
        if (isAccepter) {
            gameRef = gameRef.child("game").child(otherUserId + "").child("game_2048_online").child
                    (userSession.getId());
        } else {
            gameRef = gameRef.child("game").child(userSession.getId() + "").child("game_2048_online")
                    .child(otherUserId);
        }
        // Deletes whatever an earlier match left on this node, before GameStateListener starts
        // watching it.
        gameRef.removeValue();
        valueListener = new GameStateListener(Online2048MainActivity.this);
        gameRef.addValueEventListener(valueListener);

        // The value doubles before it is added, so the list holds 4, 8, 16 up to 2048: ten
        // entries, and never 2.
        int i = 2;
        while (i < 2048) {
            i = i * 2;
            Log.e("kjhdfksfsdf", "scoreLimitCounter " + i);
            if (!scoreLimits.contains(i)) {
                scoreLimits.add(i);
            }
        }

        Log.e("kjhdfksfsdf", "size " + scoreLimits.size());

        // Only a system-accepted match runs the fake opponent.
        if (isSystemAccepted) {
            startSystemTimer();
        }
        Log.e("kjhdfksfsdf", "IS ACCEPTED BY SYSTEM " + isSystemAccepted);
    }

    /**
     * Loads a rewarded ad in the background. The result goes into rewardedAd, or null on failure,
     * so code that reads it must check for null.
     */
    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(R.string.google_game_2048_rewarded_ad),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        Online2048MainActivity.this.rewardedAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }
                });
    }

    /**
     * Reads current_championship once. If it names a championship, it fetches this game's entry
     * for the opponent (isOther true) or for this user. The result and the championship name go to
     * championshipSaveListener or SaveScoreListener. Nothing happens when no championship is set,
     * and read errors are only logged.
     */
    public final void checkChampionship(final boolean isOther) {
        FirebaseDatabase.getInstance().getReference().child("current_championship")
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && dataSnapshot.hasChild("champion_ship_name")) {
                    // Turns the stored value into text, which is used as the Firestore document
                    // id.
                    final String championshipName =
                            "" + dataSnapshot.child("champion_ship_name").getValue();
                    if (isOther) {
                        firestore.collection("GameChampionships").document(championshipName)
                                .collection("game_2048_online")
                                .document(otherUserId)
                                .get().addOnCompleteListener(new championshipSaveListener
                                (Online2048MainActivity.this, championshipName));
                    } else {
                        firestore.collection("GameChampionships").document(championshipName)
                                .collection("game_2048_online")
                                .document(userSession.getId())
                                .get().addOnCompleteListener(new SaveScoreListener
                                (Online2048MainActivity.this, championshipName));
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("sdkfjhsdfkfsd", "realtime this is errror " + databaseError.getMessage());
            }
        });
    }

    /**
     * Loads a picture from the User_profile_images storage folder into the given view, with
     * ic_user as the placeholder and the error image. The memory cache is skipped, while the disk
     * cache keeps both the source and the decoded image.
     */
    public final void loadProfileImage(boolean isUserImage, String image, CircleImageView userImage) {   // load user profile image
        try {
            // An empty name is replaced with "empty", so the storage child path is never blank.
            if (image.length() <= 0) {
                image = "empty";
            }
            FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
            StorageReference storageReference = firebaseStorage.getReference().child
                    ("User_profile_images");
            // Both branches build the same Glide request.
            if (isUserImage) {
                Glide.with(this).load(storageReference.child(image + "")).placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user).dontAnimate().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(userImage);
            } else {
                Glide.with(this).load(storageReference.child(image + "")).placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user).dontAnimate().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(userImage);
            }
        } catch (Exception e) {
            // Any exception, such as length() on a null name, is only logged, and the view keeps
            // the image it already had.
            Log.e("jkhsdfkjsdf", "this is exception " + e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        try {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                gameView.game.move(2);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                gameView.game.move(0);
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                gameView.game.move(3);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                gameView.game.move(1);
                return true;
            }
        } catch (Exception e) {
            // A failed move is logged, and the key then goes on to the default handling.
            Log.e("kjdhfkdsfs", "this is error " + e.getMessage());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends a new local score only when it beats currentScore. For example, reports of 8, 8, 4, 16
     * write 8 and then 16. The inviter writes score_1 and the accepter score_2. In the same
     * updateChildren call, each marks its own player as playing and resets the start, play-again
     * and game-over flags.
     */
    public void updateScore(long score) {
        Log.e("sdlfsfsfsff", "this is current score " + score);
        if (currentScore < score) {
            currentScore = score;
            HashMap<String, Object> map = new HashMap<>();
            if (isAccepter) {
                userScore = currentScore;
                secondScore.setText("" + currentScore);
                map.put("score_2", currentScore);
                map.put("is_user_2_playing", true);
            } else {
                userScore = currentScore;
                firstScore.setText("" + currentScore);
                map.put("score_1", currentScore);
                map.put("is_user_1_playing", true);
            }
            map.put("is_start", true);
            map.put("is_play_again", false);
            map.put("is_game_over", false);
            gameRef.updateChildren(map);
        }
    }

    /**
     * Marks this player as out, once. The first call writes whether 2048 was reached and clears
     * this side's playing flag. Later calls do nothing because isFinished stays true.
     */
    public void reportGameOver(boolean win) {
        Log.e("kjhdfksdfdsdf", "this user won " + win);
        if (!isFinished) {
            isFinished = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("is_2048_obtain", win);
            if (isAccepter) {
                map.put("is_user_2_playing", false);
                secondPlayingLabel.setText("Out");
            } else {
                map.put("is_user_1_playing", false);
                firstPlayingLabel.setText("Out");
            }
            Log.e("kjhdfksdfdsdf", "this user move data on loose " + "" + map.toString());
            gameRef.updateChildren(map);
        }
    }

    /**
     * Builds and shows the end-of-match dialog at most once per match, because it sets the static
     * isGameOver as soon as it enters. It stores resultSystemWon in isSystemWon, which stops the
     * fake opponent's score writes. The outcome itself comes only from comparing the two scores.
     */
    public static void showResultDialog(Online2048MainActivity caller, final Activity activityContext, final boolean resultSystemWon) {
        Log.d("kjhdfksdfdsdf", " before showResultDialog is game over " + isGameOver);
        // This runs at most once per match, while isGameOver is false.
        if (!isGameOver) {
            isSystemWon = resultSystemWon;
            Log.d("ksfdsfsfsdf", " local is system won " + isSystemWon);
            Log.d("ksfdsfsfsdf", " is system won " + isSystemWon);
            isGameOver = true;
            Log.d("kjhdfksdfdsdf", " inside dialog isgame over " + isGameOver);
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);

            LayoutInflater inflater = activityContext.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.game_result_disply_dialog, null);
            TextView noMoveMessage = (TextView) dialogView.findViewById(R.id.no_move_message);
            LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(R.id.content_layout);
            LinearLayout wonLayout = (LinearLayout) dialogView.findViewById(R.id.won_layout);
            RelativeLayout wonLayoutProfile = (RelativeLayout) dialogView.findViewById(R.id
                    .won_user_profile_img_layout);
            CircleImageView wonUserImage = (CircleImageView) dialogView.findViewById(R.id
                    .won_user_profile_server_img);
            TextView wonUserName = (TextView) dialogView.findViewById(R.id.won_user_name);
            TextView resultText = (TextView) dialogView.findViewById(R.id.result_text);
            RelativeLayout playAgain = (RelativeLayout) dialogView.findViewById(R.id.play_again);
            RelativeLayout cancel = (RelativeLayout) dialogView.findViewById(R.id.cancel);

            String result;

            // A tie counts as a loss: for example, 512 against 512 gives LOOSE.
            if (caller.userScore > caller.systemScore) {
                caller.gameView.game.setGameWon(true);
                result = "WON";
                noMoveMessage.setVisibility(View.VISIBLE);
            } else {
                noMoveMessage.setVisibility(View.GONE);
                caller.gameView.game.setGameLost(true);
                result = "LOOSE";
            }

            // For a system opponent, its stats document is updated. When the user lost (isOther
            // true), the opponent is also given a win and its championship entry is checked.
            if (caller.isSystemAccepted) {
                if (result.equalsIgnoreCase("WON")) {
                    caller.updateMatchStats(false);
                } else {
                    caller.updateMatchStats(true);
                }
            }

            // Only a win records this user's own championship entry.
            if (result.equalsIgnoreCase("WON")) {
                caller.isWinner = true;
                caller.checkChampionship(false);
            } else {
                caller.isWinner = false;
            }
            Log.e("jkdhfsks", "this is user score first " + caller.userScore + " this is user second " + caller.systemScore);
            // The won section shows this user's picture and name, whatever the result.
            caller.loadProfileImage(false, caller.userSession.getImage(), wonUserImage);
            wonUserName.setText(caller.userSession.getName());

            //play sounds here
            Log.e("kjhkjsdfs", "this is user result " + result);
            if (result.equalsIgnoreCase("LOOSE")) {
                //change color
                Log.e("kjhkjsdfs", "this is userloose case result " + result);
                resultText.setTextColor(caller.getResources().getColor(R.color
                        .blue_grey_300));
                // Each call replaces mediaPlayer, and onDestroy releases whichever one is current.
                caller.mediaPlayer = MediaPlayer.create(caller, R.raw.die);
                caller.mediaPlayer.start();
            } else {
                Log.e("kjhkjsdfs", "this is user win case result " + result);
                caller.mediaPlayer = MediaPlayer.create(caller, R.raw.win);
                caller.mediaPlayer.start();
            }

            resultText.setText(result);
            Log.e("kjhkjsdfs", "before setting builder " + result);

            builder.setView(dialogView);
            caller.resultDialog = builder.create();
            // Not cancelable, so the dialog closes only through the listeners on its two buttons
            // or through other code.
            caller.resultDialog.setCancelable(false);
            playAgain.setOnClickListener(new PlayAgainListener(caller));

            cancel.setOnClickListener(new RateAppClickListener(caller));
            Log.e("kjhkjsdfs", "before showing dialog " + result);
            caller.resultDialog.show();
            Log.e("kjhkjsdfs", "after showing the dialog " + result);
        }
    }

    /**
     * Raises the fake opponent's counters in its Users document. Played always goes up by one, and
     * won only when isOther is true: for example, 7 played and 3 won become 8 and 4. The new
     * values come from the counts passed at launch, not from reading the document. update() fails
     * when the document is missing, and that failure is only logged.
     */
    public final void updateMatchStats(boolean isOther) {
        if (isOther) {
            checkChampionship(isOther);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("no_of_game_played", gamesPlayed + 1);
        if (isOther) {
            map.put("no_of_matches_won", gamesWon + 1);
        }
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection("Users")
                .document(otherUserId).update(map)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception error) {
                        Log.e("jdshfsdfsdf", "this is error " + error.getMessage());
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.e("kjdhsfsfd", " task successfull ");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.game_pause_dialog, null);
        ImageView cancel = (ImageView) dialogView.findViewById(R.id.cancel);
        RelativeLayout resume = (RelativeLayout) dialogView.findViewById(R.id.resume);

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // A transparent window background, so only the shape of the inflated layout shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        resume.setOnClickListener(new DialogDismissListener(this, alertDialog));
        cancel.setOnClickListener(new GameButtonListener(this));
        alertDialog.show();

    }

    /**
     * Closes a visible result dialog first, then shows a non-cancelable exit dialog on
     * activityToClose whose button is handled by ExitGameListener. Any exception is only logged.
     */
    public static void showExitDialog(Online2048MainActivity caller, final Activity
            activityToClose) {
        try {
            if (caller.resultDialog != null && caller.resultDialog.isShowing()) {
                caller.resultDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activityToClose);

            LayoutInflater inflater = activityToClose.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.game_exit_dialog, null);
            RelativeLayout exitGame = (RelativeLayout) dialogView.findViewById(R.id.exit_game);
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);

            exitGame.setOnClickListener(new ExitGameListener(caller, activityToClose));

            alertDialog.show();
        } catch (Exception e) {
            Log.e("dfkfsfsdfs", "this is error " + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Writes the rating and feedback text, with the user's profile fields, into Users_feedback
     * under the user's id. The write merges, so a later submission overwrites these fields in the
     * same document instead of adding a new one. The timestamp is set by the server, and
     * completion goes to feedbackCompleteListener.
     */
    public static void submitFeedback(final Online2048MainActivity caller, Float ratingStar, String
            feedback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rating_star", ratingStar);
        map.put("feed_back", feedback);
        map.put("user_name", caller.userSession.getName());
        map.put("user_image", caller.userSession.getImage());
        map.put("user_gender", UserSession.getGender());
        map.put("feedback_submitted_time", FieldValue.serverTimestamp());
        map.put("user_id", caller.userSession.getId());

        caller.firestore.collection("Users_feedback")
                .document(caller.userSession.getId())
                .set(map, SetOptions.merge())
                .addOnCompleteListener(new feedbackCompleteListener(caller));
    }


    /**
     * Clears is_start on the shared node and leaves every other field as it is.
     */
    public static void markGameNotStarted(Online2048MainActivity caller) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_start", false);
        caller.gameRef.updateChildren(map);
    }

    /**
     * Shows the interstitial only if it has loaded, clears the playing flag set in onCreate, then
     * finishes the activity.
     */
    public static void showAdAndFinish(Online2048MainActivity caller) {
        if (caller.interstitialAd != null) {
            caller.interstitialAd.show(caller);
        }
        caller.userSession.setIsUserPlayingGame(false);
        caller.finish();
    }

    public static void openPlayStore(Online2048MainActivity caller, Context context) {
        final String MARKET = "market://details?id=";
        final String PLAY_STORE = "https://play.google.com/store/apps/details?id=";
        String package_name = context.getPackageName();
        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + package_name));
        PackageManager pm = context.getPackageManager();
        boolean isAppInstalled = false;
        List<ResolveInfo> list = pm.queryIntentActivities(linkIntent, 0);
        for (ResolveInfo info : list) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ComponentName com = new ComponentName(info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name);
                linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                linkIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                linkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                linkIntent.setComponent(com);
                context.startActivity(linkIntent);
                isAppInstalled = true;
                break;
            }
        }
        if (!isAppInstalled) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE +
                    package_name)));
        }
    }

    /**
     * Same as reportGameOver; r tells whether 2048 was reached.
     */
    public void finishMatch(boolean r) {
        reportGameOver(r);
    }


    /**
     * Fakes the opponent. A countdown of 1 to 3 minutes ticks each second, adds a random gain to
     * systemScore and writes it as score_2. When it finishes, it either drops the opponent out or
     * starts again with a new length.
     */
    public final void startSystemTimer() {
        Random random = new Random();
        int randomOfTime = random.nextInt(3) + 1; // get number from 1 to 3
        new CountDownTimer(1000 * 60 * randomOfTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The timer is not bound to the activity lifecycle, so it stops itself once the
                // activity is destroyed.
                if (isDestroyed()) {
                    cancel();
                    return;
                }
                Log.e("sjdhfkdsffd", " counter " + counter);
                tickCount = tickCount + 1;
                // update system timer
                counter = counter + 1;
                // When randomFlag is 0, the bands after the first add nothing on this tick.
                randomFlag = new Random().nextInt(2);
                int randomScore = 0;
                // Bands by counter: below 5, each tick adds 4. From 5 to 9, it adds one or two
                // draws of 4 or 8. Up to 19, the draws come from 4, 8 or 16. Up to 49, there are
                // one to four draws from 4 up to 32. For example, counter 7, randomFlag 1 and two
                // draws at positions 0 and 1 give 12.
                if (counter < 5) {
                    if (scoreStage < 5) {
                        scoreStage = 5;
                    }
                    randomScore = randomScore + scoreLimits.get(0);
                } else if (counter < 10) {
                    if (scoreStage < 10) {
                        scoreStage = 10;
                    }
                    int randomNumber = new Random().nextInt(2) + 1;
                    for (int i = 0; i < randomNumber; i++) {
                        int randomPosition = new Random().nextInt(2);
                        if (randomFlag == 1) {
                            int temp = scoreLimits.get(randomPosition);
                            randomScore = randomScore + temp;
                        }
                    }
                } else if (counter < 20) {
                    // The first time this band is entered, counter resets to 0. The next ticks
                    // then pass through the lower bands again, and with scoreStage now 20, counter
                    // can run from 10 to 19 here without another reset.
                    if (scoreStage < 20) {
                        //stage changed to 20
                        counter = 0;
                        scoreStage = 20;
                    }
                    int randomNumber = new Random().nextInt(2) + 1;
                    for (int i = 0; i < randomNumber; i++) {
                        int randomPosition = new Random().nextInt(3);
                        if (randomFlag == 1) {
                            int temp = scoreLimits.get(randomPosition);
                            randomScore = randomScore + temp;
                        }
                    }
                } else if (counter < 50) {
                    // The first arrival here also restarts counter. After that, reaching 50 falls
                    // to the last branch, which resets counter with a zero gain, so the cycle
                    // repeats.
                    if (scoreStage < 50) {
                        scoreStage = 50;
                        counter = 0;
                    }
                    int randomNumber = new Random().nextInt(4) + 1;
                    for (int i = 0; i < randomNumber; i++) {
                        int randomPosition = new Random().nextInt(4);
                        if (randomFlag == 1) {
                            int temp = scoreLimits.get(randomPosition);
                            randomScore = randomScore + temp;
                        }
                    }
                } else {
                    counter = 0;
                }
                Log.e("sjdhfkdsffd", "current system user score " + randomScore + " " +
                        "counter " + counter);

                // mark this system user as playing
                if (isSystemAccepted) {
                    Log.d("jkladadmlkasd", " updateSystemUserScore is system won " + isSystemWon);
                    // Once showResultDialog sets isSystemWon, fake gains are no longer written. A
                    // zero gain still rewrites the same score and flags.
                    if (!isSystemWon) {
                        HashMap<String, Object> map = new HashMap<>();
                        systemScore = systemScore + randomScore;
                        secondScore.setText("" + systemScore);
                        map.put("score_2", systemScore);
                        map.put("is_start", true);
                        map.put("is_user_2_playing", true);
                        map.put("is_play_again", false);
                        map.put("is_game_over", false);
                        gameRef.updateChildren(map);
                    }
                }
            }

            @Override
            public void onFinish() {
                // This local randomFlag hides the field and only decides how the countdown ends.
                int randomFlag = new Random().nextInt(2);
                Log.e("ksjfkjdfsds", "timer finished is playing " + randomFlag);
                // The opponent drops out only when it has more than 400 points and a coin flip
                // comes up 0. Otherwise a new timer of 1 to 3 minutes starts, keeping counter and
                // scoreStage.
                if (isSystemAccepted && randomFlag == 0 && systemScore > 400) {
                    updateSystemUserFailed();
                    systemTimedOut = true;
                } else {
                    startSystemTimer();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gameRef.removeEventListener(valueListener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Marks the fake player 2 as no longer playing, unless showResultDialog has already recorded a
     * system win.
     */
    private void updateSystemUserFailed() {
        Log.d("jkladadmlkasd", " updateSystemUserFailed is system won " + isSystemWon);
        if (!isSystemWon) {
            HashMap<String, Object> map = new HashMap<>();

            map.put("is_user_2_playing", false);
            map.put("is_play_again", false);
            map.put("is_game_over", false);
            gameRef.updateChildren(map);
        }
    }

}
