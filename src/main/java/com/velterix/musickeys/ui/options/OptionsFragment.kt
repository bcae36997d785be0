/*
 * Builds the app's settings screen from the preference_app XML and reacts to what the user does
 * there. onCreatePreferences attaches change listeners to the switch and list entries.
 * onPreferenceTreeClick routes taps on plain entries by key to dialogs, store or browser links,
 * sharing, email, billing and battery settings. Every dialog is kept in the one dialog field, so
 * each new dialog first dismisses any that is still showing, and onDestroyView dismisses the last
 * one. A reset clears a fixed set of keys, restores the XML defaults, then empties the screen and
 * builds it again through onCreatePreferences.
 */
package com.velterix.musickeys.ui.options

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import ads.AdsDb
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.velterix.musickeys.AppIntroActivity
import com.velterix.musickeys.MainActivity
import com.velterix.musickeys.R
import util.AppInfo
import util.Mailer
import java.util.Locale

class OptionsFragment : PreferenceFragmentCompat() {
    /**
     * Holds only the most recently created dialog from any of the builders here; a new dialog
     * replaces it rather than adding to it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Runs before the new switch value is saved, and returning true lets it be saved. The
     * broadcast carries only its action and no extras.
     */
    private fun onServiceToggled(preference: Preference, newValue: Any): Boolean {
        // The cast holds because this listener is attached only to the SwitchPreference; any other
        // value type would throw here.
        val enable = newValue as Boolean
        val intent = Intent()
        intent.action = "SummyApplications.MusicButtons.Service.Changed"
        requireActivity().sendBroadcast(intent)
        // Example: with enable true, the toast shows the app name, a space, then the
        // app_service_on text.
        val message = "${getString(R.string.app_name)} ${getString(if (enable) R.string.app_service_on else R.string.app_service_off)}"
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Follows the same broadcast pattern as the service toggle but shows no toast and ignores the
     * new value; it is attached only below Android O.
     */
    private fun onNotificationToggled(preference: Preference, newValue: Any): Boolean {
        val intent = Intent()
        intent.action = "SummyApplications.MusicButtons.Notification.Changed"
        requireActivity().sendBroadcast(intent)
        return true
    }

    /**
     * Returns true in every case, so the new theme value is stored even when the dialog is skipped
     * because the activity is finishing.
     */
    private fun onDarkThemeChanged(preference: Preference, newValue: Any): Boolean {
        if (!requireActivity().isFinishing) {

            // dialog
            val oldDialog = dialog
            // Dismisses the previous dialog before the field is overwritten, so no earlier window
            // is left showing without a reference.
            if (oldDialog != null) {
                if (oldDialog.isShowing) {
                    oldDialog.dismiss()
                }
            }
            val builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
            builder.setTitle(R.string.change_preference)
            builder.setMessage(R.string.change_preference_message)
            // Both buttons only close the dialog; neither one undoes the change, which was already
            // accepted by returning true.
            builder.setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
                doNothing()
            }
            builder.setNegativeButton(android.R.string.cancel, null)
            dialog = builder.create()
            dialog?.show()
        }
        return true
    }

    private fun doNothing() {}

    /**
     * Handles the reset dialog's positive button; its arguments are unused.
     */
    private fun onResetConfirmed(dialog: DialogInterface, which: Int) {
        // reset
        clearPreferences()

        // preference screen
        preferenceScreen.removeAll()
        // The screen is rebuilt as at creation so every widget shows the restored defaults.
        onCreatePreferences(null, null)
    }

