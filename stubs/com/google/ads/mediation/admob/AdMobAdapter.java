/*
 * Stand-in for the ad service's adapter class, which no registry here serves: it only names the
 * network whose extras an AdRequest carries.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
