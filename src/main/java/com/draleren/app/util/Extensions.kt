package com.draleren.app.util

import androidx.compose.ui.graphics.Color
import com.draleren.app.R
import com.draleren.app.data.domain.model.Language
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.Surah
import com.draleren.app.ui.design.theme.asrContainer
import com.draleren.app.ui.design.theme.dhuhrContainer
import com.draleren.app.ui.design.theme.fajrContainer
import com.draleren.app.ui.design.theme.ishaContainer
import com.draleren.app.ui.design.theme.maghribContainer
import com.draleren.app.ui.design.theme.onAsrContainer
import com.draleren.app.ui.design.theme.onDhuhrContainer
import com.draleren.app.ui.design.theme.onFajrContainer
import com.draleren.app.ui.design.theme.onIshaContainer
import com.draleren.app.ui.design.theme.onMaghribContainer
import com.draleren.app.ui.design.theme.asr
import com.draleren.app.ui.design.theme.dhuhr
import com.draleren.app.ui.design.theme.fajr
import com.draleren.app.ui.design.theme.isha
import com.draleren.app.ui.design.theme.maghrib
import com.draleren.app.ui.screens.home.ContentType

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Matching is exact and case-sensitive, so "de" or "En" fall through to NOT_DEFINED, as does any
 * unknown code.
 */
fun String.toLanguage(): Language = when (this) {
    "DE" -> Language.DE
    "BA" -> Language.BA
    "EN" -> Language.EN
    else -> Language.NOT_DEFINED
}

/** User-facing language labels */
fun Language.toDisplayName(): String = when (this) {
    Language.DE -> "Deutsch"
    Language.BA -> "Bosanski"
    Language.EN -> "English"
    // NOT_DEFINED has no label and yields an empty string, so callers showing this text get a
    // blank entry.
    Language.NOT_DEFINED -> ""
}

/**
 * Get the title resource ID for a salah
 */
fun Salah.getTitle(): Int = when (this) {
    Salah.FAJR -> R.string.app_salah_specific_salah0
    Salah.DHUHR -> R.string.app_salah_specific_salah1
    Salah.ASR -> R.string.app_salah_specific_salah2
    Salah.MAGHRIB -> R.string.app_salah_specific_salah3
    Salah.ISHA -> R.string.app_salah_specific_salah4
}

/**
 * Get the numeric index for a salah
 */
fun Salah.getNumber(): Int = when (this) {
    // Indices match the suffix of the title resources in getTitle, FAJR 0 through ISHA 4.
    Salah.FAJR -> 0
    Salah.DHUHR -> 1
    Salah.ASR -> 2
    Salah.MAGHRIB -> 3
    Salah.ISHA -> 4
}

/**
 * Get the drawable resource for a salah background
 */
fun Salah.getBackground(): Int = when (this) {
    Salah.FAJR -> R.drawable.fajr_background
    Salah.DHUHR -> R.drawable.dhuhr_background
    Salah.ASR -> R.drawable.asr_background
    Salah.MAGHRIB -> R.drawable.maghrib_background
    Salah.ISHA -> R.drawable.isha_background
}

/**
 * Maps a 1-based rekat position to its string resource; 0, negatives and anything above 4 return
 * the empty string resource instead of failing.
 */
fun Int.getRekah(): Int = when (this) {
    1 -> R.string.first_rekat
    2 -> R.string.second_rekat
    3 -> R.string.third_rekat
    4 -> R.string.fourth_rekat
    else -> {
        R.string.empty_string
    }
}

fun Reciter.getReciterName(): String {
    when (this) {
        Reciter.HALIMA -> return "Halima"
        Reciter.ELVEDIN -> return "Elvedin"
        Reciter.ISMAIL -> return "Ismail"
    }
}

fun Surah.getSurahName() : Int {
    when (this) {

        Surah.FALAQ -> return R.string.felek_title
        Surah.IKHlAS -> return R.string.ihlas_title
        Surah.KAWTHAR -> return R.string.kevser_title
        Surah.NASR -> return R.string.nasr_title
        Surah.MASAD -> return R.string.masad_title
        Surah.KAFIRUN -> return R.string.kafirun_title
        Surah.NAS -> return R.string.nas_title

    }
}

/**
 * Returns the part of the string before the first space, or an empty string if null
 */
fun String?.extractTime(): String = this?.split(" ")?.first() ?: ""

/**
 * Get the next salah string resource ID for this content type
 */
fun ContentType.getNextSalah(): Int = when (this) {
    ContentType.FAJR_SUNRISE -> R.string.app_salah_specific_sunrise
    ContentType.SUNRISE_DHUHR -> Salah.DHUHR.getTitle()
    ContentType.DHUHR_ASR -> Salah.ASR.getTitle()
    ContentType.ASR_MAGHRIB -> Salah.MAGHRIB.getTitle()
    ContentType.MAGHRIB_ISHA -> Salah.ISHA.getTitle()
    // Both night periods point ahead to Fajr, so ISHA_MIDNIGHT and MIDNIGHT_FAJR show the same
    // next salah.
    ContentType.ISHA_MIDNIGHT -> Salah.FAJR.getTitle()
    ContentType.MIDNIGHT_FAJR -> Salah.FAJR.getTitle()
}

