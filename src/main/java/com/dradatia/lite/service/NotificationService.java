/*
 * Foreground service that keeps an ongoing notification showing the day's verse or prayer. When
 * notifications and the verse setting are both on, onStartCommand first shows a placeholder built
 * from an empty VerseData. It then loads today's verse on a background thread, looks up the stored
 * VerseData for the same date and amen type, and returns to the main thread to repost the
 * notification under the same id. The static builder helpers create the notification channel
 * before they return a builder, and other code can call them without this service.
 */
package com.dradatia.lite.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.dradatia.lite.R;
import com.dradatia.lite.application.BibleApp;
import com.dradatia.lite.base.AppPrefs;
import com.dradatia.lite.dao.DaoHolder;
import com.dradatia.lite.data.verse.VerseData;
import com.dradatia.lite.data.verse.VerseData_;
import com.dradatia.lite.repository.VerseRepository;
import com.dradatia.lite.utils.AppExecutors;
import com.dradatia.lite.utils.DateUtils;
import com.dradatia.lite.utils.NotificationUtils;
import com.dradatia.lite.view.main.MainActivity;
import com.dradatia.lite.view.main.PreviewActivity;
import com.google.gson.Gson;
import com.garmevik.maser.lib.Verse;

import io.objectbox.query.QueryBuilder;

import java.util.Random;

public class NotificationService extends Service {
    /**
     * These strings come from BibleApp.instance when the class is initialised, so the application
     * instance must exist before anything touches this class.
     */
    public static final String fcmDefaultChannelId = BibleApp.instance.getString(R.string.fcm_default_notification_channel_id);
    public static final String fcmDefaultChannelName = BibleApp.instance.getString(R.string.fcm_default_notification_channel_name);

    public static final String localChannelId = BibleApp.instance.getString(R.string.local_notification_channel_id);
    public static final String localChannelName = BibleApp.instance.getString(R.string.local_notification_channel_name);

    /**
     * The package is set on the intent so that it can only open this app's activities.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent that has the same
     * request code.
     */
    private PendingIntent makePendingIntent(final Intent intent, final int id) {
        intent.setPackage(getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(this, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
    public static NotificationCompat.Builder createNotificationBuilder(final Context context, final String channelId, final String channelName, final boolean isHighPriorityChannel) {
        NotificationCompat.Builder builder;
        // Android O and later need a channel for every notification, so the channel is created
        // here first and the builder is tied to it. On older versions the builder has no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create channel first
            NotificationChannel channel = new NotificationChannel(channelId, channelName, (isHighPriorityChannel) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("daily bible");
            // Configure the notification channel.
            channel.setShowBadge(isHighPriorityChannel);
            // The FCM default channel keeps the system sound, and the local channel gets the
            // bundled raw sound with no vibration pattern. Every other channel id, such as the
            // plugin channel, is silent.
            if (!channelId.equals(fcmDefaultChannelId)) {
                if (channelId.equals(localChannelId)) {
                    channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.simple_down), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                    channel.setVibrationPattern(null);
                } else {
                    channel.setSound(null, null);
                }
            }
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling this for a channel that already exists does not change its importance or
            // sound on the platform, so later changes to these settings only reach new installs or
            // new channel ids.
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // On Lollipop the application's own icon is used when one is set; every other version uses
        // the status-bar drawable.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) && context.getApplicationInfo().icon != 0) {
            builder.setSmallIcon(context.getApplicationInfo().icon);
        } else {
            builder.setSmallIcon(R.drawable.ic_stat_name);
        }
        // Only channels that are not high priority get the round launcher icon as their large
        // icon.
        if(!isHighPriorityChannel){
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));
        }
        int color;

        color = ContextCompat.getColor(context, R.color.notification_color);

        builder.setColor(color);
        return builder;
    }

    public static NotificationCompat.Builder createPluginNotificationBuilder(final Context context, final boolean isHighPriorityChannel) {
        return createNotificationBuilder(context, "com.dradatia.lite.plugin", "notification", isHighPriorityChannel);
    }

