/*
 * Receives the outcome of AdProvider.load, either the loaded provider or an error message.
 */
package ads.api;

public interface LoadListener {
    void onLoaded(AdProvider interstitial);

    void onFailed(String error);
}
