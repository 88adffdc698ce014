/*
 * Flattens the nested city DTO into one City per city name, each tagged with its group's country.
 */
package com.draleren.app.data.mapper

import com.draleren.app.data.domain.model.City
import com.draleren.app.data.remote.dto.CityDto

fun CityDto.toDomainModel(): List<City> {
    val cities = mutableListOf<City>()

    // A null data list or cities list skips that level, and a group without a country adds
    // nothing, so the result may be empty.
    this.data?.forEach { cityDataDto ->
        cityDataDto.cities?.forEach { cityName ->
            cityDataDto.country?.let { countryName ->
                cities.add(
                    City(
                        country = countryName,
                        city = cityName
                    )
                )
            }
        }
    }

    return cities
}
