/*
 * Holds composable lambdas for the home screen as vals of a single object, so each lambda is built
 * once and the same instance is passed wherever it is used. Slot content such as the title,
 * settings icon and button labels reads its text from string resources. Two preview lambdas call
 * HomeScreen with fixed HomeUiState values and no-op callbacks.
 */
package com.draleren.app.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.ui.design.typography.L
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

@Suppress("NonSkippableComposable")
internal object ComposableSingletonsHomeScreen {
  val title: @Composable () -> Unit =  @Composable {
Text.Title.M(text = stringResource(R.string.app_home_greeting))  }

  val settingsIcon: @Composable () -> Unit =  @Composable {
Icon(painter = painterResource(R.drawable.settings_filled_24px), contentDescription =
      "Localized description")  }

  /**
   * The RowScope receiver lets these label lambdas be passed as content for Row-based slots. Both
   * banner labels use onPrimaryContainer so they share one text color.
   */
  val bannerCancelLabel: @Composable RowScope.() -> Unit =  @Composable {
Text.Label.L(text =
      stringResource(R.string.home_payment_banner_button_cancel), color =
      MaterialTheme.colorScheme.onPrimaryContainer)  }

  val bannerConfirmLabel: @Composable RowScope.() -> Unit =  @Composable {
Text.Label.L(text =
      stringResource(R.string.home_payment_banner_button_confirm), color =
      MaterialTheme.colorScheme.onPrimaryContainer)  }

  /**
   * Uses onPrimary rather than onPrimaryContainer, so this label is colored for a different
   * background than the banner labels.
   */
  val selectCityButtonLabel: @Composable RowScope.() -> Unit =  @Composable {
Text.Label.L(text =
      stringResource(R.string.app_home_prayer_times_empty_holder_button), color =
      MaterialTheme.colorScheme.onPrimary)  }

  /**
   * The empty onLocationSelect lets PrayerTimeInitial render without any selection handler.
   */
  val prayerTimeInitialPreview: @Composable () -> Unit =  @Composable {
PrayerTimeInitial(onLocationSelect = {})  }

  val homeScreenPreview: @Composable () -> Unit =  @Composable {
// Fills every PrayerTime field and passes a no-op for each callback, so the screen renders with a
// populated prayer time and nothing happens on interaction.
HomeScreen(uiState = HomeUiState(prayerTime = PrayerTime(city = "Stockholm", day = "31. November 2024", hijriDate = "7. Ramadan - 1445 AH", salah = Salah.ISHA, time = "-02:40:28", contentType = ContentType.MIDNIGHT_FAJR)), onQuotePrevious = {  }, onQuoteNext = {  }, onCalculateNamazLocation = {  }, onPrayerTimePrevious = {  }, onPrayerTimeNext = {  }, onPaymentConfirm = {  }, onPaymentCancel = {  }, onHighlight = {  }, onLocationSelect = {}, onAppSettingsOpen = {  }, onEvent = {  })  }

  val homeScreenLoadingPreview: @Composable () -> Unit =  @Composable {
// Sets prayerTime to null and isLoading to true, so HomeScreen gets the loading state with no
// prayer time data.
HomeScreen(uiState = HomeUiState(prayerTime = null, isLoading = true), onQuotePrevious = {  },
      onQuoteNext = {  }, onCalculateNamazLocation = {  },
      onPrayerTimePrevious = {  }, onPrayerTimeNext = {  }, onPaymentConfirm = {  },
      onPaymentCancel = {  }, onHighlight = {  }, onLocationSelect = {},
      onAppSettingsOpen = {  }, onEvent = {  })  }
}
