/*
 * Tests the ad facade under Robolectric by writing an ad config as JSON into the "ConfigManager"
 * preferences and then driving preload and show calls through AdsSdk. setUp calls forgetAds before
 * building the activity, so each test gets fresh singletons that read the config it has just
 * stored. Most tests follow the same order: store the config, call getInstance, preload, idle the
 * main looper, show, and then count how often the after-ad action has run. One test reaches the
 * interstitial cache by reflection and plants a provider whose show fails.
 */
package com.elroren.note.iphone.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import ads.api.AdProvider
import ads.api.LoadListener
import ads.api.ShowListener
import app.ads.AdsSdk
import com.elroren.common.ads.admob.AdmobNative
import com.elroren.note.iphone.forgetAds
import com.elroren.common.ads.interf.nativetemplates.TemplateView
import com.elroren.common.data.AdConfigManager
import com.elroren.note.iphone.inote.R
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsSdkTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // forgetAds must run before any getInstance, so the facade and config holder are built
        // anew and read the config this test stores rather than an earlier test's.
        forgetAds()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes to the preferences file and key the config holder reads; commit is synchronous, so
     * the value is in place before the next getInstance.
     */
    private fun storeConfig(json: String) {
        activity.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE).edit().putString("ad_management", json).commit()
    }

    @Test
    fun waterfallPassesOverAFailingUnit() {
        // Two admob units: the first has an empty ad_unit and is the failing one, so the waterfall
        // has to pass over it to "b".
        storeConfig("""{"ads_config":{"enable":true},"ad_units":{"k":{"units":[
            {"ad_network":"admob","ad_unit":"","enable":true},
            {"ad_network":"admob","ad_unit":"b","enable":true}]}}}""")
        val ads = AdsSdk.getInstance(activity)
        ads.preloadInterstitial(activity, "k")
        idle()
        var runs = 0
        ads.showInterstitialAd(activity, "k") { runs++ }
        // Right after show, the action has not run because the ad from "b" is on screen; it runs
        // only once the looper is idled and the ad is done.
        assertEquals("the last unit's ad is showing", 0, runs)
        idle()
        assertEquals(1, runs)
        // The failed unit is dropped from the held config, leaving only "b".
        val units = AdConfigManager.getInstance(activity).adManagement.adUnitResponse["k"]!!.units
        assertEquals(listOf("b"), units.map { it.adUnit })
    }

    @Test
    fun startAppInterstitialRunsTheActionOnceItIsDismissed() {
        storeConfig("""{"ads_config":{"enable":true},"ad_units":{"k":{"units":[{"ad_network":"startio","ad_unit":"","enable":true}]}}}""")
        val ads = AdsSdk.getInstance(activity)
        ads.preloadInterstitial(activity, "k")
        idle()
        var runs = 0
        ads.showInterstitialAd(activity, "k") { runs++ }
        assertEquals("the ad is showing", 0, runs)
        idle()
        assertEquals(1, runs)
    }

    @Test
    fun anInterstitialThatFailsToShowMakesWayForAFreshOne() {
        storeConfig("""{"ads_config":{"enable":true},"ad_units":{"k":{"units":[{"ad_network":"admob","ad_unit":"b","enable":true}]}}}""")
        val ads = AdsSdk.getInstance(activity)
        // Reaches the private interstitialManager and its loadedInterstitials map to plant, under
        // "k", a cached provider whose show reports failure at once.
        val manager = AdsSdk::class.java.getDeclaredField("interstitialManager").apply { isAccessible = true }.get(ads)
        @Suppress("UNCHECKED_CAST")
        val cached = manager.javaClass.getDeclaredField("loadedInterstitials").apply { isAccessible = true }.get(manager) as MutableMap<String, AdProvider>
        cached["k"] = object : AdProvider {
            override fun load(activity: Activity, listener: LoadListener?) = this
            override fun show(activity: Activity, listener: ShowListener) = listener.onFailed("The ad has expired")
        }
        var runs = 0
        ads.showInterstitialAd(activity, "k") { runs++ }
        // A failed show still runs the action, synchronously, so runs is 1 without idling.
        assertEquals(1, runs)
        // The preload after the failure must load a new ad; the second show then puts it on
        // screen, so its action has not yet run and runs stays 1.
        ads.preloadInterstitial(activity, "k")
        idle()
        ads.showInterstitialAd(activity, "k") { runs++ }
        assertEquals("the fresh ad is showing", 1, runs)
    }

    @Test
    fun appLovinBannerIsReportedLoadedOnlyOnceTheSdkHasLoadedIt() {
        // A "max" unit: the loaded callback must not fire during preloadNative, only after idling,
        // once the SDK has loaded the banner.
        storeConfig("""{"ads_config":{"enable":true},"ad_units":{"k":{"units":[{"ad_network":"max","ad_unit":"m","enable":true}]}}}""")
        var loaded = 0
        AdsSdk.getInstance(activity).preloadNative(activity, "k") { loaded++ }
        assertEquals(0, loaded)
        idle()
        assertEquals(1, loaded)
    }

    @Test
    fun nativeAdShowsItsStarRating() {
        val view = TemplateView(activity, null).apply { onFinishInflate() }
        // An anonymous NativeAd reporting 4.0 stars; render must make the rating bar visible with
        // that value.
        AdmobNative("n").apply { nativeAd = object : NativeAd() { override fun getStarRating() = 4.0 } }.render(view)
        assertEquals(View.VISIBLE, view.ratingBar.visibility)
        assertEquals(4f, view.ratingBar.rating, 0f)
    }

    @Test
    fun nativeAdRendersIntoTemplateViewAndHidesWhenAdsAreOff() {
        // Screens inflate it from their layouts, which ends in onFinishInflate.
        val view = TemplateView(activity, null).apply { onFinishInflate() }
        val adView = view.findViewById<View>(R.id.native_ad_view)
        // Before any ad is shown, the ad container inside the template is hidden.
        assertEquals(View.GONE, adView.visibility)
        val ads = AdsSdk.getInstance(activity)
        ads.preloadNative(activity, "native_option_view")
        idle()
        // showCachedNative uses the ad preloaded under the same key; afterwards the template and
        // its ad view are visible and the shimmer placeholder is gone.
        ads.showCachedNative(activity, "native_option_view", view)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, adView.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.shimmer_container).visibility)

        // Ads are switched off by storing a new config, and refreshAdData makes the facade read it
        // again; showNativeAd must then hide the whole template.
        storeConfig("""{"ads_config":{"enable":false}}""")
        ads.refreshAdData(activity)
        ads.showNativeAd(activity, view, "native_setting_view")
        assertEquals(View.GONE, view.visibility)
    }
}
