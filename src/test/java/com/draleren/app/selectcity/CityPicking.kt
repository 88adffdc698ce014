package com.draleren.app.selectcity

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.draleren.app.MainActivity
import com.draleren.app.PrayerApplication
import com.draleren.app.cacheRepository
import com.draleren.app.data.domain.model.Language
import com.draleren.app.shows
import com.draleren.app.stubs.ReplacementServers
import com.draleren.app.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Starts the app on Home: replacement servers running, English stored. */
fun launchHome(): ActivityScenario<MainActivity> {
    // The servers run before launch, so the app's first requests reach them.
    ReplacementServers.start()
    runBlocking { ApplicationProvider.getApplicationContext<PrayerApplication>().cacheRepository.setLanguage(Language.EN) }
    return ActivityScenario.launch(MainActivity::class.java)
}

/** Types into the search field and lets the search's 300 ms debounce pass. */
fun ComposeTestRule.search(query: String) {
    onNode(hasSetTextAction()).performTextReplacement(query)
    // 400 ms outlasts the 300 ms debounce, so the filtered list is in place.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
}

/** The rows of the city list: clickable texts other than the search field. */
val cityRows = hasClickAction() and hasText("", substring = true) and !hasSetTextAction()

/** On Select city: searches the city, picks the one row left and waits for the screen below. */
fun ComposeTestRule.pickCity(city: String) {
    // More than one row means the full list has loaded before it is filtered.
    waitFor { onAllNodes(cityRows).fetchSemanticsNodes().size > 1 }
    // A prefix is searched, such as "Sarajev" for "Sarajevo", and must still narrow the list to
    // one row.
    search(city.dropLast(1))
    waitFor { onAllNodes(cityRows).fetchSemanticsNodes().size == 1 }
    onNode(cityRows).performClick()
    // The search field is gone once the picker has closed; the city must then show on the screen
    // below.
    waitFor { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && shows(city) }
}
