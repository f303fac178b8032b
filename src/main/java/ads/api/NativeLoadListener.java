/*
 * Receives the outcome of NativeAdProvider.load, either the loaded provider or an error message.
 */
package ads.api;

public interface NativeLoadListener {
    void onLoaded(NativeAdProvider provider);

    void onFailed(String error);
}
