/*
 * One prayer row: its ContentType period, time text, and drawable resource id.
 */
package com.draleren.app.ui.screens.prayertimes

import androidx.annotation.DrawableRes
import com.draleren.app.ui.screens.home.ContentType

data class PrayerTime(
    val timeOfDay: ContentType,
    val salahTime: String,
    @DrawableRes val icon: Int
)
