/*
 * Receives the outcome of a show: a failure message, the ad appearing, or its dismissal.
 */
package ads.api;

public interface ShowListener {
    void onFailed(String error);

    void onShown();

    void onDismissed();
}