/**
 * Get the current period time string resource ID for this content type
 */
fun ContentType.getCurrentDayTime(): Int = when (this) {
    ContentType.FAJR_SUNRISE -> Salah.FAJR.getTitle()
    // Between sunrise and Dhuhr no salah is current, so the sunrise label stands in; MIDNIGHT_FAJR
    // likewise uses the midnight label.
    ContentType.SUNRISE_DHUHR -> R.string.app_salah_specific_sunrise
    ContentType.DHUHR_ASR -> Salah.DHUHR.getTitle()
    ContentType.ASR_MAGHRIB -> Salah.ASR.getTitle()
    ContentType.MAGHRIB_ISHA -> Salah.MAGHRIB.getTitle()
    ContentType.ISHA_MIDNIGHT -> Salah.ISHA.getTitle()
    ContentType.MIDNIGHT_FAJR -> R.string.app_salah_specific_midnight
}

/**
 * Get the background color for this content type
 */
fun ContentType.getBackground(): Color = when (this) {
    // Sunrise to Dhuhr shares Dhuhr's colours and midnight to Fajr shares Isha's, so the seven
    // periods use only five palettes; getOnBackground and getSalahColor must keep the same pairing
    // so text stays readable on its container.
    ContentType.FAJR_SUNRISE -> fajrContainer
    ContentType.SUNRISE_DHUHR -> dhuhrContainer
    ContentType.DHUHR_ASR -> dhuhrContainer
    ContentType.ASR_MAGHRIB -> asrContainer
    ContentType.MAGHRIB_ISHA -> maghribContainer
    ContentType.ISHA_MIDNIGHT -> ishaContainer
    ContentType.MIDNIGHT_FAJR -> ishaContainer
}

fun ContentType.getOnBackground(): Color = when (this) {
    ContentType.FAJR_SUNRISE -> onFajrContainer
    ContentType.SUNRISE_DHUHR -> onDhuhrContainer
    ContentType.DHUHR_ASR -> onDhuhrContainer
    ContentType.ASR_MAGHRIB -> onAsrContainer
    ContentType.MAGHRIB_ISHA -> onMaghribContainer
    ContentType.ISHA_MIDNIGHT -> onIshaContainer
    ContentType.MIDNIGHT_FAJR -> onIshaContainer
}

/**
 * Get the salah-specific color for this content type
 */
fun ContentType.getSalahColor(): Color = when (this) {
    ContentType.FAJR_SUNRISE -> fajr
    ContentType.SUNRISE_DHUHR -> dhuhr
    ContentType.DHUHR_ASR -> dhuhr
    ContentType.ASR_MAGHRIB -> asr
    ContentType.MAGHRIB_ISHA -> maghrib
    ContentType.ISHA_MIDNIGHT -> isha
    ContentType.MIDNIGHT_FAJR -> isha
}

/**
 * Get the icon resource ID for this content type
 */
fun ContentType.getIcon(): Int = when (this) {
    ContentType.FAJR_SUNRISE -> R.drawable.water_lux_24px
    ContentType.SUNRISE_DHUHR -> R.drawable.wb_sunny_24px
    ContentType.DHUHR_ASR -> R.drawable.wb_sunny_24px
    ContentType.ASR_MAGHRIB -> R.drawable.partly_cloudy_day_24px
    ContentType.MAGHRIB_ISHA -> R.drawable.wb_twilight_24px
    ContentType.ISHA_MIDNIGHT -> R.drawable.dark_mode_24px
    ContentType.MIDNIGHT_FAJR -> R.drawable.dark_mode_24px
}

/** Property forms of the getters above, as the home screen reads them; the JVM names keep them apart from the getters. */
@get:JvmName("background") val ContentType.background get() = getBackground()
@get:JvmName("onBackground") val ContentType.onBackground get() = getOnBackground()
@get:JvmName("salahColor") val ContentType.salahColor get() = getSalahColor()
@get:JvmName("icon") val ContentType.icon get() = getIcon()
@get:JvmName("nextSalah") val ContentType.nextSalah get() = getNextSalah()

fun Float?.toEuroString() : String {
    // A null receiver formats as zero, giving "0,00 €" in the German locale; div(1) leaves the
    // value unchanged.
    val number = this?.div(1) ?: 0.0  // Use 0.0 if the number is null
    // Locale.GERMANY fixes the comma as decimal separator and puts the symbol after the amount,
    // e.g. 12.5f becomes "12,50 €" whatever the device locale.
    return NumberFormat.getCurrencyInstance(Locale.GERMANY).apply {
        currency = Currency.getInstance("EUR")
    }.format(number)
}

/**
 * Converts a country code to its corresponding flag emoji.
 * The conversion is done by mapping each character to its corresponding regional indicator
 * symbol, which is a Unicode emoji. Each regional indicator symbol represents one letter
 * of a 2-letter country code, and when two are combined, they display as a country's flag.
 *
 * @return A string consisting of emojis representing the country's flag. If the code
 * has more or less than 2 characters, the result may not be accurate.
 */
fun String.countryCodeToEmoji() =
    uppercase()
        .map { 0x1F1E6 - 'A'.code + it.code }
        .map { Character.toChars(it) }
        .joinToString("") { String(it) }
