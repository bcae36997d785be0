/*
 * Keeps one ConfigProvider, built when the class loads, and returns that same object on every
 * call.
 */
package app.config;

/**
 * Holds the one ConfigProvider.
 */
final class ConfigProviderHolder {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    static ConfigProvider getInstance() {
        return INSTANCE;
    }
}
