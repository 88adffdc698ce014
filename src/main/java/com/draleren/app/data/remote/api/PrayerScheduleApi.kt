package com.draleren.app.data.remote.api

import com.draleren.app.data.remote.dto.PrayerScheduleDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for a whole year's calendar of one city.
 */
interface PrayerScheduleApi {

    /**
     * The year becomes a path segment resolved against the PrayerScheduleRetrofit base URL. City
     * and country are sent as query parameters.
     */
    @GET("{year}")
    suspend fun getPrayerSchedule(
        @Path("year") year: Int,
        @Query("city") city: String,
        @Query("country") country: String
    ): PrayerScheduleDto
}
