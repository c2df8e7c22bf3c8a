/*
 * Receives Firebase Cloud Messaging data messages and turns them into local notifications that
 * open NorsarixMainActivity, routing on the notifi_type key of the data payload. The social types
 * new_shout, shout_cmt, follower and reply are built and posted directly inside onMessageReceived.
 * For movie and news_post, ImageDownloadTask first fetches the image at img_url, and
 * showNotification posts once the bitmap arrives. onMessageReceived fills the notificationManager
 * field before any branch runs, and showNotification reads it through the service instance, so it
 * relies on that earlier call. Two timestamps in UserSession preferences throttle new shouts and
 * image posts to roughly one per hour each, and onNewToken passes a refreshed device token to
 * Firestore listeners for the logged-in user.
 */
package com.norsarix.play_store_update_apps.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import app.core.base.listeners.UserTokenSuccessListener;
import app.base.UserSession;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norsarix.play_store_update_apps.R;
import com.norsarix.play_store_update_apps.Techfi.Activities.NorsarixMainActivity;

import app.util.AppUtils;
import app.core.base.listeners.UserTokenFailureListener;
import app.util.AnimUtils;
import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FirebaseNotificationService extends FirebaseMessagingService {
    /**
     * Fetched lazily in onMessageReceived and reused later by showNotification through the service
     * instance; it stays null until the first message arrives.
     */
    public NotificationManager notificationManager;

    @Override
    public void onCreate() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("fsfsdfsfsffa", "firebase service is called ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // On Android O and later a notification must belong to a channel, so the channel
                // named by default_notification_channel_id is registered on every message;
                // registering an existing channel id again does not reset settings the user has
                // changed.
                NotificationChannel androidChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), "StrangersChat.enable_sound_notification", NotificationManager.IMPORTANCE_HIGH);
                androidChannel.enableLights(true);
                androidChannel.setLightColor(Color.RED);
                androidChannel.setShowBadge(true);
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                }
                notificationManager.createNotificationChannel(androidChannel);
            }
        } else {

            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationManager = notificationManager;
        }

        int notificationID = 0;

        Log.d("fsfsdfsfsffa", "From: " + remoteMessage.getData());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebasgingSlfad", "Message data payload: " + remoteMessage.getData());
        }


        // Messages with no notifi_type, or with a value that none of the branches below matches,
        // end without posting anything.
        String notifiType = remoteMessage.getData().get("notifi_type");
        if (notifiType == null) {
            return;
        }
        // The three social types share one builder path and differ only in the extras put on the
        // Intent.
        if (notifiType.equalsIgnoreCase("new_shout") || notifiType.equalsIgnoreCase("shout_cmt") || notifiType.equalsIgnoreCase("follower")) {
            Intent intent = new Intent();

            UserSession dataManager = new UserSession(this);
            String ownerId = remoteMessage.getData().get("user_id");

            Log.e("gfdsgddsgsdgds", " ownerId " + ownerId + " my user id " + dataManager.getUserId());
            if (dataManager.isLoggedIn()) {

                // Events whose payload user_id equals the session user id, ignoring case, are
                // skipped, so the user gets no notification about their own activity.
                if (!ownerId.equalsIgnoreCase(dataManager.getUserId())) {
                    // Throttle timestamp for new shouts only; the default 0 means no shout
                    // notification has been shown yet, which lets the first one through.
                    long prev_notification_time_in_millis = UserSession.preferences.getLong("prev_shout_notification_time", 0L);
                    long current_notification_time_in_millis = System.currentTimeMillis();


                    long diff_in_time = AnimUtils.hoursBetween(prev_notification_time_in_millis, current_notification_time_in_millis);

                    Log.e("kjfsjkfsdd", "prev time " + prev_notification_time_in_millis);
                    Log.e("kjfsjkfsdd", "diff is time " + diff_in_time);

                    // A shout is dropped while AnimUtils.hoursBetween reports less than 1 for the
                    // gap and a previous time exists; the stored time changes only when a shout is
                    // actually shown, so dropped shouts do not push the window forward.
                    if (remoteMessage.getData().get("notifi_type").equalsIgnoreCase("new_shout")) {
                        // New shouts are throttled; comments and followers are always shown
                        if (diff_in_time < 1 && prev_notification_time_in_millis > 0) {
                            return;
                        }
                        Log.e("kjfsjkfsdd", "Showing push notification ");
                        // commit writes synchronously before the notification is posted, so a
                        // shout arriving right afterwards already reads the new time.
                        UserSession.editor.putLong("prev_shout_notification_time", System.currentTimeMillis());
                        UserSession.editor.commit();
                        intent = new Intent(this, NorsarixMainActivity.class);
                        intent.putExtra("user_id", remoteMessage.getData().get("user_id"));
                        intent.putExtra("shout_post_id", remoteMessage.getData().get("post_id"));
                        intent.putExtra("is_from_notification", true);

                    } else if (remoteMessage.getData().get("notifi_type").equalsIgnoreCase("shout_cmt")) {
                        // Comment notifications also carry the comment id plus the commenter's
                        // name, text and picture URL, taken from title, body and img_url.
                        intent = new Intent(this, NorsarixMainActivity.class);
                        intent.putExtra("user_id", remoteMessage.getData().get("user_id"));
                        intent.putExtra("shout_post_id", remoteMessage.getData().get("post_id"));
                        intent.putExtra("comment_id", remoteMessage.getData().get("comment_id"));
                        intent.putExtra("is_from_notification", true);
                        intent.putExtra("user_name", remoteMessage.getData().get("title"));
                        intent.putExtra("user_comment", remoteMessage.getData().get("body"));
                        intent.putExtra("cmt_user_pic", remoteMessage.getData().get("img_url"));
                    } else {
                        // The follower case opens the main activity with just the user id.
                        intent = new Intent(this, NorsarixMainActivity.class);
                        intent.putExtra("user_id", remoteMessage.getData().get("user_id"));
                    }

                    // The random id serves both as the notification id and as the PendingIntent
                    // request code, so notifications with different ids keep separate
                    // PendingIntents and FLAG_UPDATE_CURRENT does not overwrite another one's
                    // extras; if two messages draw the same number, the later notification
                    // replaces the earlier one.
                    notificationID = generateNotificationId();

                    PendingIntent contentIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));


                    notificationBuilder.setSmallIcon(R.drawable.notification_icon);
                    notificationBuilder.setWhen(0);
                    notificationBuilder.setAutoCancel(true);

                    notificationBuilder.setGroup("");
                    notificationBuilder.setSound(ringtone);
                    notificationBuilder.setContentIntent(contentIntent);

                    // The builder keeps the last value set, so this time replaces the earlier
                    // setWhen(0).
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setSmallIcon(R.drawable.notification_icon);

                    notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
                    notificationBuilder.setContentText(remoteMessage.getData().get("body"));
                    // 1 equals NotificationCompat.PRIORITY_HIGH, which governs heads-up display on
                    // versions before O, where channel importance does not apply.
                    notificationBuilder.setPriority(1);

                    notificationBuilder.build();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationBuilder.setChannelId(getResources().getString(R.string.default_notification_channel_id));
                    }
                    notificationManager.notify(notificationID, notificationBuilder.build());
                }
            }
        } else if (notifiType.equalsIgnoreCase("reply")) {
            // Replies use the same self-check as the social types but are not throttled, and they
            // open the reply by its replyId.
            Intent intent = new Intent();

            UserSession dataManager = new UserSession(this);
            String ownerId = remoteMessage.getData().get("user_id");
            if (dataManager.isLoggedIn()) {

                if (!ownerId.equalsIgnoreCase(dataManager.getUserId())) {

                    intent = new Intent(this, NorsarixMainActivity.class);
                    intent.putExtra("reply_id", remoteMessage.getData().get("replyId"));
                    intent.putExtra("is_from_notification", true);
                    // Using the current time as the action makes this Intent differ from earlier
                    // reply Intents under Intent.filterEquals, so PendingIntent matching cannot
                    // reuse one of theirs.
                    intent.setAction(Long.toString(System.currentTimeMillis()));
                    notificationID = generateNotificationId();
                    PendingIntent contentIntent1 = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);


                    Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Log.e("gfdsgdgdsgsdgds", "setting notification sound ");
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));


                    notificationBuilder.setSmallIcon(R.drawable.notification_icon);
                    notificationBuilder.setWhen(0);
                    notificationBuilder.setAutoCancel(true);

                    notificationBuilder.setGroup("");
                    notificationBuilder.setSound(ringtone);
                    notificationBuilder.setContentIntent(contentIntent1);

                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setSmallIcon(R.drawable.notification_icon);

                    notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
                    // The body gets a fixed prefix, so a body of thanks is shown as Replied :
                    // thanks.
                    notificationBuilder.setContentText("Replied : " + remoteMessage.getData().get("body"));
                    notificationBuilder.setPriority(1);

                    notificationBuilder.build();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationBuilder.setChannelId(getResources().getString(R.string.default_notification_channel_id));
                    }
                    notificationManager.notify(notificationID, notificationBuilder.build());
                }
            }

        } else if (notifiType.equalsIgnoreCase("movie") || notifiType.equalsIgnoreCase("news_post")) {

            // The image is fetched off the main thread, and posting happens later in
            // ImageDownloadTask.onPostExecute, after onMessageReceived has returned.
            new ImageDownloadTask(this, remoteMessage, remoteMessage.getData().get("img_url")).execute();

        }
    }


    /**
     * An inner, non-static task, so onPostExecute can reach the enclosing service; the arguments
     * passed to execute are ignored, and the imageUrl set in the constructor is what gets
     * downloaded.
     */
    public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        public String imageUrl;
        public RemoteMessage remoteMessage;

        public ImageDownloadTask(Context context, RemoteMessage remoteMessage, String imageUrl) {
            this.remoteMessage = remoteMessage;
            this.imageUrl = imageUrl;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                // A failure to open or read the connection is caught and yields null, and
                // BitmapFactory.decodeStream also returns null for data it cannot decode, so the
                // notification still goes out, only without a picture.
                connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    // The stream is closed here before the outer finally disconnects the
                    // connection.
                    input.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            showNotification(FirebaseNotificationService.this, result, remoteMessage);
        }
    }

    /**
     * Posts the big-picture notification for movie and news_post messages, and both types share
     * one throttle timestamp.
     */
    public static void showNotification(FirebaseNotificationService context, Bitmap result, RemoteMessage remoteMessage) {

        // These placeholder texts are replaced by the payload's body and title before anything is
        // posted.
        String body = "this is master text";
        String title = "this is title";
        int notificationID = 0;
        Intent intent = new Intent();

        UserSession dataManager = new UserSession(context);
        if (dataManager.isLoggedIn()) {

            long prev_notification_time_in_millis = UserSession.preferences.getLong("prev_notification_time", 0L);
            long current_notification_time_in_millis = System.currentTimeMillis();


            long diff_in_time = AnimUtils.hoursBetween(prev_notification_time_in_millis, current_notification_time_in_millis);

            Log.e("kjfsjkfsdd", "prev time " + prev_notification_time_in_millis);
            Log.e("kjfsjkfsdd", "diff is time " + diff_in_time);

            // Passes when hoursBetween reports at least 1 since the last image notification, or
            // when none has been recorded; with a stored value of 0 the check passes at once.
            if (diff_in_time >= 1 || prev_notification_time_in_millis <= 0) {


                Log.e("sdkjfhskdfjfsd", "this is notification data " + remoteMessage.getData());
                body = remoteMessage.getData().get("body");
                title = remoteMessage.getData().get("title");
                PendingIntent contentIntent = null;

                String notifiType = remoteMessage.getData().get("notifi_type");
                if (notifiType.equalsIgnoreCase("news_post")) {

                    intent = new Intent(context, NorsarixMainActivity.class);
                    intent.putExtra("is_news", true);
                    intent.putExtra("content_id", remoteMessage.getData().get("contentId"));
                    intent.putExtra("is_from_notification", true);

                } else if (notifiType.equalsIgnoreCase("movie")) {
                    intent = new Intent(context, NorsarixMainActivity.class);
                    intent.putExtra("is_news", false);
                    intent.putExtra("content_id", remoteMessage.getData().get("contentId"));
                    intent.putExtra("is_from_notification", true);
                } else {
                    return;
                }


                // The timestamp is saved only after the type check, so an unmatched type returns
                // without using up the hourly slot.
                UserSession.editor.putLong("prev_notification_time", System.currentTimeMillis());
                UserSession.editor.commit();


                intent.setAction(Long.toString(System.currentTimeMillis()));

                // Opening from the notification clears any existing task, so NorsarixMainActivity
                // starts as the root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Same random id scheme as the social notifications, also used as the
                // PendingIntent request code.
                notificationID = context.generateNotificationId();

                contentIntent = PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Log.e("gfdsgdgdsgsdgds", "setting notification sound ");
                context.getResources().getString(R.string.default_notification_channel_id);


                ArrayList<Object> alarmArray = new ArrayList<>();


                ArrayList<Notification> notifyList = new ArrayList<Notification>();

                Notification notification = new Notification();
                notification.when = (java.lang.System.currentTimeMillis());
                notification.audioStreamType = -1;

                ArrayList<String> alarmViewsToBeRemoved = new ArrayList<>();


                {

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_notification_channel_id));


                    notificationBuilder.setWhen(0);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setSmallIcon(R.drawable.notification_icon);

                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(body);
                    notificationBuilder.setContentIntent(contentIntent);

                    // The large icon shows the bitmap as a thumbnail in the collapsed view, and
                    // bigLargeIcon(null) below hides that thumbnail when the view is expanded,
                    // where the same bitmap fills the big-picture area.
                    notificationBuilder.setLargeIcon(result);

                    // The Read action fires the same PendingIntent as tapping the notification
                    // body.
                    notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.notification_icon, "Read", contentIntent));


                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

                    bigPictureStyle.bigPicture(result);
                    bigPictureStyle.bigLargeIcon(null);


                    notificationBuilder.setStyle(bigPictureStyle);

                    Notification builtNotification = notificationBuilder.build();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.getResources().getString(R.string.default_notification_channel_id);
                    }
                    // Uses the manager that onMessageReceived stored on the service before it
                    // started the download.
                    context.notificationManager.notify(notificationID, builtNotification);
                }

            }
        }


    }

    @Override
    public void onNewToken(String s) {


        UserSession userSession = new UserSession(getBaseContext());
        // Tokens for signed-out users, or for sessions without a user id, are not sent to
        // Firestore but are still logged below.
        if (userSession.isLoggedIn() && userSession.getUserId() != null) {
            HashMap<String, Object> userDeviceInfo = new HashMap<>();

            userDeviceInfo.put("user_device_token_noti", s);

            FirebaseFirestore firebaseFirebaser = FirebaseFirestore.getInstance();

            // Reads the user's document in the Users collection by id; the token map and this
            // service go to UserTokenSuccessListener, which runs on completion, and
            // UserTokenFailureListener receives failures.
            firebaseFirebaser.collection("Users").document(userSession.getUserId())
                    .get()
                    .addOnCompleteListener(new UserTokenSuccessListener(this, userDeviceInfo))
                    .addOnFailureListener(new UserTokenFailureListener(this));


        }
        super.onNewToken(s);
        AppUtils.logValue("device token   ", s, "dsadasdasdasdas");


    }

    /**
     * nextInt(8999) gives 0 to 8998, so ids fall in 1000 to 9998 and always have four digits.
     */
    public int generateNotificationId() {
        return new Random().nextInt(8999) + 1000;
    }
}
