package com.draleren.app.learnrecitation

import android.media.MediaPlayer
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.data.domain.model.Language
import com.draleren.app.closeApp
import com.draleren.app.launchApp
import com.draleren.app.openHomeTile
import com.draleren.app.shows
import com.draleren.app.waitFor
import org.junit.Before
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaPlayer

private const val TUTORIAL = "Listen to each verse and repeat it."

@RunWith(AndroidJUnit4::class)
class LearnRecitationTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun close() = closeApp()
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun openRecitations() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        launchApp(Language.EN)
        rule.openHomeTile("Recitation")
    }

    @Test
    fun twoRecitationsOpenAndPlayAVerse() {
        listOf("Al-Fatiha" to "Al-hamdu lillahi rabbil-alamin", "Al-Kawthar" to "Inna atainakal-kawthar")
            .forEach { (title, verse) ->
                rule.onNodeWithText(title).performClick()
                rule.waitFor { rule.shows(verse) }
                rule.onNodeWithText(verse).performClick()
                rule.waitFor { players.lastOrNull()?.isPlaying == true }
                rule.onNodeWithContentDescription("Localized description").performClick()
            }
    }

    @Test
    fun theDismissedTutorialStaysClosed() {
        rule.onNodeWithText("Al-Fatiha").performClick()
        rule.onNode(hasClickAction() and hasAnySibling(hasText(TUTORIAL)) and !hasText("", substring = true)).performClick()
        rule.waitFor { !rule.shows(TUTORIAL) }
        rule.onNodeWithContentDescription("Localized description").performClick()
        rule.onNodeWithText("Al-Kawthar").performClick()
        rule.waitFor { rule.shows("Inna atainakal-kawthar") }
        rule.onNodeWithText(TUTORIAL).assertDoesNotExist()
    }
}
