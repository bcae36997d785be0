/*
 * Stand-in for the ad service's MobileAds, which no registry here serves: there is no ad
 * service to start, so initialize does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
