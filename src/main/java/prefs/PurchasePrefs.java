package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's in-app products and whether one of them is owned. Only billing's answers set it.
 */
public class PurchasePrefs {
    // Indexed like app_purchase_item_0 to _3; the purchase item buys the first.
    private static final String[] SKUS = {"remove_ads", "support_coffee", "support_lunch", "support_dinner"};

    private final SharedPreferences preferences;

    public PurchasePrefs(Context context) {
        this.preferences = context.getSharedPreferences("purchase", Context.MODE_PRIVATE);
    }

    public int skuCount() {
        return SKUS.length;
    }

    public String sku(int i) {
        return SKUS[i];
    }

    public boolean isAppSku(String sku) {
        for (String appSku : SKUS) {
            if (appSku.equals(sku)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPurchased() {
        return preferences.getBoolean("purchased", false);
    }

    public void setPurchased(boolean purchased) {
        preferences.edit().putBoolean("purchased", purchased).apply();
    }
}
