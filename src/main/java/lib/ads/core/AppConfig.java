package lib.ads.core;

/**
 * Where the ad config comes from.
 */
public class AppConfig {

    public static class Ads {
        /** The bundled config, an asset path. */
        public static final String ADS_ASSET = "ads_config.json";
        /** The remote config, used when remote config names none. */
        public static String CONFIG_URL = "";
        /** When set, a fetched config is replaced by the bundled one. */
        public static boolean localConfig;

        public static boolean useLocalConfig() {
            return localConfig;
        }
    }
}