    private void loadVerseAndNotify(Context context){
        // The repository and database lookups run off the main thread, and the notification is
        // posted back on the main thread.
        AppExecutors.getInstance().runOnBackground(new Runnable() {
            @Override public void run() {
                try {
                    String dateStr = DateUtils.formatNow("yyyy-MM-dd");
                    Verse verse;
                    VerseData verseData;

                    int amenType = VerseRepository.INSTANCE.getCurrentAmenType();
                    verse = VerseRepository.INSTANCE.getVerse(dateStr, amenType);
                    // Finds the stored row for today's date, compared without case, and the
                    // current amen type; if several rows match, only the first is used.
                    verseData = DaoHolder.boxStore.boxFor(VerseData.class).query()
                            .equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            .and().equal(VerseData_.amenType, amenType)
                            .build().findFirst();
                    if(verseData == null) {
                        // When no row is stored, an unsaved VerseData with id -1 carries the date
                        // and type. It is not written to the database here.
                        verseData = new VerseData(-1, dateStr, amenType);
                    }

                    verseData.setVerse(verse);

                    VerseData finalVerseData = verseData;
                    Verse finalVerse = verse;
                    // Final copies are needed because the lambda can only capture effectively
                    // final locals.
                    AppExecutors.getInstance().runOnMainThread(() -> onVerseLoaded(finalVerse, context, finalVerseData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void onVerseLoaded(Verse verse, Context context, VerseData verseData){
                new StringBuilder().append("AmenEntity:").append(new Gson().toJson(verse));
                showVerseNotification(context, verseData);
            }
        });
    }

    public void showVerseNotification(Context context, VerseData verseData) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        // An amen type of 3 selects the morning prayer title and its prefix; any other value
        // selects the night prayer.
        int resId = verseData.getAmenType() == 3 ? R.string.todays_morning_prayer : R.string.todays_night_prayer;
        String title = verseData.getAmenType() == 3 ? "\ud83c\udf1e " : "\ud83c\udf1b ";
        remoteViews.setTextViewText(R.id.tvTitle, title +getString(resId));
        remoteViews.setTextViewText(R.id.tvContent, verseData.getPureVerseStr());

        final Intent goToDefaultIntent  = new Intent("default_notification_click");
        goToDefaultIntent.putExtra("amen_type", String.valueOf(verseData.getAmenType()));
        goToDefaultIntent.putExtra("date_str", verseData.getVerseDate());
        goToDefaultIntent.setPackage(context.getPackageName());
        final Intent goToDefaultRefresh  = new Intent("default_notification_refresh_click");
        goToDefaultRefresh.setPackage(context.getPackageName());
        // Passing false builds on the plugin channel at default importance and adds the large
        // icon.
        final NotificationCompat.Builder notificationBuilder = createPluginNotificationBuilder(context, false);


        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("push_click_action", "daily.bible.lite.main");
        intent.putExtra("Extra", MainActivity.Tab.TAB_HOME.getTag());
        intent.putExtra("sub_tab", "tab_verse");
        intent.putExtra("from_notification", true);
        intent.putExtra("from_default_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A Random with a constant seed returns the same first number every time, so each
        // notification reuses one request code and FLAG_UPDATE_CURRENT refreshes that pending
        // intent.
        PendingIntent pending = makePendingIntent(intent, new Random(10000).nextInt());


        // The notification is ongoing and not auto-cancelled. It alerts only once across reposts,
        // and the same custom view fills both the collapsed and the expanded layout.
        notificationBuilder.setContentIntent(pending)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(false)
                .setShowWhen(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews);

        Notification notification = notificationBuilder.build();

        // FLAG_NO_CLEAR stops the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Because id 1 is fixed, the later verse notification replaces the placeholder instead of
        // adding a second one. On R and later the service type is taken from the manifest.
        ServiceCompat.startForeground(this, 1, notification, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST : 0);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(NotificationUtils.areNotificationsEnabled(this) && AppPrefs.isVerseNotificationEnabled()){
            // The placeholder is shown synchronously so the service is in the foreground before
            // the background load finishes.
            showVerseNotification(this, new VerseData());
            loadVerseAndNotify(getApplicationContext());
        }else{
            // Removes the foreground notification; the service itself is not stopped here.
            stopForeground(true);
        }

        // START_STICKY asks the system to restart the service after it is killed. The intent is
        // not read, so a null intent on restart does no harm.
        return START_STICKY;
    }
}
