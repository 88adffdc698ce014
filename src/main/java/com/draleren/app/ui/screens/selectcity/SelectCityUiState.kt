/*
 * City-selection screen state: query, listed cities, and loading and saved flags, all empty or
 * false by default.
 */
package com.draleren.app.ui.screens.selectcity

import com.draleren.app.data.domain.model.City

public data class SelectCityUiState(
  public val query: String = "",
  public val cities: List<City> = emptyList(),
  public val isLoading: Boolean = false,
  public val isSaved: Boolean = false,
)
