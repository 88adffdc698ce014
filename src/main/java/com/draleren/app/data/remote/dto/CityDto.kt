/*
 * Wraps the countries response as an error flag, a message and a CountryDto list, all of which may
 * be null.
 */
package com.draleren.app.data.remote.dto

data class CityDto(
    val error: Boolean?,
    val msg: String?,
    val data: List<CountryDto>?
)
