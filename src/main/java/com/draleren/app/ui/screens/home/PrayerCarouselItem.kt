/*
 * Holds one salah's icon, label resource and optional displayed time.
 */
package com.draleren.app.ui.screens.home

import androidx.annotation.StringRes
import com.draleren.app.data.domain.model.Salah

data class PrayerCarouselItem(
    val prayer: Salah,
    val icon: Int,

    @StringRes
    val label: Int,

    var salahTime: String? = null,
)
