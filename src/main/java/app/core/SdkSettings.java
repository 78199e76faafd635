package app.core;

/**
 * Where tids come from: the tid server's address, from the setting coin.tid.server (such as
 * http://127.0.0.1:8092); unset, there is none and no tid is fetched.
 */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public String getServerUrl() {
        return System.getProperty("coin.tid.server");
    }
}
