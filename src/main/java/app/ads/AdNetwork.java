/*
 * Names the ad networks an ad unit can be served by, each bound to the key the ad configuration
 * uses, and maps a key back to its network ignoring case.
 */
package app.ads;

public enum AdNetwork {
    ADMOB("admob"),
    MOPUB("mopub"),
    STARTIO("startio"),
    AD_MANAGER("adx"),
    MAX("max");

    private final String key;

    AdNetwork(String key) {
        this.key = key;
    }

    /**
     * Both sides are lowercased, so "AdMob" gives ADMOB and "ADX" gives AD_MANAGER; a null or
     * unmatched key gives null.
     */
    public static AdNetwork fromKey(String key) {
        if (key == null) return null;
        for (AdNetwork adNetwork : AdNetwork.values()) {
            if (adNetwork.getKey().toLowerCase().equals(key.toLowerCase())) {
                return adNetwork;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }
}
