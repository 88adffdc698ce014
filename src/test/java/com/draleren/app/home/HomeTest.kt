/*
 * Drives Home through a city pick and checks the prayer card's countdown and the carousel's times
 * by counting the text nodes that match a pattern. The steps run in order: open the city chooser,
 * pick Mostar, check the countdown, then scroll the carousel to index 2 before counting times.
 */
package com.draleren.app.home

import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.selectcity.launchHome
import com.draleren.app.selectcity.pickCity
import com.draleren.app.shows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts every node with at least one Text entry that matches the whole pattern. A node
     * without Text gives null, and == true turns that into false. The Regex is built again for
     * each entry.
     */
    private fun texts(pattern: String) = compose.onAllNodes(SemanticsMatcher(pattern) { node ->
        node.config.getOrNull(Text)?.any { Regex(pattern).matches(it.text) } == true
    }).fetchSemanticsNodes().size

    @Test
    fun homeShowsThePickedCitysNextPrayerCountdownAndTheCarouselTimes() {
        launchHome().use {
            compose.onNodeWithText("Choose city").performClick()
            compose.pickCity("Mostar")
            assertEquals(true, compose.shows("starts in"))
            // The countdown on the prayer card, then the times of the carousel's visible prayers.
            assertEquals(1, texts("\\d\\dh \\d\\dm"))
            // Targets the one node that offers scroll-to-index; onNode fails if more than one
            // matches.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
            assertEquals(true, texts("\\d\\d:\\d\\d") > 0)
        }
    }
}
