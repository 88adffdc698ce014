/*
 * Reads, searches and bulk-inserts City rows.
 */
package com.draleren.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.draleren.app.data.domain.model.City

@Dao
interface CityDao {
    @Query("SELECT * FROM City LIMIT 500")
    suspend fun getInitialCities(): List<City>

    /**
     * Matches the query anywhere in city_name, capped at 500 rows; an empty query matches every
     * row.
     */
    @Query("SELECT * FROM City WHERE city_name LIKE '%' || :searchQuery || '%' LIMIT 500")
    suspend fun searchCities(searchQuery: String): List<City>

    @Insert
    suspend fun insertCities(cities: List<City>)
}