    /**
     * If sharedPreferences is null, the safe calls skip every remove and the apply, but
     * setDefaultValues still runs. Keys not listed here keep their stored values.
     */
    private fun clearPreferences() {
        // pref to be cleared
        val sharedPreferences = preferenceManager.sharedPreferences
        val editor = sharedPreferences?.edit()
        editor?.remove("key_pref_enable_notification")
        editor?.remove("key_pref_enable_service")
        editor?.remove("key_pref_list_system_dark_theme")
        editor?.remove("key_pref_double_tap_detect_time_ms")
        editor?.remove("key_pref_vibrate_double_press")
        editor?.remove("key_pref_long_tap_detect_time_ms")

        // volume up
        editor?.remove("key_enable_customize_volume_up")
        editor?.remove("key_enable_customize_lock_volume_up")
        editor?.remove("key_enable_customize_screen_off_volume_up")
        editor?.remove("key_list_single_tap_skip_tracks_volume_up")
        editor?.remove("key_list_double_tap_skip_tracks_volume_up")
        editor?.remove("key_list_lock_single_tap_skip_tracks_volume_up")
        editor?.remove("key_list_lock_double_tap_skip_tracks_volume_up")
        editor?.remove("key_list_screen_off_single_tap_skip_tracks_volume_up")
        editor?.remove("key_list_screen_off_double_tap_skip_tracks_volume_up")

        // volume down
        editor?.remove("key_enable_customize_volume_down")
        editor?.remove("key_enable_customize_lock_volume_down")
        editor?.remove("key_enable_customize_screen_off_volume_down")
        editor?.remove("key_list_single_tap_skip_tracks_volume_down")
        editor?.remove("key_list_double_tap_skip_tracks_volume_down")
        editor?.remove("key_list_lock_single_tap_skip_tracks_volume_down")
        editor?.remove("key_list_lock_double_tap_skip_tracks_volume_down")
        editor?.remove("key_list_screen_off_single_tap_skip_tracks_volume_down")
        editor?.remove("key_list_screen_off_double_tap_skip_tracks_volume_down")

        // apply
        editor?.apply()
        // readAgain is true so the XML defaults are applied again; without it the keys removed
        // above would stay unset. The defaults only fill keys that are missing, so keys outside
        // this list are not overwritten.
        PreferenceManager.setDefaultValues(preferenceManager.context, R.xml.preference_app, true)
    }

    /**
     * Starts the billing flow for index 0. The cast assumes the host is MainActivity and throws
     * otherwise; nothing happens when the fragment is detached.
     */
    private fun openPurchase() {
        getActivity()?.let {
            (it as MainActivity).launchBillingFlow(0)
        }
    }

