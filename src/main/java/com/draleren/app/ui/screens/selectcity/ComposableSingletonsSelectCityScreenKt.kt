package com.draleren.app.ui.screens.selectcity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.data.domain.model.City
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.Text

/**
 * Holds the screen's fixed composable lambdas as vals, so each lambda is created once and the same
 * instance is passed on every recomposition. The preview shows four identical sample cities with
 * isLoading true and isSaved false, so search results and the loading indicator appear together.
 */
internal object ComposableSingletonsSelectCityScreenKt {
  // Placeholder text of the city search field
  internal val searchPlaceholder: @Composable () -> Unit = {
    Text.Body.L(
      stringResource(R.string.app_search_city_title),
      color = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }

  // Back navigation icon of the top bar
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.arrow_back_24px),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
  }

  // Preview content with sample search results in loading state
  internal val selectCityScreenPreview: @Composable () -> Unit = {
    val modifier: Modifier = Modifier.fillMaxSize()
    val selectCityUiState: SelectCityUiState = SelectCityUiState(
      query = "",
      cities = listOf(
        City(1L, "BiH", "Sarajevo"),
        City(1L, "BiH", "Sarajevo"),
        City(1L, "BiH", "Sarajevo"),
        City(1L, "BiH", "Sarajevo")
      ),
      isLoading = true,
      isSaved = false
    )
    SelectCityScreen(modifier, {}, {}, {}, selectCityUiState)
  }
}
