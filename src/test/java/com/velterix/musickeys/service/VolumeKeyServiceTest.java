/*
 * Runs VolumeKeyService in Robolectric and feeds it volume-changed broadcasts. The test then reads
 * the media key events it dispatched and the volume moves it made. RecordingAudioManager replaces
 * the audio shadow so that adjustVolume calls are recorded. Instrumenting app.mediakeys ties the
 * press timing to the looper clock, so later() controls the double-tap and long-tap windows.
 * Preference keys built by customize choose actions for the default, lock and screen-off sets.
 */
package com.velterix.musickeys.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.mediakeys.MediaKeyAction;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VolumeKeyServiceTest.RecordingAudioManager.class, instrumentedPackages = "app.mediakeys")
public class VolumeKeyServiceTest {
    /** Records the volume moves that the framework's shadow leaves out. */
    @Implements(AudioManager.class)
    public static class RecordingAudioManager extends ShadowAudioManager {
        /**
         * The list is static, so the shadow and the test share it. setUp clears it because it
         * outlives each test.
         */
        static final List<Integer> adjustments = new ArrayList<>();

        @Implementation
        protected void adjustVolume(int direction, int flags) {
            // Only the direction is kept. No volume actually changes, so no volume broadcast
            // follows from this call.
            adjustments.add(direction);
        }
    }

