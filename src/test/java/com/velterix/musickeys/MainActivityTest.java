/*
 * Launches MainActivity through the package's launch intent in Robolectric and checks what it does
 * on start. The tests cover starting VolumeKeyService and the intro, the disabled-service and
 * battery snackbars, the consent dialog, the banner, billing results, the review launch counter
 * and the flexible update snackbar. Helpers set preferences, consent and the battery exemption
 * before launch, and read or click the snackbar through its Material view ids. The update test
 * swaps private fields of the activity by reflection.
 */
package com.velterix.musickeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.velterix.musickeys.service.VolumeKeyService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import ads.AdsDb;
import prefs.PurchasePrefs;
import prefs.ReviewCounter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void tearDown() {
        // isRunning is a static flag, so a value set in one test would otherwise stop the service
        // from starting in the next.
        VolumeKeyService.isRunning = false;
    }

    /**
     * Builds the activity from the real launch intent and takes it through setup. It then drains
     * the main looper so that posted work, such as snackbars and dialogs, has happened before the
     * caller checks.
     */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Marks the app as ignoring battery optimizations. Otherwise a fresh launch shows the battery
     * snackbar, which the next test expects.
     */
    private void batteryExempt() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /**
     * Gives an answer to both the consent SDK and AdsDb. With both set, launch shows no consent
     * dialog and the personalized choice that adStatus looks for is present.
     */
    private void consented() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        new AdsDb(app).setPersonalizedAds(true);
    }

    /**
     * Returns null when no view with the snackbar text id is in the activity.
     */
    private static String snackbarText(MainActivity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void clickSnackbarAction(MainActivity activity) {
        activity.findViewById(R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchStartsTheServiceAndOpensTheIntroOnce() {
        launch();
        assertEquals(VolumeKeyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AppIntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The second launch runs with the started-service list cleared and isRunning set, and must
        // start neither the service nor the intro.
        shadowOf(app).clearStartedServices();
        VolumeKeyService.isRunning = true;
        launch();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void disabledServiceSnackbarTurnsItBackOn() {
        batteryExempt();
        // commit writes synchronously, so the value is stored before the activity reads it during
        // launch.
        prefs.edit().putBoolean("key_pref_enable_service", false).commit();
        MainActivity activity = launch();
        assertEquals(app.getString(R.string.app_service_is_disabled), snackbarText(activity));
        clickSnackbarAction(activity);
        // The read defaults to false, so the assertion passes only if the action stored true.
        assertTrue(prefs.getBoolean("key_pref_enable_service", false));
    }

    @Test
    public void batterySnackbarOpensTheExemptionRequest() {
        MainActivity activity = launch();
        assertEquals(app.getString(R.string.battery_settings_short_message), snackbarText(activity));
        // The first launch also starts the intro, so that intent is cleared first. The next
        // started activity is then the one from the snackbar action.
        shadowOf(app).clearNextStartedActivities();
        clickSnackbarAction(activity);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.getAction());
        // The request carries the app's own package as a package: URI.
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void unknownConsentAsksAndStoresTheAnswer() {
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // With no consent stored, launch opens the dialog. The negative button opens the policy
        // page and leaves the dialog showing.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("https://policies.google.com/technologies/partner-sites",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that work posted by the positive click has run before both stores are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertTrue(new AdsDb(app).isPersonalizedAds());
    }

    @Test
    public void keptConsentShowsNoDialog() {
        // Because the consent SDK already holds a NON_PERSONALIZED answer, no dialog is shown and
        // the app's own flag reads false.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(new AdsDb(app).isPersonalizedAds());
    }

    @Test
    public void bannerShowsOnlyWhenAdsAreAllowed() {
        // Without consent answers, the container gets no child. After consented() it gets one.
        // Once the app is purchased it is empty again, because adStatus checks the purchase before
        // consent.
        assertEquals(0, ((ViewGroup) launch().findViewById(R.id.ad_container)).getChildCount());

        consented();
        assertEquals(1, ((ViewGroup) launch().findViewById(R.id.ad_container)).getChildCount());

        new PurchasePrefs(app).setPurchased(true);
        assertEquals(0, ((ViewGroup) launch().findViewById(R.id.ad_container)).getChildCount());
    }

    /**
     * Builds a Purchase from JSON that holds only the product id, purchase state 0, the
     * acknowledged flag and a token, together with a fixed signature string.
     */
    private static Purchase purchase(String sku) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":0,\"acknowledged\":true,"
                + "\"purchaseToken\":\"token\"}", "signature");
    }

    /**
     * A BillingResult that carries only a response code.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void purchasesFollowBillingsAnswers() throws Exception {
        MainActivity activity = launch();
        PurchasePrefs purchasePrefs = new PurchasePrefs(app);
        shadowOf(app).clearNextStartedActivities();
        // Under Robolectric, starting the flow for sku index 0 starts no activity and leaves the
        // flag unset.
        activity.launchBillingFlow(0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(purchasePrefs.isPurchased());

        // Only an OK result that lists sku(0) sets the flag. An OK result for another product
        // leaves the flag false, and USER_CANCELED clears it again.
        activity.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), List.of(purchase("other")));
        assertFalse(purchasePrefs.isPurchased());
        activity.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), List.of(purchase(purchasePrefs.sku(0))));
        assertTrue(purchasePrefs.isPurchased());
        activity.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), List.of(purchase(purchasePrefs.sku(0))));
        assertFalse(purchasePrefs.isPurchased());

        // The flag is set by hand first, which shows that an ERROR with a null purchase list still
        // clears it.
        purchasePrefs.setPurchased(true);
        activity.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ERROR), null);
        assertFalse(purchasePrefs.isPurchased());
    }

    @Test
    public void reviewIsAskedForFromTheFourthLaunch() {
        // The counter starts at 0 and each of the first three launches adds one, so it reads i
        // after launch i.
        for (int i = 1; i <= 3; i++) {
            launch();
            assertEquals(i, new ReviewCounter(app).count());
        }
        // From here the review flow is asked for instead of counting on.
        launch();
        assertEquals(3, new ReviewCounter(app).count());
    }

    @Test
    public void downloadedUpdateShowsTheSnackbarThatCompletesIt() throws Exception {
        MainActivity activity = launch();
        FakeAppUpdateManager manager = new FakeAppUpdateManager(activity);
        // The activity's update manager is replaced through the appUpdateManager field. The
        // activity's installListener is registered on the fake, so the fake's install state
        // changes reach the activity.
        Field managerField = MainActivity.class.getDeclaredField("appUpdateManager");
        managerField.setAccessible(true);
        managerField.set(activity, manager);
        Field listenerField = MainActivity.class.getDeclaredField("installListener");
        listenerField.setAccessible(true);
        manager.registerListener((InstallStateUpdatedListener) listenerField.get(activity));

        // Takes the fake through a flexible update: version 2 available, flow started with request
        // code 1, accepted by the user, download started and download completed.
        manager.setUpdateAvailable(2);
        manager.startUpdateFlowForResult(manager.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 1);
        manager.userAcceptsUpdate();
        manager.downloadStarts();
        manager.downloadCompletes();
        // Idles so the snackbar posted from the install listener is on screen before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.action_new_version_message), snackbarText(activity));

        clickSnackbarAction(activity);
        // The snackbar action asks the manager to complete the update, and the fake reports that
        // as its install splash screen being visible.
        assertTrue(manager.isInstallSplashScreenVisible());
    }
}
