/*
 * Broadcast receiver that turns screen-on and screen-off broadcasts into calls on a listener
 * supplied at construction.
 */
package com.velterix.musickeys.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public interface ScreenStateListener {
        void onScreenOn();
        void onScreenOff();
    }
    private final ScreenStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Broadcasts without an action, a receiver built with a null listener, and any other
        // action are all ignored.
        if (action != null && listener != null) {
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                listener.onScreenOff();
            }
            else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                listener.onScreenOn();
            }
        }
    }

    public ScreenStateReceiver(ScreenStateListener listener) {
        super();
        this.listener = listener;
    }
}
