/*
 * Tests the city list across two SelectCity view models. The second view model must get exactly
 * the same rows as the first. A query must then narrow that list to one match.
 */
package com.draleren.app.data

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.closeApp
import com.draleren.app.stubs.ReplacementServers
import com.draleren.app.ui.screens.selectcity.SelectCityEvent
import com.draleren.app.ui.screens.selectcity.SelectCityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CityListTest {
    @After
    fun close() = closeApp()

    @Test
    fun cityListIsFetchedOnceCachedAndSearched() {
        // The servers are started before the first view model exists, since that view model begins
        // loading on creation.
        ReplacementServers.start()
        val first = launchViewModel<SelectCityViewModel>()
        waitUntil { first.state.cities.isNotEmpty() }
        // A second screen reads the same rows back: fetched and stored again, they would repeat
        // with new ids.
        val second = launchViewModel<SelectCityViewModel>()
        waitUntil { second.state.cities.isNotEmpty() }
        // Equal lists, ids included, show the second screen read the stored rows back.
        assertEquals(first.state.cities, second.state.cities)

        // With the prefix "Tuz", only Tuzla is expected to remain in the list.
        second.onEvent(SelectCityEvent.OnQueryChanged("Tuz"))
        waitUntil { second.state.cities.size == 1 }
        assertEquals("Tuzla", second.state.cities.single().city)
    }
}
