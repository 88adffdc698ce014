/*
 * Opens the recitation screen from Home in English and checks four things: recitations open,
 * tapping a verse starts a MediaPlayer, playback comes back after the activity is recreated and
 * stops on a second tap, and a closed tutorial banner does not return for another recitation.
 * Robolectric's shadow MediaPlayer is set up before launch, so each player created is recorded in
 * players and every source reports a one-second duration. closeApp runs after each test.
 */
package com.draleren.app.learnrecitation

import android.media.MediaPlayer
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.closeApp
import com.draleren.app.launched
import com.draleren.app.launchApp
import com.draleren.app.openHomeTile
import com.draleren.app.shows
import com.draleren.app.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Banner text, used both to find the banner's close button and to check that the banner is gone.
 */
private const val TUTORIAL = "Listen to each verse and repeat it."
private const val VERSE = "Al-hamdu lillahi rabbil-alamin"

@RunWith(AndroidJUnit4::class)
class LearnRecitationTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun close() = closeApp()
    /**
     * Filled by the create listener in openRecitations in creation order, so last() is the newest
     * player. JUnit builds a new instance for each test, so the list starts empty every time.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun openRecitations() {
        // The provider and listener are set before launchApp, so players made during launch are
        // captured too.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        launchApp(Language.EN)
        rule.openHomeTile("Recitation")
    }

    @Test
    fun twoRecitationsOpenAndPlayAVerse() {
        listOf("Al-Fatiha" to VERSE, "Al-Kawthar" to "Inna atainakal-kawthar")
            .forEach { (title, verse) ->
                rule.onNodeWithText(title).performClick()
                rule.waitFor { rule.shows(verse) }
                rule.onNodeWithText(verse).performClick()
                // Waits on the newest player; lastOrNull covers the moment before any player
                // exists.
                rule.waitFor { players.lastOrNull()?.isPlaying == true }
                rule.onNodeWithContentDescription("Localized description").performClick()
            }
    }

    @Test
    fun aPartPlayingWhenTheScreenIsRecreatedStartsAgainThenStops() {
        rule.onNodeWithText("Al-Fatiha").performClick()
        rule.waitFor { rule.shows(VERSE) }
        rule.onNodeWithText(VERSE).performClick()
        rule.waitFor { players.lastOrNull()?.isPlaying == true }
        launched.last().recreate()
        // After recreate the verse is tapped again and the newest player must play. One more tap
        // must leave that player not playing.
        rule.onNodeWithText(VERSE).performClick()
        rule.waitFor { players.last().isPlaying }
        rule.onNodeWithText(VERSE).performClick()
        rule.waitForIdle()
        assertFalse(players.last().isPlaying)
    }

    /**
     * NATIVE graphics lets drawToBitmap render real pixels under Robolectric, which the colour
     * check below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDismissedTutorialStaysClosed() {
        rule.onNodeWithText("Al-Fatiha").performClick()
        val close = rule.onNode(hasClickAction() and hasAnySibling(hasText(TUTORIAL)) and !hasText("", substring = true))
        // The close button draws its icon: more than the banner's one colour.
        val bounds = close.fetchSemanticsNode().boundsInWindow
        launched.last().onActivity { activity ->
            val screen = activity.window.decorView.drawToBitmap()
            // Reads the pixel at each whole x from left up to, but not including, right, along the
            // button's vertical centre.
            val colours = (bounds.left.toInt() until bounds.right.toInt()).map { screen.getPixel(it, bounds.center.y.toInt()) }
            assertTrue(colours.toSet().size > 1)
        }
        close.performClick()
        rule.waitFor { !rule.shows(TUTORIAL) }
        rule.onNodeWithContentDescription("Localized description").performClick()
        // Opens a second recitation after going back; the tutorial banner must not exist there.
        rule.onNodeWithText("Al-Kawthar").performClick()
        rule.waitFor { rule.shows("Inna atainakal-kawthar") }
        rule.onNodeWithText(TUTORIAL).assertDoesNotExist()
    }
}
