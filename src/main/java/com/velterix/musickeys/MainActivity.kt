/*
 * Hosts the app's main screen and drives several Google Play services around it: bottom
 * navigation, ad consent and a banner ad, in-app billing, in-app updates and the review prompt.
 * onCreate sets each service up once, while onResume re-checks first launch, battery optimization,
 * consent, a finished update download and the VolumeKeyService on every return to the screen.
 * Billing runs as a chain: startBillingConnection connects, querySkuDetails loads products,
 * queryPurchaseHistory restores the purchased flag, and onPurchasesUpdated and handlePurchase
 * record new purchases in PurchasePrefs. A single snackbar field is shared by the
 * service-disabled, battery and update messages, so only one of them is visible at a time.
 */
package com.velterix.musickeys

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import ads.AdConsentManager
import ads.AdStatus
import ads.BannerAd
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.velterix.musickeys.service.VolumeKeyService
import databinding.ActivityMainBinding
import prefs.PurchasePrefs
import prefs.ReviewCounter

/**
 * Also acts as the billing client's PurchasesUpdatedListener, so purchase results from
 * launchBillingFlow come back through onPurchasesUpdated.
 */
class MainActivity : SystemBaseActivity(), PurchasesUpdatedListener {

    private lateinit var binding: ActivityMainBinding

    private val logTag = MainActivity::class.java.simpleName

    /**
     * Created in onCreate and used with !! by setupBanner, ConsentUpdateListener and
     * showConsentDialog, so it must exist before any of them runs.
     */
    private var consentManager: AdConsentManager? = null
    /**
     * Kept so an older dialog can be dismissed before a new one replaces it, and so onDestroy can
     * close it.
     */
    private var consentDialog: AlertDialog? = null

    private var bannerAd: BannerAd? = null

    private var billingClient: BillingClient? = null
    /**
     * True only between a successful billing setup and a disconnect; launchBillingFlow does
     * nothing while it is false.
     */
    private var billingReady = false
    /**
     * Stays null until the product query succeeds, which makes launchBillingFlow return early
     * until then.
     */
    private var skuDetails: List<SkuDetails>? = null

    /**
     * Shared by all three messages; the service and battery messages leave a visible one alone,
     * while the update message replaces it.
     */
    private var snackbar: Snackbar? = null

    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Passed to startUpdateFlowForResult as the request code for the update screen.
     */
    private val updateRequestCode = 1

