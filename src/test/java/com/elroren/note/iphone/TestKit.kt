package com.elroren.note.iphone

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.ads.AdsSdk
import com.elroren.common.data.AdConfigManager
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.model.NoteElement
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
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

/**
 * Hands [publish] lines whose mapping into [screen]'s list waits until the user has left the
 * screen by back; gives what the worker thread threw meanwhile.
 */
fun crashesOfAListMappedAfterLeaving(screen: Fragment, publish: (List<NoteElement>) -> Unit): List<Throwable> {
    val activity = screen.requireActivity() as ComponentActivity
    val gate = CountDownLatch(1)
    val mapped = CountDownLatch(1)
    val lines = object : AbstractList<NoteElement>() {
        override val size get() = 0.also { gate.await(); mapped.countDown() }
        override fun get(index: Int) = throw IndexOutOfBoundsException()
    }
    val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes += error }
    try {
        publish(lines)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("left") { screen.activity == null }
        gate.countDown()
        mapped.await()
        Thread.sleep(200)
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
    return crashes.toList()
}
