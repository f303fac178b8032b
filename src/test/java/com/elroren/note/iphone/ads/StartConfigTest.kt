/*
 * Starts MainActivity against a local HTTP server that plays the remote config endpoint, and
 * checks what the app does with the fetched JSON: it saves the config, shows the update prompt,
 * schedules a daily reminder alarm and shows app-open ads. setUp clears the ad singletons,
 * registers a "/config" handler that replies with the current answer, starts the server and points
 * AppConfig.Ads.CONFIG_URL at it. tearDown stops the server and clears the URL. Each test sets
 * answer before starting the activity, because the fetch begins during start. The result arrives
 * from another thread, so waitFor polls for it.
 */
package com.elroren.note.iphone.ads

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.ads.AdsSdk
import com.elroren.note.iphone.forgetAds
import com.elroren.common.data.AdConfigManager
import com.elroren.note.iphone.MainActivity
import com.sun.net.httpserver.HttpServer
import lib.ads.core.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StartConfigTest {
    /**
     * Port 0 lets the system pick a free port; the actual port is read back from server.address
     * when the URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** What the config server answers: a status and a body. */
    private var answer = 200 to ""

    @Before
    fun setUp() {
        forgetAds()
        server.createContext("/config") { exchange ->
            val body = answer.second.toByteArray()
            // A length of -1 tells HttpServer there is no body, so a 500 with an empty body goes
            // out with no content.
            exchange.sendResponseHeaders(answer.first, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppConfig.Ads.CONFIG_URL = "http://127.0.0.1:${server.address.port}/config"
    }

    @After
    fun tearDown() {
        server.stop(0)
        AppConfig.Ads.CONFIG_URL = ""
    }

    /**
     * A full config: ads on, one admob app_open unit, the given last_version, and a reminder at
     * 9:30 every 24 hours that reminder switches on or off.
     */
    private fun config(version: String, reminder: Boolean) = """{"ads_config":{"enable":true,"interval":30},
        "ad_units":{"app_open":{"units":[{"ad_network":"admob","ad_unit":"open","enable":true}]}},
        "app_version_config":{"last_version":"$version"},
        "notification_config":{"title":"Notes","content":"Write it down","hour":9,"minute":30,"interval_in_hour":24,"enable":$reminder}}"""

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms so that results posted from
     * background threads get delivered, then asserts the condition.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun startFetchesTheConfigSavesItAndPromptsForTheNewVersion() {
        // A last_version other than the installed one makes the start show the update prompt.
        answer = 200 to config("1.1", true)
        val activity = start().get()
        var prompt: DialogFragment? = null
        // The prompt is looked up again on each poll; the wait ends only when its dialog is
        // actually showing, not merely added.
        waitFor { prompt = activity.supportFragmentManager.findFragmentByTag("UpdateAppDialogFragment") as DialogFragment?; prompt?.dialog?.isShowing == true }
        assertEquals("1.1", AdConfigManager.getInstance(activity).adManagement.appVersionInfo.lastVersion)
    }

    @Test
    fun aFetchedConfigWithoutAdUnitsIsSavedToo() {
        // With no ads_config or ad_units, the config must still be saved; the prompt for 1.1
        // appearing shows that it was.
        answer = 200 to """{"app_version_config":{"last_version":"1.1"}}"""
        val activity = start().get()
        waitFor { activity.supportFragmentManager.findFragmentByTag("UpdateAppDialogFragment") != null }
    }

    @Test
    fun reminderFromTheFetchedConfigIsScheduledShownAndCancelled() {
        answer = 200 to config("1.0", true)
        val context = start().get()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        // Exactly one alarm, set for 9:30 local time and repeating every 24 hours, as
        // interval_in_hour gives.
        val alarm = alarms.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(9 to 30, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        assertEquals(24 * AlarmManager.INTERVAL_HOUR, alarm.intervalMs)

        // Firing the alarm's PendingIntent and idling must post one notification with the config's
        // title and content.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Notes", shadowOf(shown).contentTitle)
        assertEquals("Write it down", shadowOf(shown).contentText)

        // The same config with the reminder disabled: a second start must cancel the alarm.
        answer = 200 to config("1.0", false)
        start()
        waitFor { alarms.scheduledAlarms.isEmpty() }
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackButNotOverAnInterstitial() {
        // The config server fails: the start goes on with the bundled config and its app_open unit.
        answer = 500 to ""
        // A new process: none of the earlier tests' app-open observers. The manifest's provider,
        // which Robolectric leaves to the test, starts ProcessLifecycleOwner.
        val process = ProcessLifecycleOwner.get()
        ProcessLifecycleOwner::class.java.getDeclaredField("mRegistry").apply { isAccessible = true }.set(process, LifecycleRegistry(process))
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val app = start()
        // An interstitial on screen: the stand-in's show and dismiss come at once, so the flag is set here.
        val interstitials = AdsSdk::class.java.getDeclaredField("interstitialManager").apply { isAccessible = true }.get(AdsSdk.getInstance(app.get()))
        val showing = interstitials.javaClass.getDeclaredField("interstitialShowing").apply { isAccessible = true }
        // Counts Admob log lines that mark a full-screen ad as shown; each app-open ad display
        // adds one.
        fun shows() = ShadowLog.getLogsForTag("Admob").count { it.msg == "onAdShowedFullScreenContent " }
        // Sends the app to the background and back, idling one second each way; this process
        // lifecycle change is what triggers the app-open check.
        fun backAndForth() {
            app.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            app.restart().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Waits until the app-open ad has loaded, as logged, so that later returns have an ad to
        // show.
        waitFor { ShadowLog.getLogsForTag("THCommonSDK").any { it.msg == "fetchOpenAds: successful " } }
        assertEquals("none at the start", 0, shows())

        // With the interstitial flag set, coming back must not show the app-open ad.
        showing.set(interstitials, true)
        backAndForth()
        assertEquals(0, shows())

        // With the flag cleared, the next return shows it exactly once.
        showing.set(interstitials, false)
        backAndForth()
        assertEquals(1, shows())
    }
}
