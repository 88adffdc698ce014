package com.draleren.app

import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.draleren.app.data.domain.model.Language
import kotlinx.coroutines.runBlocking

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Blocks the test thread until the stored language is read.
 */
fun storedLanguage(): Language = runBlocking { appContext.cacheRepository.getLanguage() }

/** The activities started by [launchApp], closed by [closeApp] after each test. */
val launched = mutableListOf<ActivityScenario<*>>()

/** Stores the language (NOT_DEFINED: a first run), then starts the launcher. */
fun launchApp(language: Language): ActivityScenario<MainActivity> {
    // Written before the launch, so MainActivity reads this language when it starts.
    runBlocking { appContext.cacheRepository.setLanguage(language) }
    // Recorded so that closeApp can close it after the test.
    return ActivityScenario.launch(MainActivity::class.java).also { launched += it }
}

/** A left-over activity keeps Compose busy in later tests. */
fun closeApp() {
    launched.forEach { it.close() }
    launched.clear()
}

/** Home's gear: the unlabelled button beside the greeting. */
fun ComposeTestRule.openSettings() {
    // If a second clickable node has the greeting as a sibling, onNode fails because the match is
    // ambiguous.
    onNode(hasClickAction() and hasAnySibling(hasText("Assalamu alaykum"))).performClick()
}

/** Scrolls Home to a tile and opens it. */
fun ComposeTestRule.openHomeTile(label: String) {
    // The first scrollable node is taken as Home's list. Scrolling first brings the tile into the
    // tree before the click.
    onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(label))
    onNodeWithText(label).performClick()
}

/**
 * Returns a Boolean rather than asserting, so it can be used as a waitFor condition.
 */
fun ComposeTestRule.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Waits, running the main looper, until the condition holds. */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) {
    // waitForIdle lets recomposition settle before each check. The wait fails after 10 s.
    waitForIdle()
    condition()
}
