/*
 * Base activity that reads the stored dark-theme choice each time it is created and applies it as
 * the app-wide default night mode.
 */
package com.velterix.musickeys;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

public class SystemBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String mode = prefs.getString("key_pref_list_system_dark_theme", "SYSTEM");
        int nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        // "SYSTEM" or a null value keeps follow-system, "ALWAYS_ON" forces dark, and any other
        // string forces light.
        if (mode != null && !mode.equals("SYSTEM")) {
            if (mode.equals("ALWAYS_ON")) {
                nightMode = AppCompatDelegate.MODE_NIGHT_YES;
            } else {
                nightMode = AppCompatDelegate.MODE_NIGHT_NO;
            }
        }
        // The default night mode is process-wide, so it affects every AppCompat activity and not
        // only this one.
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
