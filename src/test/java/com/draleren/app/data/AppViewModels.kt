package com.draleren.app.data

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.draleren.app.MainActivity
import com.draleren.app.launched
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Launches the app's MainActivity and asks it for its Hilt view model [VM]. */
inline fun <reified VM : ViewModel> launchViewModel(): VM {
    lateinit var viewModel: VM
    // onActivity runs before launch returns, so viewModel is set by then. The scenario is recorded
    // for closeApp.
    ActivityScenario.launch(MainActivity::class.java).also { launched += it }.onActivity { viewModel = ViewModelProvider(it)[VM::class.java] }
    return viewModel
}

/** Runs the main looper, its clock moving on, until [done] holds (30 s at most). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        // Throws IllegalStateException after 30 s of wall-clock time.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        // The sleep gives background threads time. Moving the looper clock 100 ms lets delayed
        // posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
