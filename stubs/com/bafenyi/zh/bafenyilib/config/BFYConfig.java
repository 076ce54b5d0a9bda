// Stands in for the maker's SDK settings (com.bafenyi.zh.bafenyilib.config.BFYConfig).
// A plain stand-in written from its callers: every value comes from the one settings file
// /bfy_config.properties on the class path (src/main/resources/bfy_config.properties).
package com.bafenyi.zh.bafenyilib.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class BFYConfig {

    /** The loaded settings; a test may set a value here. */
    public static Properties params = load();

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = BFYConfig.class.getResourceAsStream("/bfy_config.properties");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("bfy_config.properties", e);
        }
        return properties;
    }

    /** The newest version code on offer; empty means the app's own, so no update. */
    public static String getUpdateVersion() {
        String version = params.getProperty("updateVersion", "");
        return version.isEmpty() ? getAppVersionCode() : version;
    }

    public static String getAppVersionCode() {
        return params.getProperty("appVersionCode", "1");
    }

    public static String getAdServer() {
        return params.getProperty("adServer", "");
    }

    public static String getStaticticalAppid() {
        return params.getProperty("statisticalAppId", "");
    }

    public static String getStatisticalAppSecret() {
        return params.getProperty("statisticalAppSecret", "");
    }

    public static boolean getTenseCity() {
        return Boolean.parseBoolean(params.getProperty("tenseCity", "false"));
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        return params.getProperty(key, defaultValue);
    }
}
