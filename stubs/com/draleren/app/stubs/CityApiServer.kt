// Stand-in for the city API (ApiConstants.CITY_BASE_URL): replacement server answering
// GET countries with the countries and cities of cities.json.
package com.draleren.app.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

internal class CityApiServer(private val countries: List<StubCountry>) : HttpHandler {

    override fun handle(exchange: HttpExchange) = exchange.answer(
        200,
        mapOf(
            "error" to false,
            "msg" to "countries and cities retrieved",
            "data" to countries.map { country ->
                mapOf("country" to country.country, "cities" to country.cities.map { it.name })
            }
        )
    )
}
