// Stand-in for the city API and the prayer-times API: starts both replacement servers on loopback
// and points the app's base URLs (system properties) at them.
package com.draleren.app.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object ReplacementServers {
    private var started = false

    /** Starts both servers once on free loopback ports and sets city.base.url and prayer.schedule.base.url. */
    @Synchronized
    fun start() {
        if (started) return
        val countries = ReplacementServers::class.java.getResourceAsStream("cities.json")!!.reader().use {
            Gson().fromJson(it, Array<StubCountry>::class.java).toList()
        }
        val cityPort = serve("/api/v0.1/countries", CityApiServer(countries))
        val prayerPort = serve("/v1/calendarByCity/", PrayerTimesApiServer(countries))
        System.setProperty("city.base.url", "http://127.0.0.1:$cityPort/api/v0.1/")
        System.setProperty("prayer.schedule.base.url", "http://127.0.0.1:$prayerPort/v1/calendarByCity/")
        started = true
    }

    private fun serve(path: String, handler: HttpHandler): Int {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext(path, handler)
        // The server's dispatcher thread takes the daemon flag of the thread that starts it.
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
        return server.address.port
    }
}

/** One country of cities.json. */
internal class StubCountry(val country: String, val cities: List<StubCity>)

/** One city of cities.json: where it lies and its time zone id. */
internal class StubCity(val name: String, val latitude: Double, val longitude: Double, val timezone: String)

/** Writes [body] as JSON with the given HTTP status. */
internal fun HttpExchange.answer(status: Int, body: Any) {
    val bytes = Gson().toJson(body).toByteArray()
    responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
