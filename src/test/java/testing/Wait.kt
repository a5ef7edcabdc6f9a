package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: server answers arrive on other threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts MainActivity as the launcher does, and waits for its first tab (shown once the user's settings are in). */
fun startMain(intent: android.content.Intent? = null): com.app.tgtg.activities.main.MainActivity =
    org.robolectric.Robolectric.buildActivity(com.app.tgtg.activities.main.MainActivity::class.java, intent).setup().get()
        .also { main -> waitFor { main.navigator.screen != null } }
