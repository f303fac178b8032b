package com.elroren.note.iphone

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdsSdk
import com.elroren.common.data.AdConfigManager
import com.elroren.note.iphone.data.local.NotesDatabase
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

// Helpers shared by the tests that drive the app.

/** Every text shown under [view], depth first. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The database is one instance per process: the next getDatabase opens a new one, seeded afresh. */
fun forgetDatabase() = NotesDatabase::class.java.getDeclaredField("db").run {
    isAccessible = true
    set(null, null)
}

/** The ad facade and the config holder are process singletons: the next getInstance makes new ones. */
fun forgetAds() {
    for (singleton in listOf(AdsSdk::class.java, AdConfigManager::class.java)) {
        singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

/** Database and Rx work run on other threads: idles the main looper until [done], for at most 10 s. */
fun idleUntil(what: Any?, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    assertTrue(what.toString(), done())
}

/** Room refuses the main thread. */
@Suppress("UNCHECKED_CAST")
fun <T> io(call: () -> T): T {
    var result: T? = null
    thread { result = call() }.join()
    return result as T
}
