/*
 * Turns volume key presses into media key actions chosen in shared preferences, with separate
 * settings for the screen-off, locked and normal states. onVolumeKey picks the single- and
 * double-tap actions and waits out the double-tap window with a delayed Handler callback.
 * performAction then sends a down/up media key pair through AudioManager. When an action replaces
 * the key's normal effect, adjustVolume moves the volume back and raises skipCount so that the
 * next volume key call is dropped.
 */
package app.mediakeys;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseLongArray;
import android.view.KeyEvent;

import androidx.preference.PreferenceManager;

public class MediaKeyHandler {
    private static final String TAG = MediaKeyHandler.class.getSimpleName();

    private final Context context;
    private int lastDirection;
    /**
     * Last press time per direction key (1 or -1), from System.currentTimeMillis; a missing entry
     * reads as the current time, so a first press gives an interval of 0.
     */
    private final SparseLongArray lastPressTimes = new SparseLongArray();
    private final SharedPreferences preferences;
    /**
     * Number of upcoming volume key calls to ignore; adjustVolume adds one each time it runs.
     */
    private int skipCount = 0;

    private boolean screenOff = false;

    public MediaKeyHandler(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // direction is 1 for volume up and -1 for volume down.
    public void onVolumeKey(final int direction) {
        long now = System.currentTimeMillis();
        final String label;
        String prefix;
        MediaKeyAction singleTapAction;
        MediaKeyAction doubleTapAction;

        // Other values return before any press time is recorded.
        switch (direction) {
            case 1:
                label = "volume_up";
                break;
            case -1:
                label = "volume_down";
                break;
            default:
                return;
        }

        // Skipped calls return before the press time is recorded, so they do not affect tap
        // detection.
        if (skipCount > 0) {
            skipCount--;
            Log.d(TAG, "skip this dummy operation");
            return;
        }

        // Screen-off takes precedence over the lock state; e.g. volume up on a locked device with
        // the screen on reads key_enable_customize_lock_volume_up.
        prefix = (screenOff ? "screen_off_" : (isKeyguardLocked() ? "lock_" : ""));
        if (preferences.getBoolean("key_enable_customize_" + prefix + label, false)) {
            // Missing action settings default to NOP's code; Integer.valueOf throws
            // NumberFormatException if the stored string is not numeric.
            String defaultActionCode = String.valueOf(MediaKeyAction.NOP.getActionCode());
            singleTapAction = MediaKeyAction.companion.fromCode(Integer.valueOf(
                    preferences.getString("key_list_" + prefix + "single_tap_skip_tracks_" + label,
                            defaultActionCode)));
            doubleTapAction = MediaKeyAction.companion.fromCode(Integer.valueOf(
                    preferences.getString("key_list_" + prefix + "double_tap_skip_tracks_" + label,
                            defaultActionCode)));

            // With no double-tap action the single tap runs at once; a true result, which every
            // action but DEFAULT gives, means the key's own volume change is undone.
            if (doubleTapAction == MediaKeyAction.NOP) {
                Log.d(TAG, "singleTap do");
                if (performAction(false, direction, singleTapAction)) {
                    adjustVolume(direction);
                }
            } else {
                // Example with the default 400 ms window: a previous press at 1000 and this one at
                // 1250 give 250, which counts as a double tap.
                int detectTime = preferences.getInt("key_pref_double_tap_detect_time_ms", 400);
                long lastTap = now - lastPressTimes.get(direction, now);
                if (lastTap > 0 && lastTap <= detectTime) {
                    long current = System.currentTimeMillis();
                    lastTap = current - lastPressTimes.get(direction, current);
                    // Intervals up to the long-tap time (default 100 ms) trigger nothing, and a
                    // DEFAULT double-tap action is never performed here; on success the volume
                    // changes from both presses are undone.
                    if (lastTap > preferences.getInt("key_pref_long_tap_detect_time_ms", 100)
                            && doubleTapAction != MediaKeyAction.DEFAULT) {
                        Log.d(TAG, "doubleTap do");
                        if (performAction(true, direction, doubleTapAction)) {
                            adjustVolume(direction);
                            adjustVolume(direction);
                        }
                    }
                } else {
                    Log.d(TAG, "singleTap delay");
                    // new Handler() binds to the calling thread's Looper, so onVolumeKey must run
                    // on a thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            long now = System.currentTimeMillis();
                            long elapsed = now - lastPressTimes.get(direction, now);
                            // A later press moves lastPressTimes or lastDirection, so the single
                            // tap is dropped; e.g. presses at 1000 and 1250 leave elapsed at 150
                            // when the first callback runs at about 1400.
                            if (lastDirection == direction && elapsed >= detectTime) {
                                Log.d(TAG, "singleTap delay do");
                                if (performAction(false, direction, singleTapAction)) {
                                    adjustVolume(direction);
                                }
                            } else {
                                Log.d(TAG, "doubleTap delay not do");
                            }
                        }
                    }, detectTime);
                }
            }
        }

        lastDirection = direction;
        lastPressTimes.put(direction, now);
    }

    /**
     * Returns false only for DEFAULT, telling the caller to leave the system volume change in
     * place; NOP returns true without vibrating or sending a key, so the volume change is simply
     * undone.
     */
    private boolean performAction(boolean vibrate, int direction, MediaKeyAction action) {
        Log.d(TAG, "direction = " + direction);

        if (action == MediaKeyAction.NOP) {
            return true;
        }

        if (action == MediaKeyAction.DEFAULT) {
            return false;
        }

        vibrate(vibrate);

        if (action == MediaKeyAction.PLAY_PAUSE) {
            Log.d(TAG, "doAction: PLAY_PAUSE");
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);

        } else if (action == MediaKeyAction.NEXT_TRACK) {
            Log.d(TAG, "doAction: NEXT_TRACK");
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);

        } else if (action == MediaKeyAction.PREVIOUS_TRACK) {
            Log.d(TAG, "doAction: PREVIOUS_TRACK");
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);

        } else if (action == MediaKeyAction.STOP) {
            Log.d(TAG, "doAction: STOP");
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_STOP);

        } else if (action == MediaKeyAction.PAUSE) {
            Log.d(TAG, "doAction: PAUSE");
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        }

        return true;
    }

    private void vibrate(boolean perform) {
        if (perform && preferences != null) {
            int vibrateMillis = preferences.getInt("key_pref_vibrate_double_press", 0);

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrateMillis != 0) {
                // The stored duration is scaled by 0.4 and truncated, e.g. 100 gives 40 ms; the
                // default of 0 turns vibration off.
                vibrator.vibrate((int) (vibrateMillis * 0.4));
            }
        }
    }

    private boolean isKeyguardLocked() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.inKeyguardRestrictedInputMode();
    }

    private void sendMediaKey(int keyCode) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The down event is stamped one millisecond before the up event, so receivers see one
        // complete press.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now - 1, now - 1, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    // Counteracts the volume change of the key press; the resulting key event is skipped.
    private void adjustVolume(int direction) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }

        audioManager.adjustVolume(direction == -1 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

        skipCount++;
    }

    public void setScreenOff(boolean screenOff) {
        this.screenOff = screenOff;
    }
}
