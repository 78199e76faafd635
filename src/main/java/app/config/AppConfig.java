/*
 * Holds fixed settings as compile-time constants: the web pages for membership, the user protocol
 * and the privacy policy, the debug flag, the application id, the build type, flavor and channel,
 * and the version name and code.
 */
package app.config;

/**
 * 应用配置类
 */
public final class AppConfig {
    public static final String MEMBER_URL = "http://translator-app.example/web/translate/member.html";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jng.wzyyhz";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "huawei";
    public static final String VERSION_NAME = "1.0.1";
    public static final int VERSION_CODE = 1;
    public static final String CHANNEL = "huawei";
    public static final String PROTOCOL_URL = "http://translator-app.example/web/translate/protocol.html";
    public static final String PRIVACY_URL = "http://translator-app.example/web/translate/privacy.html";
}
