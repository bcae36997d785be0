/*
 * Broadcast receiver that starts VolumeKeyService for any broadcast carrying an action, using a
 * foreground-service start on Android 8.0 and later.
 */
package com.velterix.musickeys.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public final class Starter extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, final Intent intent) {
        Log.d("Starter", "onReceive");
        if (intent.getAction() == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A foreground start obliges the service to call startForeground promptly, which
                // VolumeKeyService does in onStartCommand; a failed start is only printed.
                context.startForegroundService(new Intent(context, VolumeKeyService.class));
            } else {
                context.startService(new Intent(context, VolumeKeyService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
