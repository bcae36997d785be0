/*
 * Quick Settings tile that mirrors and toggles the stored "key_pref_enable_service" flag.
 * refreshTile copies the flag into the tile state whenever the tile starts listening or is added.
 * onClick flips the tile, shows a toast and writes the new value back. Both places default the
 * flag to true, so a tile with no saved value shows as active.
 */
package com.velterix.musickeys.service;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.velterix.musickeys.R;

@TargetApi(Build.VERSION_CODES.N)
public final class QuickSettingTileService extends TileService {

    @Override
    public void onStartListening() {
        refreshTile();
    }


    @Override
    public void onStopListening() {
    }

    @Override
    public void onTileAdded() {
        refreshTile();
    }

    @Override
    public void onTileRemoved() {
    }

    private void refreshTile() {
        Tile tile = getQsTile();
        // Without a tile object there is nothing to update.
        if (tile == null) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean enabled = sharedPreferences.getBoolean("key_pref_enable_service", true);

        tile.setState(enabled ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        tile.updateTile();

    }

    @Override
    public void onClick() {
        // Only the active and inactive states are toggled, so an unavailable tile is left
        // untouched and nothing is saved.
        if (getQsTile().getState() == Tile.STATE_ACTIVE ||
                getQsTile().getState() == Tile.STATE_INACTIVE) {
            boolean enabled;
            if (getQsTile().getState() == Tile.STATE_ACTIVE) {
                Log.d(TAG, "Current State is STATE_ACTIVE. change to STATE_INACTIVE");
                getQsTile().setState(Tile.STATE_INACTIVE);
                enabled = false;
            } else {
                Log.d(TAG, "Current State is STATE_INACTIVE. change to STATE_ACTIVE");
                getQsTile().setState(Tile.STATE_ACTIVE);
                enabled = true;
            }
            getQsTile().updateTile();
            Toast.makeText(this, getString(R.string.app_name) + " " + getString(enabled ? R.string.app_service_on : R.string.app_service_off), Toast.LENGTH_SHORT).show();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            // VolumeKeyService reads this key on every volume broadcast, so the toggle applies to
            // the next key press without restarting the service.
            editor.putBoolean("key_pref_enable_service", enabled);
            editor.apply();
        }
    }

    private static final String TAG = QuickSettingTileService.class.getSimpleName();

    public static final class Companion {

    }

    public static final Companion companion = new Companion();

}
