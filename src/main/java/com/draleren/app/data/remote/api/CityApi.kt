/*
 * Declares a Retrofit GET on the relative path "countries" that returns the whole country and city
 * list as one CityDto.
 */
package com.draleren.app.data.remote.api

import com.draleren.app.data.remote.dto.CityDto
import retrofit2.http.GET

interface CityApi {

    @GET("countries")
    suspend fun getCities(): CityDto
}
