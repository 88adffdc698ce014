/*
 * Bundles a city, a date string, a Hijri date string, one salah, its time and a content type into
 * one immutable value with structural equality.
 */
package com.draleren.app.ui.screens.home

import com.draleren.app.data.domain.model.Salah

data class PrayerTime(
    val city: String,
    val date: String,
    val hijriDate: String,
    val salah: Salah,
    val time: String,
    val contentType: ContentType,
)
