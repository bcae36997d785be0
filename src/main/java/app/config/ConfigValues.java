/*
 * Stores configuration values in a map guarded by the instance lock, putting the defaults in
 * before a read whenever the initialized flag is unset.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigValues {
    private final Map values = new HashMap<>();
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    // The requested key is ignored; only the asset-only flag is looked up.
    public final synchronized boolean isAssetOnlyUpdates(String key) {
        Object obj;
        if (!this.initialized.get()) {
            setDefaults();
        }
        obj = this.values.get("assetOnlyUpdates");
        // A missing or non-Boolean entry reads as false.
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }

        return false;
    }

    private final synchronized void setDefaults() {
        this.values.put("assetOnlyUpdates", Boolean.valueOf(false));
    }
}
