package com.draleren.app.selectcity

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.shows
import com.draleren.app.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SelectCityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPickedCityReturnsToTheScreenItCameFromWithItsTimes() {
        launchHome().use {
            compose.onNodeWithText("Choose city").performClick()
            compose.pickCity("Tuzla")
            compose.onNodeWithText("Tuzla").performClick()
            compose.waitFor { compose.shows("Prayer times") }
            // The top bar's buttons: back, then change city.
            compose.onAllNodes(hasClickAction())[1].performClick()
            compose.pickCity("Berlin")
            compose.waitFor { compose.shows("Prayer times") && compose.shows("Berlin") }
            compose.onAllNodes(hasClickAction())[0].performClick()
            compose.waitFor { compose.shows("Assalamu alaykum") && compose.shows("Berlin") }
        }
    }

    @Test
    fun aSearchThatMatchesNothingShowsNoCityAndClearingItBringsAllBack() {
        launchHome().use {
            compose.onNodeWithText("Choose city").performClick()
            compose.waitFor { compose.shows("Sarajevo") }
            compose.search("zzz")
            compose.waitFor { compose.onAllNodes(cityRows).fetchSemanticsNodes().isEmpty() }
            compose.search("")
            compose.waitFor { compose.shows("Sarajevo") && compose.shows("Tuzla") }
        }
    }
}
