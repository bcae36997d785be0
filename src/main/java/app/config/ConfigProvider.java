/*
 * Factory whose create call returns a new ConfigValues each time; getInstance returns the holder's
 * instance.
 */
package app.config;

import app.factory.InstanceFactory;

public final class ConfigProvider implements InstanceFactory {
    public static ConfigProvider getInstance() {
        return ConfigProviderHolder.getInstance();
    }

    @Override
    public final Object create() {
        return new ConfigValues();
    }
}
