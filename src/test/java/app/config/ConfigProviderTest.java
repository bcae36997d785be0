/*
 * Checks that getInstance returns one shared provider, that each create call builds a distinct
 * ConfigValues, and that asset-only updates are reported off for any key.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ConfigProviderTest {
    @Test
    public void eachCreateGivesNewValuesWithAssetOnlyUpdatesOff() {
        ConfigProvider provider = ConfigProvider.getInstance();
        assertSame(provider, ConfigProvider.getInstance());
        ConfigValues values = (ConfigValues) provider.create();
        assertNotSame(values, provider.create());
        assertFalse(values.isAssetOnlyUpdates("any"));
    }
}
