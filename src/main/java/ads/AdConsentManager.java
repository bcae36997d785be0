/*
 * Combines the purchase flag and the stored consent answers in AdsDb into one AdStatus, checked in
 * a fixed order. The setters write the region and personalization answers straight through to
 * AdsDb.
 */
package ads;

import android.content.Context;

/**
 * Decides whether ads may be shown, from the purchase and the user's consent.
 */
public class AdConsentManager {
    private final AdsDb adsDb;

    public AdConsentManager(Context context) {
        this.adsDb = new AdsDb(context);
    }

    public void setInEeaOrUnknown(boolean inEeaOrUnknown) {
        adsDb.setInEeaOrUnknown(inEeaOrUnknown);
    }

    public void setPersonalized(boolean personalized) {
        adsDb.setPersonalizedAds(personalized);
    }

    public AdStatus adStatus() {
        if (!adsDb.isAdsEnabled()) {
            return AdStatus.NOT_NEED;
        }
        // The region flag reads true until it is set, so a user who never answered gets WARNING.
        // Storing either personalization answer clears it.
        if (adsDb.isInEeaOrUnknown() && !adsDb.hasPersonalizedAdsChoice()) {
            return AdStatus.WARNING;
        }
        return AdStatus.SHOW;
    }
}
