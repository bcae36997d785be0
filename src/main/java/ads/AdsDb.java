package ads;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PurchasePrefs;

/**
 * The user's choices about ads. No ads are shown once the app is purchased.
 */
public class AdsDb {
    private final Context context;
    private final SharedPreferences preferences;

    public AdsDb(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public boolean isAdsEnabled() {
        return !new PurchasePrefs(context).isPurchased();
    }

    /**
     * True once the user has chosen between personalized and non-personalized ads.
     */
    public boolean hasPersonalizedAdsChoice() {
        return preferences.contains("personalized_ads");
    }

    public boolean isPersonalizedAds() {
        return preferences.getBoolean("personalized_ads", false);
    }

    public void setPersonalizedAds(boolean personalized) {
        preferences.edit().putBoolean("personalized_ads", personalized).apply();
    }

    public boolean isInEeaOrUnknown() {
        return preferences.getBoolean("in_eea_or_unknown", true);
    }

    public void setInEeaOrUnknown(boolean inEeaOrUnknown) {
        preferences.edit().putBoolean("in_eea_or_unknown", inEeaOrUnknown).apply();
    }
}
