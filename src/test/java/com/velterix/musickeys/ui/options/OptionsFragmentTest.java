/*
 * Robolectric tests for the options screen. Each test seeds the default shared preferences or a
 * shadow, then launches MainActivity and takes the OptionsFragment it shows. It clicks preferences
 * by key, runs the main looper, and checks the started intents, the latest dialog or toast, and
 * the stored values. The helpers depend on one another: click and press run the looper after
 * acting; started pops one recorded intent per call; dialog always returns the most recent dialog.
 * Night mode is process-wide state, so tearDown resets it after the theme test changes it.
 */
package com.velterix.musickeys.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velterix.musickeys.AppIntroActivity;
import com.velterix.musickeys.MainActivity;
import com.velterix.musickeys.MainActivityTest;
import com.velterix.musickeys.R;
import com.velterix.musickeys.service.VolumeKeyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ads.AdsDb;
import app.mediakeys.MediaKeyAction;
import prefs.PurchasePrefs;

@RunWith(RobolectricTestRunner.class)
public class OptionsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same store the fragment reads, so tests write to it before launch to seed values
     * and read it afterwards to check what a click saved.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by launch and replaced on every relaunch; used to find views in the activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Past the first launch's intro and consent dialog.
        prefs.edit().putBoolean("key_pref_first_launch_after_install", true).commit();
        // The privacy dialog test starts from this status, switches it to NON_PERSONALIZED and
        // then back again.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
    }

    @After
    public void tearDown() {
        // The theme test changes this static setting, and it outlives the activity; without this
        // reset it would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private OptionsFragment launch() {
        activity = MainActivityTest.launch();
        // Drops the intents recorded during startup, so the next started() call returns the first
        // intent a click starts and not one from launch.
        shadowOf(app).clearNextStartedActivities();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The options screen must be the nav host's primary fragment when the activity opens; if
        // another fragment is shown, this cast throws ClassCastException.
        return (OptionsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        // Preference listeners may post their work, such as showing a dialog or toast or starting
        // an activity, so asserts run only after the queued main-looper tasks have finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(OptionsFragment fragment, String key) {
        fragment.findPreference(key).performClick();
        idle();
    }

    private Intent started() {
        // Each call removes the oldest recorded intent, so two clicks need two calls; it returns
        // null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static AlertDialog dialog() {
        // Returns the most recent dialog shown in the test, not only one opened by the last click;
        // the cast fails if that dialog is not an appcompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void screenShowsTheSettingsAndTheBottomBar() {
        OptionsFragment fragment = launch();
        // A non-zero count shows the preference XML was inflated into the list.
        assertTrue(fragment.getListView().getAdapter().getItemCount() > 0);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        assertTrue(navView.isShown());
        assertEquals(app.getString(R.string.title_options), navView.getMenu().getItem(0).getTitle().toString());
        assertEquals("1.0", fragment.findPreference("key_app_version").getSummary().toString());
    }

    @Test
    public void volumeKeyListsOfferTheSevenActions() {
        OptionsFragment fragment = launch();
        // A stored value is an index into this array: value "2" must show the label at labels[2].
        int[] labels = MediaKeyAction.companion.getLabelResIds();
        for (String key : new String[]{"volume_up", "volume_down"}) {
            for (String set : new String[]{"", "lock_", "screen_off_"}) {
                for (String tap : new String[]{"single", "double"}) {
                    // Builds each of the 2 × 3 × 2 = 12 keys, for example
                    // key_list_lock_double_tap_skip_tracks_volume_down.
                    ListPreference list = fragment.findPreference("key_list_" + set + tap + "_tap_skip_tracks_" + key);
                    assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6"), Arrays.asList(list.getEntryValues()));
                    for (int code = 0; code < labels.length; code++) {
                        assertEquals(app.getString(labels[code]), list.getEntries()[code].toString());
                    }
                }
            }
        }
    }

    @Test
    public void introItemOpensTheIntro() {
        click(launch(), "key_app_intro");
        assertEquals(AppIntroActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void purchaseAndSupportEndWithoutAPurchaseWhileBillingIsUnavailable() {
        OptionsFragment fragment = launch();
        click(fragment, "key_app_purchase");
        click(fragment, "key_app_support");
        // The list dialog is the latest one, the one opened by the support click after the
        // purchase click.
        ListView items = dialog().getListView();
        assertEquals(4, items.getAdapter().getCount());
        assertEquals(app.getString(R.string.app_purchase_item_3), items.getAdapter().getItem(3));
        // Picks the second item, position 1 with id 1. The asserts after it check that no activity
        // was started and that the purchase flag stays false.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        idle();
        assertNull(started());
        assertFalse(new PurchasePrefs(app).isPurchased());
    }

    @Test
    public void adsPrivacyDialogStoresTheChoice() {
        OptionsFragment fragment = launch();
        click(fragment, "key_app_privacy_policy_for_ads");
        // The neutral button opens the partner-sites page but leaves the dialog open, which the
        // next asserts check.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("https://policies.google.com/technologies/partner-sites", started().getDataString());
        assertTrue(dialog().isShowing());
        // Declining must update both the consent status and the app's own AdsDb flag.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertFalse(new AdsDb(app).isPersonalizedAds());

        click(fragment, "key_app_privacy_policy_for_ads");
        // The item is clicked again because the negative button closed the first dialog.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertTrue(new AdsDb(app).isPersonalizedAds());
    }

    @Test
    public void adsPrivacyItemIsHiddenOncePurchased() {
        // Written before launch because the fragment reads the purchase flag when it builds the
        // screen.
        new PurchasePrefs(app).setPurchased(true);
        assertFalse(launch().findPreference("key_app_privacy_policy_for_ads").isVisible());
    }

    @Test
    public void emailItemSendsTheInquiryWithTheDevice() {
        click(launch(), "key_email");
        Intent intent = started();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:", intent.getDataString());
        assertEquals("[Inquiry] Music Keys", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 1.0"));
        // 35 is the SDK level the test runs under, as it appears in the mail body.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("Android OS: 35"));
    }

    /**
     * Registers a browser only for a VIEW intent with this exact URL, so once activity checking is
     * on, only these URLs can be started.
     */
    private void browserHandles(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void storeItemsOpenTheStoreOrElseTheWebPage() {
        OptionsFragment fragment = launch();
        click(fragment, "key_play_store");
        // Activity checking is off at this point, so the market intent is recorded even though no
        // app handles it.
        assertEquals("market://details?id=com.velterix.musickeys", started().getDataString());

        String page = "https://play.google.com/store/apps/details?id=com.velterix.musickeys";
        String others = "https://play.google.com/store/apps/developer?id=Example+Developer";
        browserHandles(page);
        browserHandles(others);
        // With checking on, starting the unhandled market intent throws ActivityNotFoundException,
        // and the click must then open the web page, which the browser handles.
        shadowOf(app).checkActivities(true);
        click(fragment, "key_play_store");
        assertEquals(page, started().getDataString());
        click(fragment, "key_play_store_others");
        assertEquals(others, started().getDataString());
    }

    @Test
    public void batteryItemAsksForTheExemptionOrShowsTheList() {
        OptionsFragment fragment = launch();
        click(fragment, "key_app_battery_settings");
        Intent intent = started();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.getAction());
        // Asked directly by default because the shadow PowerManager starts with the app not
        // exempt.
        assertEquals("package:com.velterix.musickeys", intent.getDataString());

        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        click(fragment, "key_app_battery_settings");
        // After exemption, the same item opens the general optimization list instead.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started().getAction());
    }

    @Test
    public void resetRestoresTheDefaults() {
        // Seeds values that differ from the defaults (true, "2", 700) before launch, so the reset
        // has something to undo.
        prefs.edit().putBoolean("key_enable_customize_lock_volume_down", true)
                .putString("key_list_single_tap_skip_tracks_volume_up", "2")
                .putInt("key_pref_double_tap_detect_time_ms", 700).commit();
        OptionsFragment fragment = launch();
        click(fragment, "key_preference_app_reset");
        press(DialogInterface.BUTTON_POSITIVE);
        // The fallback true means that a removed key would fail this assert; the reset must write
        // false. In the same way, null and 0 below require "0" and 400 to be stored.
        assertFalse(prefs.getBoolean("key_enable_customize_lock_volume_down", true));
        assertEquals("0", prefs.getString("key_list_single_tap_skip_tracks_volume_up", null));
        assertEquals(400, prefs.getInt("key_pref_double_tap_detect_time_ms", 0));
        // Checks that the fragment on screen shows the reset value and not only the stored one.
        assertFalse(((SwitchPreference) fragment.findPreference("key_enable_customize_lock_volume_down")).isChecked());
        // The rebuilt screen keeps its summary, hidden items and listeners.
        assertEquals("1.0", fragment.findPreference("key_app_version").getSummary().toString());
        assertFalse(fragment.findPreference("key_pref_enable_notification").isVisible());
        // The service switch still reacts after the reset: it turns off and shows its toast.
        click(fragment, "key_pref_enable_service");
        assertEquals("Music Keys is off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyAndShareItemsOpenThePageAndTheShareText() {
        OptionsFragment fragment = launch();
        click(fragment, "key_privacy_policy");
        // The privacy item opens a VIEW intent whose data is the policy URL.
        assertEquals("https://app.example/privacy-policy", started().getDataString());
        click(fragment, "key_preference_app_share");
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Only the end of the text is fixed, so any wording before the store link passes.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.velterix.musickeys"));
    }

    @Test
    public void serviceSwitchTellsTheRunningService() {
        // Created before launch so the service is already running when the switch changes; its
        // foreground notification text is checked afterwards.
        VolumeKeyService service = Robolectric.setupService(VolumeKeyService.class);
        OptionsFragment fragment = launch();
        assertFalse(fragment.findPreference("key_pref_enable_notification").isVisible());
        click(fragment, "key_pref_enable_service");
        // The fallback true makes the assert fail unless the click actually stored false.
        assertFalse(prefs.getBoolean("key_pref_enable_service", true));
        assertEquals("Music Keys is off", ShadowToast.getTextOfLatestToast());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_service_is_disabled),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Robolectric does not destroy a service made with setupService, so the test ends it
        // itself.
        service.onDestroy();
    }

    @Test
    public void themeChangeIsStoredAndSetsNightMode() {
        ListPreference theme = launch().findPreference("key_pref_list_system_dark_theme");
        // Calls the fragment's change listener as a user pick would, and stores the value only if
        // the listener accepts it, as Preference does.
        if (theme.callChangeListener("ALWAYS_ON")) {
            theme.setValue("ALWAYS_ON");
        }
        idle();
        assertTrue(dialog().isShowing());
        assertEquals("ALWAYS_ON", prefs.getString("key_pref_list_system_dark_theme", null));
        // Relaunching applies the stored theme at startup: ALWAYS_ON gives MODE_NIGHT_YES.
        launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Each later value is written straight to the store and then checked by relaunching:
        // ALWAYS_OFF gives NO and SYSTEM gives FOLLOW_SYSTEM.
        prefs.edit().putString("key_pref_list_system_dark_theme", "ALWAYS_OFF").commit();
        launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().putString("key_pref_list_system_dark_theme", "SYSTEM").commit();
        launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