    /**
     * Lists four purchase options. The tapped row's position is passed on as the billing index, so
     * the first row maps to 0 and the last to 3.
     */
    private fun showSupportDialog() {

        // validate
        if (requireActivity().isFinishing) {
            return
        }

        // dialog
        val oldDialog = dialog
        if (oldDialog != null) {
            if (oldDialog.isShowing) {
                oldDialog.dismiss()
            }
        }
        val items = arrayOf(
            getString(R.string.app_purchase_item_0),
            getString(R.string.app_purchase_item_1),
            getString(R.string.app_purchase_item_2),
            getString(R.string.app_purchase_item_3)
        )
        val builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.app_support)
        // Tapping a list item closes the dialog and hands the row index to onSupportItemSelected.
        builder.setItems(items) { dialog: DialogInterface, which: Int -> onSupportItemSelected(dialog, which)}
        builder.setNegativeButton(android.R.string.cancel, null)
        dialog = builder.create()
        dialog?.show()
    }

    private fun onSupportItemSelected(dialog: DialogInterface, which: Int) {
        // which is the tapped row, 0 to 3 for the four items above; any value outside that range
        // is ignored.
        if (which >= 0 && which <= 3) {
            getActivity()?.let {
                (it as MainActivity).launchBillingFlow(which)
            }
        }
    }

    /**
     * Builds a support mail whose subject reads "[" + inquiry text + "] " + app name. The body
     * starts with four line separators, which leave room for the user's message, followed by a
     * dashed divider and device details.
     */
    private fun sendEmail(context: Context?) {
        // mail address
        val to = arrayOf("support@mail.example")
        val subject = "[${getString(R.string.inquiry)}] ${getString(R.string.app_name)}"

        // app info
        val newLine = System.getProperty("line.separator")
        var body = newLine
        body += newLine
        body += newLine
        body += newLine
        body += "------------------------${newLine}"
        // Each field ends with the platform line separator so that every detail sits on its own
        // line.
        body += "App Version: ${AppInfo.getVersion(requireActivity())}${newLine}"
        body += "Brand: ${Build.BRAND}${newLine}"
        body += "Device: ${Build.DEVICE}${newLine}"
        body += "Model: ${Build.MODEL}${newLine}"
        body += "Product: ${Build.PRODUCT}${newLine}"
        body += "Android OS: ${Build.VERSION.SDK_INT}${newLine}"
        // Locale.toString yields values such as en_US.
        body += "Locale: ${Locale.getDefault()}${newLine}"

        // send
        Mailer.send(context, to, subject, body)
    }

    /**
     * Shares plain text made of the app name, a line separator and the store details address built
     * from app_package. If no app accepts ACTION_SEND, the exception is only printed.
     */
    private fun shareApp() {
        val ln = System.getProperty("line.separator")
        val body = StringBuilder().append(getString(R.string.app_name)).append(ln)
            .append("https://play.google.com/store/apps/details?id=")
            .append(getString(R.string.app_package))
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, body.toString())
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the privacy policy in whatever app handles ACTION_VIEW; if none is found, the
     * exception is only printed.
     */
    private fun openPrivacyPolicy() {
        try {
            val uri = Uri.parse("https://app.example/privacy-policy")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks about ad personalization and stores the answer in two places: the consent SDK's
     * ConsentInformation and the app's AdsDb. setCancelable(false) makes back presses and outside
     * taps ignored, so the dialog closes only through OK or No.
     */
    private fun showAdsPrivacyDialog() {

        // validate
        if (requireActivity().isFinishing) {
            return
        }

        // consent db
        val db = AdsDb(requireActivity())

        // alert dialog
        val builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
        builder.setTitle(R.string.privacy_policy)
        builder.setMessage(R.string.privacy_policy_message)
        builder.setCancelable(false)
        builder.setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
            ConsentInformation.getInstance(requireActivity()).setConsentStatus(ConsentStatus.PERSONALIZED)
            db.setPersonalizedAds(true)
        }
        builder.setNegativeButton(R.string.no) { _: DialogInterface?, _: Int ->
            ConsentInformation.getInstance(requireActivity()).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
            db.setPersonalizedAds(false)
        }
        builder.setNeutralButton(R.string.consent_form_check_google_policy, null)
        dialog = builder.create()
        dialog!!.show()
        // The neutral button's listener is replaced after show, so tapping it opens the partner
        // policy page while the dialog stays open; the builder's null listener would have
        // dismissed it. getButton returns the button only once show has run.
        dialog!!.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
            val uri = Uri.parse("https://policies.google.com/technologies/partner-sites")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Routes taps by key. Each handled key returns true to mark the click as consumed; any other
     * key, including the switches and the theme list, falls through to the default handling.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "key_app_intro" -> {
                val intent = Intent(getActivity(), AppIntroActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                return true
            }
            // App.
            "key_app_purchase" -> {
                openPurchase()
                return true
            }
            "key_app_support" -> {
                showSupportDialog()
                return true
            }
            "key_app_privacy_policy_for_ads" -> {
                showAdsPrivacyDialog()
                return true
            }
            "key_email" -> {
                sendEmail(activity)
                return true
            }
            "key_play_store_others" -> {
                // Tries the store app's market scheme first; if no app handles it, the same
                // developer page is opened over https.
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("market://developer?id=Example+Developer")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()

                    // web
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                return true
            }
            "key_play_store" -> {
                // Uses the same market-then-https fallback, here for this app's own details page
                // built from app_package.
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("market://details?id=" + getString(R.string.app_package))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()

                    // web
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.app_package))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                return true
            }
            "key_app_battery_settings" -> {
                // Below Android M the entry is hidden in onCreatePreferences, and a tap on it is
                // consumed without any action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A detached fragment has no context; returning early keeps requireContext
                    // from throwing.
                    if (context == null) {
                        return true
                    }
                    val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager?
                    val packageName = requireContext().applicationContext.packageName
                    // If the package is still subject to battery optimization, the system request
                    // for exemption is shown. Otherwise the general optimization settings list is
                    // opened.
                    if (!pm!!.isIgnoringBatteryOptimizations(packageName)) {
                        // please ignore battery optimization
                        try {
                            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    } else {
                        // already ignored battery optimization
                        try {
                            startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
                return true
            }
            // Reset.
            "key_preference_app_reset" -> {
                // The full reset runs only when the user presses OK; Cancel leaves all preferences
                // unchanged.
                if (!requireActivity().isFinishing) {

                    // dialog
                    val oldDialog = dialog
                    if (oldDialog != null) {
                        if (oldDialog.isShowing) {
                            oldDialog.dismiss()
                        }
                    }
                    val builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
                    builder.setTitle(R.string.preference_app_reset)
                    builder.setMessage(R.string.app_all_reset_message)
                    // onResetConfirmed clears the stored values and rebuilds the whole screen.
                    builder.setPositiveButton(android.R.string.ok) { dialog: DialogInterface, which: Int -> onResetConfirmed(dialog, which) }
                    builder.setNegativeButton(android.R.string.cancel, null)
                    dialog = builder.create()
                    dialog!!.show()
                }
                return true
            }
            "key_privacy_policy" -> {
                openPrivacyPolicy()
                return true
            }
            "key_preference_app_share" -> {
                shareApp()
                return true
            }
        }
        return super.onPreferenceTreeClick(preference)
    }

    override fun onDestroyView() {
        // Dismisses any dialog still showing before the view is destroyed, so it does not outlive
        // the fragment's views.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        super.onDestroyView()
    }

    /**
     * Runs at creation and again after a reset has emptied the screen. Each run inflates the XML
     * again and reapplies the visibility rules and listeners below, so any change here also
     * affects the reset path.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preference_app)

        // get global ads setting
        val db = AdsDb(activity)
        // When ads are off, the consent entry is hidden. The !! calls in this method assume every
        // key exists in preference_app and throw if one is missing.
        if (!db.isAdsEnabled()) { // non ads
            // hide ads consent menu item
            val preference = findPreference<PreferenceScreen>("key_app_privacy_policy_for_ads")
            preference!!.isVisible = false
        }

        // battery setting for under m
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val preference = findPreference<PreferenceScreen>("key_app_battery_settings")
            preference!!.isVisible = false
        }

        // app summary
        val versionPreference = findPreference<PreferenceScreen>("key_app_version")
        // The version entry's summary shows the version string returned by AppInfo, which is the
        // same value written into support emails.
        versionPreference!!.summary = AppInfo.getVersion(requireActivity())

        // service setting
        val servicePreference = findPreference<SwitchPreference>("key_pref_enable_service")
        servicePreference!!.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any -> onServiceToggled(preference, newValue) }

        // notification setting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationPreference = findPreference<SwitchPreference>("key_pref_enable_notification")
            notificationPreference!!.isVisible = false
        } else {
            val notificationPreference = findPreference<SwitchPreference>("key_pref_enable_notification")
            notificationPreference!!.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any -> onNotificationToggled(preference, newValue) }
        }

        // theme setting
        val themeListPreference = findPreference<ListPreference>("key_pref_list_system_dark_theme")
        // Any change to the theme list goes through onDarkThemeChanged, which shows the
        // change_preference dialog.
        themeListPreference!!.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any -> onDarkThemeChanged(preference, newValue) }
    }
}