    /**
     * Registered in checkForAppUpdate. It reacts to only two states: DOWNLOADED shows the restart
     * prompt, and INSTALLED removes the listener itself. All other states are only logged.
     */
    private val installListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    Log.d(logTag, "onStateUpdate / installStatus = DOWNLOADED")
                    onFlexibleUpdateReady()
                }
                InstallStatus.CANCELED -> Log.d(logTag, "onStateUpdate / installStatus = CANCELED")
                InstallStatus.FAILED -> Log.e(logTag, "onStateUpdate / installStatus = FAILED")
                InstallStatus.INSTALLED -> {
                    Log.d(logTag, "onStateUpdate / installStatus = INSTALLED")
                    appUpdateManager?.unregisterListener(this)
                }
                InstallStatus.DOWNLOADING -> Log.d(logTag, "onStateUpdate / installStatus = DOWNLOADING")
                InstallStatus.INSTALLING -> Log.d(logTag, "onStateUpdate / installStatus = INSTALLING")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val navView = binding.navView
        NavigationUI.setupWithNavController(navView, navController)

        // The consent manager has to exist before setupBanner, because setupBanner reads its ad
        // status with !!.
        MobileAds.initialize(this)
        consentManager = AdConsentManager(this)
        // The banner decision uses the consent state stored so far; requestConsent only runs later
        // in onResume, so a consent change affects the banner on a later creation of this
        // activity.
        setupBanner()

        startBillingConnection()

        checkForAppUpdate()

        maybeRequestReview()
    }

    override fun onDestroy() {
        // Open snackbars and dialogs are dismissed here so that their windows do not outlive the
        // activity.
        snackbar?.let { snack ->
            if (snack.isShown) {
                snack.dismiss()
            }
        }

        consentDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        bannerAd?.destroy()

        // Removes the listener in case the update never reached INSTALLED, where the listener
        // would otherwise have removed itself.
        appUpdateManager?.unregisterListener(installListener)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        bannerAd?.pause()
    }

    override fun onResume() {
        super.onResume()

        bannerAd?.resume()

        // The order matters for the shared snackbar: a battery message shown here makes
        // showServiceDisabledMessage skip its own message further down.
        checkFirstLaunch()
        checkBatteryOptimization()
        requestConsent()

        // Catches an update whose download finished before this resume, so the restart prompt
        // appears again on each resume until completeUpdate is called.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                onFlexibleUpdateReady()
            }
        }

        showServiceDisabledMessage()

        // Checks a flag that VolumeKeyService exposes and restarts the service whenever the flag
        // reports it is not running.
        if (!VolumeKeyService.isRunning) {
            Log.e(logTag, "VolumeKeyService::class.java isn't working now.")
            startService(Intent(this, VolumeKeyService::class.java))
        }
    }

    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        this.appUpdateManager = appUpdateManager
        appUpdateManager.registerListener(installListener)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Flexible updates are preferred; immediate is tried only when flexible is not allowed,
        // and nothing happens if there is no update or neither type is allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo == null || appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@addOnSuccessListener
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
            }
        }
    }

    private fun showServiceDisabledMessage() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The service counts as enabled when the key was never written, so the message only
        // appears after the user has turned it off.
        val isEnabled = prefs.getBoolean("key_pref_enable_service", true)
        if (isEnabled) return

        snackbar?.let { snack ->
            if (snack.isShown) return
        }

        val rootView = findViewById<CoordinatorLayout>(R.id.container)
        snackbar = Snackbar.make(rootView, getString(R.string.app_service_is_disabled), Snackbar.LENGTH_INDEFINITE).apply {
            // The action turns the preference back on; the snackbar closes on the click, and the
            // message will not come back while the key stays true.
            setAction(R.string.app_service) {
                val editor = prefs.edit()
                editor.putBoolean("key_pref_enable_service", true)
                editor.apply()
            }
            show()
        }
    }

    private fun openAppIntro() {
        Intent(this, AppIntroActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(it)
        }
    }

    private fun checkFirstLaunch() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Despite the variable name, the key holds true once the first launch has been handled, so
        // everything below runs only once per install.
        val launchedBefore = prefs.getBoolean("key_pref_first_launch_after_install", false)
        if (launchedBefore) return

        val editor = prefs.edit()
        editor.putBoolean("key_pref_first_launch_after_install", true)
        editor.apply()

        // Starts the service and opens the intro on that first launch; the intro intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        startService(Intent(this, VolumeKeyService::class.java))

        openAppIntro()
    }

    /**
     * The API check below keeps isIgnoringBatteryOptimizations from being called before API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun checkBatteryOptimization() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = applicationContext.packageName
        // Returns if the app is already exempt from battery optimization; otherwise the message is
        // shown on every resume unless another snackbar is visible.
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) return

        snackbar?.let { snack ->
            if (snack.isShown) return
        }

        val rootView = findViewById<CoordinatorLayout>(R.id.container)
        snackbar = Snackbar.make(rootView, getString(R.string.battery_settings_short_message), Snackbar.LENGTH_INDEFINITE).apply {
            setAction(android.R.string.ok) {
                try {
                    // Asks the system to exempt this package directly; if no activity handles the
                    // request, the exception is only printed.
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
                catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Makes the message text white and lets it wrap to five lines so the longer battery
            // text is not cut off.
            view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                setTextColor(Color.WHITE)
                setMaxLines(5)
            }
            show()
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        val db = PurchasePrefs(this)

        // A result of OK with a null list does not match this branch and falls through to the
        // final else, which clears the purchased flag.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(logTag, "onPurchasesUpdated() response = USER_CANCELED")
            if (purchases != null) {
                for (purchase in purchases) {
                    // Only the first product id of each purchase is checked against the app's own
                    // ids.
                    val skuGroup = purchase.skus
                    if (db.isAppSku(skuGroup.first())) {
                        db.setPurchased(false)
                    }
                }
            }
        } else {
            // Any other response code clears the purchased flag; queryPurchaseHistory can set it
            // again on the next billing connection.
            db.setPurchased(false)
            Log.e(logTag, "onPurchasesUpdated() response = ${billingResult.responseCode}")
        }
    }

    private fun requestConsent() {
        val consentInformation = ConsentInformation.getInstance(this)
        // Uses the publisher id from resources; the result arrives asynchronously in
        // ConsentUpdateListener.
        consentInformation.requestConsentInfoUpdate(
                arrayOf(getString(R.string.admob_pub_id)),
                ConsentUpdateListener(consentInformation, this)
        )
    }

    /**
     * Holds the activity directly and calls its consent manager with !!, so the callback expects
     * the activity's consentManager to be set.
     */
    private class ConsentUpdateListener(private val information: ConsentInformation,
                                        private val activity: MainActivity) : ConsentInfoUpdateListener {
        override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
            val inEeaOrUnknown = information.isRequestLocationInEeaOrUnknown
            activity.consentManager!!.setInEeaOrUnknown(inEeaOrUnknown)
            // Outside the EEA, when the location is known, consent is not asked for and ads are
            // set to personalized straight away.
            if (!inEeaOrUnknown) {
                activity.consentManager!!.setPersonalized(true)
                return
            }

            when (consentStatus) {
                ConsentStatus.PERSONALIZED -> {
                    activity.consentManager!!.setPersonalized(true)
                }
                ConsentStatus.NON_PERSONALIZED -> {
                    activity.consentManager!!.setPersonalized(false)
                }
                else -> {
                    activity.showConsentDialog()
                }
            }
        }

        override fun onFailedToUpdateConsentInfo(errorDescription: String) {
        }
    }

    private fun showConsentDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.privacy_policy)
        builder.setMessage(R.string.consent_form_message)
        // The dialog cannot be dismissed with back or an outside tap, so the positive button is
        // the only way to close it.
        builder.setCancelable(false)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.PERSONALIZED)
            consentManager!!.setPersonalized(true)
        }
        // The null listener is replaced after show, because getButton only returns the button once
        // the dialog is showing.
        builder.setNegativeButton(R.string.consent_form_check_google_policy, null)
        consentDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        consentDialog = builder.create()

        // Showing a dialog for a finishing activity can throw, so show is skipped then, and any
        // other exception from showing is printed.
        if (!isFinishing) {
            try {
                consentDialog!!.show()
                // The negative button opens the policy page instead of closing the dialog
                consentDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                    val privacyIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/technologies/partner-sites"))
                    try {
                        startActivity(privacyIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupBanner() {
        // No banner is created for the NOT_NEED and WARNING statuses; in that case bannerAd stays
        // null and the pause, resume and destroy calls skip it.
        val status = consentManager!!.adStatus()
        if (status == AdStatus.NOT_NEED) return

        if (status == AdStatus.WARNING) return

        bannerAd = BannerAd(this, getString(R.string.admob_banner_id), getAdSize())
        binding.adContainer.addView(bannerAd!!.view())
        bannerAd!!.load()
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example, 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels.toFloat()

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun startBillingConnection() {
        // Clears the old billing state first, so a new connection never reuses stale readiness or
        // products.
        billingReady = false
        skuDetails = null

        val billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        this.billingClient = billingClient
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingReady = true
                    Log.i(logTag, "onBillingSetupFinished() response: OK")
                    // The product query runs only after setup succeeds; after a disconnect the
                    // connection is started again only when onCreate runs.
                    querySkuDetails()
                } else {
                    Log.w(logTag, "onBillingSetupFinished() error code: ${billingResult.responseCode}")
                }
            }

            override fun onBillingServiceDisconnected() {
                billingReady = false
                Log.e(logTag, "onBillingServiceDisconnected()")
            }

        })
    }

    private fun querySkuDetails() {
        val db = PurchasePrefs(this)
        val skuList = ArrayList<String>()
        // The product ids come from PurchasePrefs by index, from 0 up to skuCount minus 1.
        val skuListSize = db.skuCount()
        for (i in 0 until skuListSize) {
            val sku = db.sku(i)
            skuList.add(sku)
        }
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                Log.i(logTag, "onSkuDetailsResponse() response: OK")
                Log.d(logTag, "onSkuDetailsResponse() = $list")
                skuDetails = list
            } else {
                Log.e(logTag, "onSkuDetailsResponse() error code: ${billingResult.responseCode}")
            }
        }

        // Called right after the product query is sent, not from its callback, so the purchase
        // history query runs alongside it.
        queryPurchaseHistory()
    }

    fun launchBillingFlow(skuIndex: Int) {
        if (!billingReady) return
        val skuDetails = skuDetails ?: return
        val client = billingClient ?: return

        // Returns when the index is past the end; for example, with 2 products index 1 goes ahead,
        // while index 2 gives 2 < 3 and returns.
        if (skuDetails.size < skuIndex + 1) return

        val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails[skuIndex])
                .build()
        val response = client.launchBillingFlow(this, flowParams)
        Log.d(logTag, "launchBillingFlow() response code = ${response.responseCode}")
    }

    private fun queryPurchaseHistory() {
        val client = billingClient ?: return

        val db = PurchasePrefs(this)
        // The flag is cleared before the history arrives and set again only if an entry matches
        // one of the app's product ids, so an empty or failed history leaves it false.
        db.setPurchased(false)
        client.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { billingResult, mutableList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && mutableList != null) {
                for (purchaseHistoryRecord in mutableList) {
                    val skuGroup = purchaseHistoryRecord.skus
                    if (db.isAppSku(skuGroup.first())) {
                        Log.d(logTag, "onPurchaseHistoryResponse(): response $purchaseHistoryRecord")
                        db.setPurchased(true)
                        // One matching record is enough to mark the app as purchased.
                        break
                    }
                }
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        val db = PurchasePrefs(this)

        val skuGroup = purchase.skus
        // Purchases whose first product id does not belong to the app are ignored.
        if (!db.isAppSku(skuGroup.first())) return

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // A purchase that is already acknowledged sets the flag at once; an unacknowledged one
            // is acknowledged first, and the flag is set in the acknowledgement callback.
            if (purchase.isAcknowledged) {
                db.setPurchased(true)
                Log.d(logTag, "handlePurchase(): isAcknowledged")
            } else {
                Log.d(logTag, "handlePurchase(): not isAcknowledged")

                val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient!!.acknowledgePurchase(params) {
                    db.setPurchased(true)
                    Log.d(
                            logTag, "onAcknowledgePurchaseResponse(): " +
                            "Purchase acknowledged"
                    )
                }
            }
        } else {
            // Non-PURCHASED states, for example pending, are only logged and do not change the
            // flag.
            Log.e(logTag, "handlePurchase() status = ${purchase.purchaseState}")
        }
    }

    /**
     * Unlike the other messages, this one replaces any snackbar that is already shown, so the
     * restart prompt is not blocked by them.
     */
    private fun showUpdateSnackbar() {
        snackbar?.let { snack ->
            if (snack.isShown) {
                snack.dismiss()
            }
        }
        val rootView = findViewById<CoordinatorLayout>(R.id.container)
        snackbar = Snackbar.make(rootView, getString(R.string.action_new_version_message), Snackbar.LENGTH_INDEFINITE).apply {
            setAction(android.R.string.ok) {
                // Tells Play to install the downloaded flexible update, which restarts the app.
                appUpdateManager?.completeUpdate()
            }
            view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                setTextColor(Color.WHITE)
                setMaxLines(5)
            }
            show()
        }
    }

    /**
     * The counter goes up on each creation while it is below 3: counts 0, 1 and 2 become 1, 2 and
     * 3. From 3 on it is no longer raised, and the review flow is requested on every creation.
     */
    private fun maybeRequestReview() {
        val reviewCounter = ReviewCounter(this)
        val launchCount = reviewCounter.count()
        if (launchCount >= 3) {
            val reviewManager = ReviewManagerFactory.create(this)
            val reviewInfoTask = reviewManager.requestReviewFlow()
            reviewInfoTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                    // The review result is ignored, since the flow reports no outcome the app acts
                    // on.
                    flow.addOnCompleteListener { }
                }
            }
        } else {
            reviewCounter.setCount(launchCount + 1)
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, type: Int) {
        // Skips the flow when checkForAppUpdate has not created a manager; a failure to launch the
        // update screen is only printed.
        val appUpdateManager = appUpdateManager ?: return
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, this, updateRequestCode)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    private fun onFlexibleUpdateReady() {
        // Guards the prompt so completeUpdate always has a manager to call.
        if (appUpdateManager == null) return
        showUpdateSnackbar()
    }
}
