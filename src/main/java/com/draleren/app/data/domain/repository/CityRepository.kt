/*
 * Gives the full city list or a query-filtered list, each wrapped in Result rather than returned
 * bare.
 */
package com.draleren.app.data.domain.repository

import com.draleren.app.data.domain.model.City
import com.draleren.app.data.remote.network.Result

interface CityRepository {
    suspend fun getCities(): Result<List<City>>

    suspend fun searchCities(query: String): Result<List<City>>
}
