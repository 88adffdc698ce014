/*
 * Holds composable lambdas for the preferences screen: a title, a back-arrow icon, and a preview
 * that renders `PreferencesScreen` with fixed sample state and no-op callbacks. As private
 * top-level values, they are visible only within this file.
 */
package com.draleren.app.ui.screens.preferences

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draleren.app.R
import com.draleren.app.data.domain.model.Illustration
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.SalahImage
import com.draleren.app.data.domain.model.SalahReciter
import com.draleren.app.data.domain.model.Surah
import com.draleren.app.ui.design.typography.M
import com.draleren.app.ui.design.typography.Text

/**
 * The title is read through `stringResource`, so it follows the current locale and configuration.
 */
private val appPreferencesTitle: @Composable () -> Unit = {
    Text.Title.M(
        stringResource(id = R.string.app_preferences_title)
    )
}

/**
 * The arrow is drawn from a drawable resource through `painterResource`.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.arrow_back_24px),
        contentDescription = "Localized description"
    )
}

/**
 * The sample state marks exactly one illustration and one reciter as selected, and leaves
 * `selectedImageSet` null. Each `SalahReciter` gets its fourth argument as a positional null. The
 * Isha list holds six surahs while the other prayers hold one, so the preview shows both a long
 * and a short list. `onEvent` and `onNavigateBack` do nothing, so interactions in the preview have
 * no effect.
 */
private val preferencesScreenPreview: @Composable () -> Unit = {
    val state = PreferencesUiState(
        illustrations = listOf(
            SalahImage(
                imageSet = Illustration.MALE_WHITE,
                isSelected = false,
                icon = R.drawable.kiraet
            ),
            SalahImage(
                imageSet = Illustration.FEMALE_GREEN,
                isSelected = true,
                icon = R.drawable.f_kiraet
            ),
            SalahImage(
                imageSet = Illustration.MALE_GREEN,
                isSelected = false,
                icon = R.drawable.m_kiraet
            )
        ),
        reciters = listOf(
            SalahReciter(
                reciter = Reciter.ELVEDIN,
                isSelected = false,
                icon = R.raw.ihlas,
                null
            ),
            SalahReciter(
                reciter = Reciter.ISMAIL,
                isSelected = true,
                icon = R.raw.h_ihlas,
                null
            ),
            SalahReciter(
                reciter = Reciter.HALIMA,
                isSelected = false,
                icon = R.raw.ay_ihlas,
                null
            )
        ),
        selectedImageSet = null,
        fajrSurahs = listOf(Surah.IKHlAS),
        fajrPlayingReciter = emptyList(),
        dhuhrSurahs = listOf(Surah.IKHlAS),
        asrSurahs = listOf(Surah.IKHlAS),
        maghribSurahs = listOf(Surah.IKHlAS),
        ishaSurahs = listOf(Surah.FALAQ, Surah.IKHlAS, Surah.KAWTHAR, Surah.NASR, Surah.KAFIRUN, Surah.MASAD)
    )

    PreferencesScreen(
        uiState = state,
        onEvent = { },
        onNavigateBack = { }
    )
}
