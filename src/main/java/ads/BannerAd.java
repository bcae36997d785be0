/*
 * Wraps one AdView built with a fixed ad unit and size. The owner places view() in its layout,
 * calls load() to request an ad, and passes its pause, resume and destroy calls on to the view.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The banner at the foot of the main screen.
 */
public class BannerAd {
    private final Activity activity;
    private final AdView adView;

    public BannerAd(Activity activity, String adUnitId, AdSize adSize) {
        this.activity = activity;
        this.adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
    }

    public View view() {
        return adView;
    }

    public void load() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The choice is read again on every load. When it is false or was never stored, the npa
        // extra asks AdMob for non-personalized ads.
        if (!new AdsDb(activity).isPersonalizedAds()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adView.loadAd(builder.build());
    }

    public void pause() {
        adView.pause();
    }

    public void resume() {
        adView.resume();
    }

    public void destroy() {
        adView.destroy();
    }
}
