/*
 * Pairs one country name with its list of city names, and either may be null.
 */
package com.draleren.app.data.remote.dto

data class CountryDto(
    val country: String?,
    val cities: List<String>?
)
