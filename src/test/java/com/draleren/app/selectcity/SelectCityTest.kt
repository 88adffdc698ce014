/*
 * Robolectric UI tests of the Select city screen, run through the whole app. Each test starts it
 * with launchHome, which brings up the replacement city and prayer-times servers. The first two
 * tests use the shared helpers pickCity and search against the replacement city list. The third
 * points city.base.url at a free but closed loopback port before launch and checks the error. It
 * then opens a server on that port that relays the replacement server's countries answer, and
 * retries. System properties are process-wide, so that test puts city.base.url back in its finally
 * block.
 */
package com.draleren.app.selectcity

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.shows
import com.draleren.app.stubs.ReplacementServers
import com.draleren.app.waitFor
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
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
            // Once pickCity returns, the screen below shows Tuzla, and tapping that name is what
            // leads to Prayer times.
            compose.pickCity("Tuzla")
            compose.onNodeWithText("Tuzla").performClick()
            compose.waitFor { compose.shows("Prayer times") }
            // The top bar's buttons: back, then change city.
            compose.onAllNodes(hasClickAction())[1].performClick()
            compose.pickCity("Berlin")
            compose.waitFor { compose.shows("Prayer times") && compose.shows("Berlin") }
            // Index 0 is the top bar's back button, so this goes back to Home, which must now name
            // Berlin as well.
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

    @Test
    fun anUnreachableCityApiShowsTheErrorAndRetryListsTheCities() {
        ReplacementServers.start()
        val cityApi = System.getProperty("city.base.url")
        val loopback = InetAddress.getLoopbackAddress()
        // Binding to port 0 gets a free port from the system. Closing the socket at once leaves
        // that port free with nothing listening, so the app's first request cannot connect.
        val port = ServerSocket(0, 0, loopback).use { it.localPort }
        System.setProperty("city.base.url", "http://127.0.0.1:$port/api/v0.1/")
        // The server back on that port: it relays to the running replacement server.
        val server = HttpServer.create()
        // Every path under this context answers with the replacement server's countries body,
        // fetched through the saved cityApi URL, so the retried request gets the same cities.
        server.createContext("/") { exchange ->
            val body = URL(cityApi + "countries").readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        try {
            launchHome().use {
                compose.onNodeWithText("Choose city").performClick()
                compose.waitFor { compose.shows("Retry") }
                // The error shown must contain the port, so it came from the newly set base URL.
                compose.onNodeWithText("$port", substring = true).assertExists()
                // HttpServer.create() made the server unbound, and it is bound only after the
                // error is shown, so the port starts listening just in time for the retry.
                server.bind(InetSocketAddress(loopback, port), 0)
                server.start()
                compose.onNodeWithText("Retry").performClick()
                compose.waitFor { compose.shows("Sarajevo") && compose.shows("Tuzla") }
            }
        } finally {
            server.stop(0)
            // ReplacementServers.start sets the URL only once per process, so the relay URL must
            // be replaced here or later tests would keep it.
            System.setProperty("city.base.url", cityApi)
        }
    }
}
