/*
 * Long-running service that watches music-stream volume changes and hands the direction of each
 * change to a MediaKeyHandler, which it also keeps told of screen state. onCreate registers the
 * screen and volume receivers, then updateState decides whether to post the ongoing notification
 * and registers the click and settings receivers that keep it current. "key_pref_enable_service"
 * gates volume forwarding and sets the notification text, and "key_pref_enable_notification"
 * controls the notification below Android 8.0. onDestroy unregisters each receiver that was
 * created and clears the static running flag.
 */
package com.velterix.musickeys.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.velterix.musickeys.R;

import app.mediakeys.MediaKeyHandler;

public class VolumeKeyService extends Service {

    private static final String TAG = VolumeKeyService.class.getSimpleName();
    /**
     * Static flag set in onCreate and cleared in onDestroy, and checked by onStartCommand.
     */
    public static boolean isRunning = false;
    private MediaKeyHandler volumeHandler;
    private ScreenStateReceiver screenReceiver;
    private BroadcastReceiver volumeChangeReceiver;
    private NotificationManager notificationManager;
    private BroadcastReceiver clickReceiver;
    private BroadcastReceiver settingsReceiver;
    /**
     * Loaded lazily by the preference helpers and by onCreate; the click receiver uses it
     * directly, so it must be set before that receiver fires.
     */
    private SharedPreferences prefs;

    private void createNotificationChannel() {
        // The manager is assigned on every Android version, because showNotification below 8.0 and
        // cancelNotification both use it.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.custome_volume_button);
            // The channel id must match the one the builder uses in showNotification, and minimum
            // importance with no badge keeps the ongoing notification unobtrusive.
            NotificationChannel channel = new NotificationChannel("notification_channel_volume_key", channelName, NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(false);
            channel.setImportance(NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Show ongoing notification.
     */
    private void showNotification() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notification_channel_volume_key");
        mBuilder.setContentTitle(getString(R.string.app_name));
        mBuilder.setSmallIcon(R.drawable.ic_audiotrack_white_48dp);
        mBuilder.setContentText(getString(isServiceEnabled() ? R.string.app_service_is_running : R.string.app_service_is_disabled));
        // Do not let the ongoing notification be cleared
        mBuilder.setAutoCancel(false);
        mBuilder.setOngoing(true);
        // A tap sends the "click_notification" broadcast that clickReceiver handles, and
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent so only the newest is live.
        mBuilder.setContentIntent(PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("click_notification"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both paths use id 1, so a later call replaces the earlier notification; on 8.0 and
            // later it also makes the service a foreground service.
            startForeground(1, mBuilder.build());
        } else {
            notificationManager.notify(1, mBuilder.build());
        }
    }

    private Boolean isNotificationEnabled() {
        // From 8.0 a foreground service needs its notification, so the user setting is ignored
        // there; earlier versions follow the setting, which defaults to off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        return prefs.getBoolean("key_pref_enable_notification", false);
    }

    private void updateState(boolean enabled) {
        // Always cancel existing notification first
        cancelNotification();

        if (!enabled) {
            // If not enabled, just return here
            return;
        }

        createNotificationChannel();
        showNotification();
        // Each receiver is registered at most once because of its null check, and both stay
        // registered after the notification is disabled, so a settings broadcast can bring it
        // back.
        if (clickReceiver == null) {
            clickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A tap flips the service flag, for example from true to false, then redraws
                    // the notification so its text switches from running to disabled.
                    boolean currState = isServiceEnabled();
                    currState = !currState;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("key_pref_enable_service", currState);
                    editor.apply();
                    updateState(true);
                }
            };
            registerReceiver(clickReceiver, new IntentFilter("click_notification"));
        }

        if (settingsReceiver == null) {
            settingsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Either settings broadcast re-reads the notification preference and removes
                    // or reposts the notification to match.
                    updateState(isNotificationEnabled());
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("SummyApplications.MusicButtons.Service.Changed");
            intentFilter.addAction("SummyApplications.MusicButtons.Notification.Changed");
            registerReceiver(settingsReceiver, intentFilter);
        }

    }

    private Boolean isServiceEnabled() {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // Defaults to true, as the Quick Settings tile does, so forwarding is on until the user
        // turns it off.
        return prefs.getBoolean("key_pref_enable_service", true);
    }

    private void cancelNotification() {
        if (notificationManager == null)
            return;

        try {
            // cancelAll removes every notification this app posted, not only id 1.
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;

        volumeHandler = new MediaKeyHandler(this);
        volumeHandler.setScreenOff(false);

        screenReceiver = new ScreenStateReceiver(new ScreenStateReceiver.ScreenStateListener() {
            @Override
            public void onScreenOff() {
                if (volumeHandler == null)
                    volumeHandler = new MediaKeyHandler(VolumeKeyService.this);
                volumeHandler.setScreenOff(true);
            }

            @Override
            public void onScreenOn() {
                if (volumeHandler == null)
                    volumeHandler = new MediaKeyHandler(VolumeKeyService.this);
                volumeHandler.setScreenOff(false);
            }
        });

        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);

        try {
            // Screen-on and screen-off broadcasts reach only receivers registered at runtime, so
            // this receiver is registered in code.
            registerReceiver(screenReceiver, screenStateFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        volumeChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Changes are ignored while the service flag is off, even though the receiver
                // stays registered.
                if ((intent != null) &&
                        (intent.getAction() != null) &&
                        (volumeHandler != null) &&
                        (isServiceEnabled())) {
                    if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                        // A missing stream-type extra yields 0, which does not match STREAM_MUSIC,
                        // so such broadcasts are dropped.
                        int streamType = intent.getIntExtra(
                                "android.media.EXTRA_VOLUME_STREAM_TYPE", 0);
                        // Only the music stream is forwarded. Volume changes on other streams are
                        // ignored.
                        if (streamType == AudioManager.STREAM_MUSIC) {
                            int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                            int oldVol = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0);
                            Log.d(VolumeKeyService.TAG, "mVolumeChangeReceiver: type = " + streamType + ", newVolume = " + volume + ", oldVolume = " + oldVol);
                            // Integer.compare gives the direction: new 7 over old 6 passes 1, 5
                            // over 6 passes -1, and an unchanged value passes 0.
                            volumeHandler.onVolumeKey(Integer.compare(volume, oldVol));
                        }
                    }
                }
            }
        };

        IntentFilter volumeChangeFilter = new IntentFilter();
        volumeChangeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        volumeChangeFilter.setPriority(1000);
        try {
            registerReceiver(volumeChangeReceiver, volumeChangeFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loading prefs here guarantees it is set before updateState registers the click receiver
        // that edits it.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        updateState(isNotificationEnabled());

    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered only if it was created, and the running flag is cleared
        // before the framework teardown.
        cancelNotification();
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        if (volumeChangeReceiver != null) {
            unregisterReceiver(volumeChangeReceiver);
        }
        if (clickReceiver != null) {
            unregisterReceiver(clickReceiver);
        }

        if (settingsReceiver != null) {
            unregisterReceiver(settingsReceiver);
        }
        isRunning = false;
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the static flag is false, the service asks to stop itself.
        if (!isRunning) {
            stopSelf();
        }

        // On 8.0 and later every start reposts the foreground notification, which meets the
        // startForeground requirement of Starter's startForegroundService call; START_STICKY asks
        // the system to recreate the service after it is killed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            showNotification();
        }
        return START_STICKY;
    }
}