    private Application app;
    private SharedPreferences prefs;
    private ServiceController<VolumeKeyService> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        RecordingAudioManager.adjustments.clear();
        // The service is created in each test before any broadcast is sent, so its receivers are
        // registered in time. tearDown destroys it.
        controller = Robolectric.buildService(VolumeKeyService.class).create();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Writes a preference of the value's runtime type, casting anything other than Boolean or
     * Integer to String. commit stores it before the next broadcast.
     */
    private void set(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    /**
     * Sends the volume-changed broadcast by its action string, with the stream, new value and
     * previous value. It then drains the looper so the service has handled it.
     */
    private void volume(int stream, int newVolume, int oldVolume) {
        Intent intent = new Intent("android.media.VOLUME_CHANGED_ACTION");
        intent.putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", stream);
        intent.putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", newVolume);
        intent.putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", oldVolume);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressUp() {
        // Stream 3 is AudioManager.STREAM_MUSIC, and going from 6 to 7 is one step up.
        volume(3, 7, 6);
    }

    /**
     * The down and up pair that one dispatched press produces, written the same way keys() writes
     * events.
     */
    private static List<String> press(int keyCode) {
        return List.of("down " + keyCode, "up " + keyCode);
    }

    /** Instrumenting app.mediakeys puts the handler's press times on the looper's clock. */
    private void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lists the dispatched media key events in order as down N or up N. Any action other than
     * ACTION_DOWN is written as up.
     */
    private List<String> keys() {
        List<String> keys = new ArrayList<>();
        for (KeyEvent event : shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents()) {
            keys.add((event.getAction() == KeyEvent.ACTION_DOWN ? "down " : "up ") + event.getKeyCode());
        }
        return keys;
    }

    /**
     * The first argument is the key prefix: empty for the default set, lock_ or screen_off_ for
     * the others. The action codes are stored as strings, the form the service's list preferences
     * read.
     */
    private void customize(String set, String single, String dbl) {
        set("key_enable_customize_" + set + "volume_up", true);
        set("key_list_" + set + "single_tap_skip_tracks_volume_up", single);
        set("key_list_" + set + "double_tap_skip_tracks_volume_up", dbl);
    }

    @Test
    public void singlePressSendsTheKeyAndMovesTheVolumeBack() {
        // Code 2 sends next track. With 0 as the double-tap action the single action fires at
        // once, and the volume is moved back down one step.
        customize("", "2", "0");
        pressUp();
        assertEquals(press(KeyEvent.KEYCODE_MEDIA_NEXT), keys());
        assertEquals(List.of(AudioManager.ADJUST_LOWER), RecordingAudioManager.adjustments);

        // The volume event that the move back causes is skipped.
        volume(3, 6, 7);
        assertEquals(2, keys().size());
        assertEquals(1, RecordingAudioManager.adjustments.size());

        // The next real press after the skipped event is handled normally, adding a second down
        // and up pair.
        pressUp();
        assertEquals(4, keys().size());
    }

    @Test
    public void customizingOffLeavesTheVolumeChange() {
        set("key_list_single_tap_skip_tracks_volume_up", "2");
        pressUp();
        assertTrue(keys().isEmpty());
        assertTrue(RecordingAudioManager.adjustments.isEmpty());
    }

    @Test
    public void doublePressRunsTheDoubleTapActionAndVibrates() {
        // Code 6 sends play/pause. A second press 300 ms after the first, inside the 1000 ms
        // window, gives the double-tap action instead of single taps.
        customize("", "2", "6");
        set("key_pref_vibrate_double_press", 100);
        set("key_pref_double_tap_detect_time_ms", 1000);
        pressUp();
        later(300);
        pressUp();
        assertEquals(press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), keys());
        assertEquals(40, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Both presses are moved back, which makes two adjustments.
        assertEquals(2, RecordingAudioManager.adjustments.size());

        // The first press's delayed single tap is cancelled by the second.
        later(800);
        assertEquals(2, keys().size());
    }

    @Test
    public void singlePressWaitsForTheDoubleTapWindow() {
        customize("", "2", "6");
        set("key_pref_double_tap_detect_time_ms", 200);
        pressUp();
        // Nothing is sent at the press, because a second press could still arrive.
        assertTrue(keys().isEmpty());
        // The delayed check runs exactly at the window's end.
        later(200);
        assertEquals(press(KeyEvent.KEYCODE_MEDIA_NEXT), keys());
        // The volume step is undone once, together with the delayed single action.
        assertEquals(1, RecordingAudioManager.adjustments.size());
    }

    @Test
    public void gapAtTheLongTapTimeDoesNothing() {
        customize("", "2", "6");
        set("key_pref_double_tap_detect_time_ms", 1000);
        set("key_pref_long_tap_detect_time_ms", 500);
        // With a 1000 ms double-tap window and a 500 ms long-tap time, presses 50 ms apart leave
        // no key and no move back when checked right after the second press.
        pressUp();
        later(50);
        pressUp();
        assertTrue(keys().isEmpty());
        assertTrue(RecordingAudioManager.adjustments.isEmpty());
    }

    @Test
    public void defaultKeepsTheVolumeChangeAndNopSwallowsIt() {
        // Code 1 keeps the volume change, so nothing is moved back.
        customize("", "1", "0");
        pressUp();
        assertTrue(RecordingAudioManager.adjustments.isEmpty());

        // Code 0 swallows the press: no key is sent, yet the volume is still moved back.
        customize("", "0", "0");
        pressUp();
        assertTrue(keys().isEmpty());
        assertEquals(List.of(AudioManager.ADJUST_LOWER), RecordingAudioManager.adjustments);
    }

    @Test
    public void lockAndScreenOffSetsFollowTheScreen() {
        // The lock set uses code 3 for previous track and the screen-off set uses code 4 for stop.
        // Restricted input mode makes the keyguard read as locked.
        customize("lock_", "3", "0");
        customize("screen_off_", "4", "0");
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        pressUp();
        assertEquals(press(KeyEvent.KEYCODE_MEDIA_PREVIOUS), keys());

        // After screen off, the screen-off set is used even though the keyguard is still locked.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // This repeats the move back from the previous press as the service would see it, so the
        // pending skip is used up before the next press.
        volume(3, 6, 7);
        pressUp();
        assertEquals(press(KeyEvent.KEYCODE_MEDIA_STOP), keys().subList(2, 4));

        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        volume(3, 6, 7);
        // With the screen on and the keyguard unlocked, the default set applies. It was never
        // customized, so no key is added.
        pressUp();
        assertEquals(4, keys().size());
    }

    @Test
    public void otherStreamsUnchangedVolumeAndADisabledServiceAreIgnored() {
        customize("", "2", "0");
        // Stream 2 is AudioManager.STREAM_RING, and 6 to 6 is no change, so neither event is
        // handled. A real press is then ignored because the service is disabled.
        volume(2, 7, 6);
        volume(3, 6, 6);
        set("key_pref_enable_service", false);
        pressUp();
        assertTrue(keys().isEmpty());
        assertTrue(RecordingAudioManager.adjustments.isEmpty());
    }

    @Test
    public void actionCodesMapToActions() {
        MediaKeyAction[] actions = MediaKeyAction.values();
        // Each code from 0 to the last index maps to the enum constant at that position. The codes
        // 7 and -1 both come back as NOP.
        for (int code = 0; code < actions.length; code++) {
            assertEquals(actions[code], MediaKeyAction.companion.fromCode(code));
        }
        assertEquals(MediaKeyAction.NOP, MediaKeyAction.companion.fromCode(7));
        assertEquals(MediaKeyAction.NOP, MediaKeyAction.companion.fromCode(-1));
    }

    private String notificationText() {
        // Reads the text of the last notification the service put in the foreground.
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void notificationShowsAndFlipsTheServiceState() {
        assertEquals("The service is running.", notificationText());

        // The click_notification broadcast turns the service preference off and refreshes the
        // notification text.
        app.sendBroadcast(new Intent("click_notification"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("key_pref_enable_service", true));
        assertEquals("The service is disabled.", notificationText());

        set("key_pref_enable_service", true);
        // After an outside write, the Changed broadcast makes the service read the preference
        // again and update its text.
        app.sendBroadcast(new Intent("SummyApplications.MusicButtons.Service.Changed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The service is running.", notificationText());
    }
}
