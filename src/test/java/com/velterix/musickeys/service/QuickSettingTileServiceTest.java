/*
 * Exercises QuickSettingTileService and the boot broadcast under Robolectric. Tile clicks flip the
 * tile state, the service-enable preference and a toast together. An unavailable tile ignores
 * clicks. A boot broadcast starts VolumeKeyService, while Starter given an intent with no action
 * does not.
 */
package com.velterix.musickeys.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.service.quicksettings.Tile;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingTileServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void clickTogglesTheTileAndTheService() {
        QuickSettingTileService service = Robolectric.setupService(QuickSettingTileService.class);
        // With no preference stored, the tile shows as active once listening starts.
        service.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, service.getQsTile().getState());

        service.onClick();
        assertEquals(Tile.STATE_INACTIVE, service.getQsTile().getState());
        // Each read uses the opposite default, so the assertion passes only on a value the click
        // actually stored.
        assertFalse(prefs.getBoolean("key_pref_enable_service", true));
        assertEquals("Music Keys is off", ShadowToast.getTextOfLatestToast());

        service.onClick();
        assertEquals(Tile.STATE_ACTIVE, service.getQsTile().getState());
        assertTrue(prefs.getBoolean("key_pref_enable_service", false));
        assertEquals("Music Keys is on", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unavailableTileIgnoresClicks() {
        QuickSettingTileService service = Robolectric.setupService(QuickSettingTileService.class);
        // The state is forced directly on the tile. The click must leave it unchanged, write no
        // preference and show no toast.
        service.getQsTile().setState(Tile.STATE_UNAVAILABLE);
        service.onClick();
        assertEquals(Tile.STATE_UNAVAILABLE, service.getQsTile().getState());
        assertFalse(prefs.contains("key_pref_enable_service"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bootStartsTheService() {
        // The broadcast reaches its receiver only once the main looper is drained.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VolumeKeyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Called directly with an empty intent, Starter starts no service, so the start above
        // depends on the boot action.
        new Starter().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
