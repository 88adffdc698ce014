/*
 * Serves cities from the local DAO and fills it from the remote API on the first read that finds
 * it empty, while searches query only the local table. Both calls wrap their work in safeApiCall,
 * so any exception comes back as Result.Error.
 */
package com.draleren.app.data.repository

import com.draleren.app.data.domain.model.City
import com.draleren.app.data.domain.repository.CityRepository
import com.draleren.app.data.local.CityDao
import com.draleren.app.data.mapper.toDomainModel
import com.draleren.app.data.remote.api.CityApi
import com.draleren.app.data.remote.network.Result
import com.draleren.app.data.remote.network.safeApiCall

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CityRepositoryImpl @Inject constructor(
    private val cityApi: CityApi,
    private val cityDao: CityDao,
) : CityRepository {

    /**
     * Reads the cached cities; only when the table is empty are they fetched and stored first.
     */
    override suspend fun getCities(): Result<List<City>> = safeApiCall {
        // An empty table causes one fetch and insert; a second read then returns the stored rows
        // instead of the raw API result.
        cityDao.getInitialCities().ifEmpty {
            cityDao.insertCities(cityApi.getCities().toDomainModel())
            cityDao.getInitialCities()
        }
    }

    override suspend fun searchCities(query: String): Result<List<City>> = safeApiCall {
        cityDao.searchCities(query)
    }
}
