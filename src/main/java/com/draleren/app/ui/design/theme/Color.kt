/*
 * Defines the app's fixed palette as opaque Compose `Color` constants, each built from a 32-bit
 * ARGB literal whose leading `FF` byte sets alpha to fully opaque. Six parallel sets cover the
 * same Material-style roles: light and dark, each at standard, medium and high contrast. Each set
 * repeats the same role order, from primary down to `surfaceContainerHighest`. After the six sets
 * come single-valued extra roles: success, warning, and five name-keyed groups. Many values recur
 * across roles and sets, so editing one literal often means editing its twins too. Everything is
 * `internal`, visible only inside this module.
 */
package com.draleren.app.ui.design.theme

import androidx.compose.ui.graphics.Color

/**
 * Start of the standard light set. `0xFF715C0C` is also `inversePrimaryDark`, so a change here
 * should be mirrored there.
 */
internal val primaryLight = Color(0xFF715C0C)

internal val onPrimaryLight = Color(0xFFFFFFFF)

/**
 * Light containers reappear as dark on-containers: this value equals `onPrimaryContainerDark`. The
 * same holds for `secondaryContainerLight`/`onSecondaryContainerDark`,
 * `tertiaryContainerLight`/`onTertiaryContainerDark` and
 * `errorContainerLight`/`onErrorContainerDark`.
 */
internal val primaryContainerLight = Color(0xFFFEE086)

internal val onPrimaryContainerLight = Color(0xFF231B00)

internal val secondaryLight = Color(0xFF506528)

internal val onSecondaryLight = Color(0xFFFFFFFF)

internal val secondaryContainerLight = Color(0xFFD2EC9F)

internal val onSecondaryContainerLight = Color(0xFF131F00)

internal val tertiaryLight = Color(0xFF116B57)

internal val onTertiaryLight = Color(0xFFFFFFFF)

internal val tertiaryContainerLight = Color(0xFFA2F2D8)

internal val onTertiaryContainerLight = Color(0xFF002018)

internal val errorLight = Color(0xFFBA1A1A)

internal val onErrorLight = Color(0xFFFFFFFF)

internal val errorContainerLight = Color(0xFFFFDAD6)

internal val onErrorContainerLight = Color(0xFF410002)

/**
 * Background and surface are separate literals here (`FFF8F0` vs `F7F9FF`), so changing one role
 * leaves the other untouched. This background pair is copied unchanged into the medium and high
 * light sets.
 */
internal val backgroundLight = Color(0xFFFFF8F0)

internal val onBackgroundLight = Color(0xFF1E1B13)

/**
 * Same value as `surfaceBrightLight`, and both repeat in every light set.
 */
internal val surfaceLight = Color(0xFFF7F9FF)

internal val onSurfaceLight = Color(0xFF181C20)

internal val surfaceVariantLight = Color(0xFFEBE2CF)

/**
 * `0xFF4B4639` is reused by the dark set as `surfaceVariantDark` and `outlineVariantDark`.
 * Likewise `outlineVariantLight` below equals `onSurfaceVariantDark`.
 */
internal val onSurfaceVariantLight = Color(0xFF4B4639)

internal val outlineLight = Color(0xFF7D7767)

internal val outlineVariantLight = Color(0xFFCEC6B4)

/**
 * Scrim is `0xFF000000` in all six sets; only its name changes.
 */
internal val scrimLight = Color(0xFF000000)

/**
 * Swapped with the dark set: `inverseSurfaceLight` equals `inverseOnSurfaceDark` (`2D3135`).
 */
internal val inverseSurfaceLight = Color(0xFF2D3135)

internal val inverseOnSurfaceLight = Color(0xFFEEF1F6)

/**
 * Equals `primaryDark`, and the medium light set keeps the same value.
 */
internal val inversePrimaryLight = Color(0xFFE1C46D)

internal val surfaceDimLight = Color(0xFFD7DADF)

internal val surfaceBrightLight = Color(0xFFF7F9FF)

/**
 * The light container ladder darkens one step at a time. Lowest is `FFFFFF`, then each channel
 * drops by 6, 6 and 5: `F1F4F9`, `EBEEF3`, `E5E8ED`, `E0E3E8`. Highest (`E0E3E8`) also serves as
 * `onSurfaceDark` and `inverseSurfaceDark`.
 */
internal val surfaceContainerLowestLight = Color(0xFFFFFFFF)

internal val surfaceContainerLowLight = Color(0xFFF1F4F9)

internal val surfaceContainerLight = Color(0xFFEBEEF3)

internal val surfaceContainerHighLight = Color(0xFFE5E8ED)

internal val surfaceContainerHighestLight = Color(0xFFE0E3E8)

/**
 * The medium light set differs from standard only in the accent and error roles,
 * `onSurfaceVariant`, `outline` and `outlineVariant`. Every other value is copied from the
 * standard set. Each base accent here becomes the matching container one level up: `524100`,
 * `35490D`, `004C3D` and `8C0009` reappear as the high-contrast containers.
 */
internal val primaryLightMediumContrast = Color(0xFF524100)

/**
 * In both the medium and high light sets, all eight on-colors for the accent and error roles and
 * their containers are `FFFFFF`.
 */
internal val onPrimaryLightMediumContrast = Color(0xFFFFFFFF)

internal val primaryContainerLightMediumContrast = Color(0xFF897224)

internal val onPrimaryContainerLightMediumContrast = Color(0xFFFFFFFF)

internal val secondaryLightMediumContrast = Color(0xFF35490D)

internal val onSecondaryLightMediumContrast = Color(0xFFFFFFFF)

internal val secondaryContainerLightMediumContrast = Color(0xFF667C3C)

internal val onSecondaryContainerLightMediumContrast = Color(0xFFFFFFFF)

internal val tertiaryLightMediumContrast = Color(0xFF004C3D)

internal val onTertiaryLightMediumContrast = Color(0xFFFFFFFF)

internal val tertiaryContainerLightMediumContrast = Color(0xFF31826C)

internal val onTertiaryContainerLightMediumContrast = Color(0xFFFFFFFF)

internal val errorLightMediumContrast = Color(0xFF8C0009)

internal val onErrorLightMediumContrast = Color(0xFFFFFFFF)

internal val errorContainerLightMediumContrast = Color(0xFFDA342E)

internal val onErrorContainerLightMediumContrast = Color(0xFFFFFFFF)

internal val backgroundLightMediumContrast = Color(0xFFFFF8F0)

internal val onBackgroundLightMediumContrast = Color(0xFF1E1B13)

internal val surfaceLightMediumContrast = Color(0xFFF7F9FF)

internal val onSurfaceLightMediumContrast = Color(0xFF181C20)

internal val surfaceVariantLightMediumContrast = Color(0xFFEBE2CF)

/**
 * `0xFF474235` is reused as both `outline` and `outlineVariant` in the high light set.
 */
internal val onSurfaceVariantLightMediumContrast = Color(0xFF474235)

internal val outlineLightMediumContrast = Color(0xFF645F50)

internal val outlineVariantLightMediumContrast = Color(0xFF817A6B)

internal val scrimLightMediumContrast = Color(0xFF000000)

internal val inverseSurfaceLightMediumContrast = Color(0xFF2D3135)

internal val inverseOnSurfaceLightMediumContrast = Color(0xFFEEF1F6)

internal val inversePrimaryLightMediumContrast = Color(0xFFE1C46D)

internal val surfaceDimLightMediumContrast = Color(0xFFD7DADF)

internal val surfaceBrightLightMediumContrast = Color(0xFFF7F9FF)

internal val surfaceContainerLowestLightMediumContrast = Color(0xFFFFFFFF)

internal val surfaceContainerLowLightMediumContrast = Color(0xFFF1F4F9)

internal val surfaceContainerLightMediumContrast = Color(0xFFEBEEF3)

internal val surfaceContainerHighLightMediumContrast = Color(0xFFE5E8ED)

internal val surfaceContainerHighestLightMediumContrast = Color(0xFFE0E3E8)

/**
 * The high light set keeps the standard surfaces and ladder. It pushes `onSurface` to pure black
 * and `inverseOnSurface` to pure white.
 */
internal val primaryLightHighContrast = Color(0xFF2B2100)

internal val onPrimaryLightHighContrast = Color(0xFFFFFFFF)

internal val primaryContainerLightHighContrast = Color(0xFF524100)

internal val onPrimaryContainerLightHighContrast = Color(0xFFFFFFFF)

internal val secondaryLightHighContrast = Color(0xFF192600)

internal val onSecondaryLightHighContrast = Color(0xFFFFFFFF)

internal val secondaryContainerLightHighContrast = Color(0xFF35490D)

internal val onSecondaryContainerLightHighContrast = Color(0xFFFFFFFF)

internal val tertiaryLightHighContrast = Color(0xFF00281F)

internal val onTertiaryLightHighContrast = Color(0xFFFFFFFF)

internal val tertiaryContainerLightHighContrast = Color(0xFF004C3D)

internal val onTertiaryContainerLightHighContrast = Color(0xFFFFFFFF)

internal val errorLightHighContrast = Color(0xFF4E0002)

internal val onErrorLightHighContrast = Color(0xFFFFFFFF)

internal val errorContainerLightHighContrast = Color(0xFF8C0009)

internal val onErrorContainerLightHighContrast = Color(0xFFFFFFFF)

internal val backgroundLightHighContrast = Color(0xFFFFF8F0)

internal val onBackgroundLightHighContrast = Color(0xFF1E1B13)

internal val surfaceLightHighContrast = Color(0xFFF7F9FF)

internal val onSurfaceLightHighContrast = Color(0xFF000000)

internal val surfaceVariantLightHighContrast = Color(0xFFEBE2CF)

internal val onSurfaceVariantLightHighContrast = Color(0xFF282418)

/**
 * Outline and its variant share one literal at this level, so they render identically under this
 * set.
 */
internal val outlineLightHighContrast = Color(0xFF474235)

internal val outlineVariantLightHighContrast = Color(0xFF474235)

internal val scrimLightHighContrast = Color(0xFF000000)

internal val inverseSurfaceLightHighContrast = Color(0xFF2D3135)

internal val inverseOnSurfaceLightHighContrast = Color(0xFFFFFFFF)

/**
 * The only light set where inversePrimary moves off `E1C46D`.
 */
internal val inversePrimaryLightHighContrast = Color(0xFFFFEBB4)

internal val surfaceDimLightHighContrast = Color(0xFFD7DADF)

internal val surfaceBrightLightHighContrast = Color(0xFFF7F9FF)

internal val surfaceContainerLowestLightHighContrast = Color(0xFFFFFFFF)

internal val surfaceContainerLowLightHighContrast = Color(0xFFF1F4F9)

internal val surfaceContainerLightHighContrast = Color(0xFFEBEEF3)

internal val surfaceContainerHighLightHighContrast = Color(0xFFE5E8ED)

internal val surfaceContainerHighestLightHighContrast = Color(0xFFE0E3E8)

/**
 * Start of the standard dark set. Accents are light literals and their on-colors dark, the reverse
 * of the light set.
 */
internal val primaryDark = Color(0xFFE1C46D)

internal val onPrimaryDark = Color(0xFF3C2F00)

internal val primaryContainerDark = Color(0xFF564500)

internal val onPrimaryContainerDark = Color(0xFFFEE086)

internal val secondaryDark = Color(0xFFB6D085)

internal val onSecondaryDark = Color(0xFF243600)

internal val secondaryContainerDark = Color(0xFF394D11)

internal val onSecondaryContainerDark = Color(0xFFD2EC9F)

internal val tertiaryDark = Color(0xFF87D6BD)

internal val onTertiaryDark = Color(0xFF00382C)

internal val tertiaryContainerDark = Color(0xFF005140)

internal val onTertiaryContainerDark = Color(0xFFA2F2D8)

internal val errorDark = Color(0xFFFFB4AB)

internal val onErrorDark = Color(0xFF690005)

internal val errorContainerDark = Color(0xFF93000A)

internal val onErrorContainerDark = Color(0xFFFFDAD6)

/**
 * The dark background pair is identical across all three dark sets.
 */
internal val backgroundDark = Color(0xFF16130B)

internal val onBackgroundDark = Color(0xFFE9E2D4)

/**
 * `surfaceDimDark` uses this same `101417`. `surfaceBrightDark` is `363A3E` and repeats unchanged
 * in each dark set.
 */
internal val surfaceDark = Color(0xFF101417)

internal val onSurfaceDark = Color(0xFFE0E3E8)

internal val surfaceVariantDark = Color(0xFF4B4639)

internal val onSurfaceVariantDark = Color(0xFFCEC6B4)

internal val outlineDark = Color(0xFF979080)

internal val outlineVariantDark = Color(0xFF4B4639)

internal val scrimDark = Color(0xFF000000)

internal val inverseSurfaceDark = Color(0xFFE0E3E8)

internal val inverseOnSurfaceDark = Color(0xFF2D3135)

internal val inversePrimaryDark = Color(0xFF715C0C)

internal val surfaceDimDark = Color(0xFF101417)

internal val surfaceBrightDark = Color(0xFF363A3E)

/**
 * The dark ladder rises in value from Lowest to Highest: `0B0F12`, `181C20`, `1C2024`, `262A2E`,
 * `313539`. Low also equals `onSurfaceLight`.
 */
internal val surfaceContainerLowestDark = Color(0xFF0B0F12)

internal val surfaceContainerLowDark = Color(0xFF181C20)

internal val surfaceContainerDark = Color(0xFF1C2024)

internal val surfaceContainerHighDark = Color(0xFF262A2E)

internal val surfaceContainerHighestDark = Color(0xFF313539)

/**
 * Same shift as the light sets: `E5C971`, `BAD489`, `8BDAC1` and `FFBAB1` become the high dark
 * containers.
 */
internal val primaryDarkMediumContrast = Color(0xFFE5C971)

internal val onPrimaryDarkMediumContrast = Color(0xFF1D1500)

internal val primaryContainerDarkMediumContrast = Color(0xFFA88F3D)

/**
 * In the medium dark set every on-container is pure black. The on-base colors stay tinted
 * near-blacks such as `1D1500`.
 */
internal val onPrimaryContainerDarkMediumContrast = Color(0xFF000000)

internal val secondaryDarkMediumContrast = Color(0xFFBAD489)

internal val onSecondaryDarkMediumContrast = Color(0xFF0F1900)

internal val secondaryContainerDarkMediumContrast = Color(0xFF819955)

internal val onSecondaryContainerDarkMediumContrast = Color(0xFF000000)

internal val tertiaryDarkMediumContrast = Color(0xFF8BDAC1)

internal val onTertiaryDarkMediumContrast = Color(0xFF001B14)

internal val tertiaryContainerDarkMediumContrast = Color(0xFF509F88)

internal val onTertiaryContainerDarkMediumContrast = Color(0xFF000000)

internal val errorDarkMediumContrast = Color(0xFFFFBAB1)

internal val onErrorDarkMediumContrast = Color(0xFF370001)

internal val errorContainerDarkMediumContrast = Color(0xFFFF5449)

internal val onErrorContainerDarkMediumContrast = Color(0xFF000000)

internal val backgroundDarkMediumContrast = Color(0xFF16130B)

internal val onBackgroundDarkMediumContrast = Color(0xFFE9E2D4)

internal val surfaceDarkMediumContrast = Color(0xFF101417)

internal val onSurfaceDarkMediumContrast = Color(0xFFF9FBFF)

internal val surfaceVariantDarkMediumContrast = Color(0xFF4B4639)

internal val onSurfaceVariantDarkMediumContrast = Color(0xFFD2CAB8)

internal val outlineDarkMediumContrast = Color(0xFFAAA292)

internal val outlineVariantDarkMediumContrast = Color(0xFF898373)

internal val scrimDarkMediumContrast = Color(0xFF000000)

internal val inverseSurfaceDarkMediumContrast = Color(0xFFE0E3E8)

/**
 * Equals `surfaceContainerHighDark`.
 */
internal val inverseOnSurfaceDarkMediumContrast = Color(0xFF262A2E)

internal val inversePrimaryDarkMediumContrast = Color(0xFF584600)

internal val surfaceDimDarkMediumContrast = Color(0xFF101417)

internal val surfaceBrightDarkMediumContrast = Color(0xFF363A3E)

internal val surfaceContainerLowestDarkMediumContrast = Color(0xFF0B0F12)

internal val surfaceContainerLowDarkMediumContrast = Color(0xFF181C20)

internal val surfaceContainerDarkMediumContrast = Color(0xFF1C2024)

internal val surfaceContainerHighDarkMediumContrast = Color(0xFF262A2E)

internal val surfaceContainerHighestDarkMediumContrast = Color(0xFF313539)

/**
 * In the high dark set all eight accent and error on-colors are `000000`, while `onSurface` is
 * `FFFFFF`.
 */
internal val primaryDarkHighContrast = Color(0xFFFFFAF6)

internal val onPrimaryDarkHighContrast = Color(0xFF000000)

internal val primaryContainerDarkHighContrast = Color(0xFFE5C971)

internal val onPrimaryContainerDarkHighContrast = Color(0xFF000000)

internal val secondaryDarkHighContrast = Color(0xFFF5FFDB)

internal val onSecondaryDarkHighContrast = Color(0xFF000000)

internal val secondaryContainerDarkHighContrast = Color(0xFFBAD489)

internal val onSecondaryContainerDarkHighContrast = Color(0xFF000000)

internal val tertiaryDarkHighContrast = Color(0xFFECFFF6)

internal val onTertiaryDarkHighContrast = Color(0xFF000000)

internal val tertiaryContainerDarkHighContrast = Color(0xFF8BDAC1)

internal val onTertiaryContainerDarkHighContrast = Color(0xFF000000)

internal val errorDarkHighContrast = Color(0xFFFFF9F9)

internal val onErrorDarkHighContrast = Color(0xFF000000)

internal val errorContainerDarkHighContrast = Color(0xFFFFBAB1)

internal val onErrorContainerDarkHighContrast = Color(0xFF000000)

internal val backgroundDarkHighContrast = Color(0xFF16130B)

internal val onBackgroundDarkHighContrast = Color(0xFFE9E2D4)

internal val surfaceDarkHighContrast = Color(0xFF101417)

internal val onSurfaceDarkHighContrast = Color(0xFFFFFFFF)

internal val surfaceVariantDarkHighContrast = Color(0xFF4B4639)

/**
 * Same literal as `primaryDarkHighContrast`.
 */
internal val onSurfaceVariantDarkHighContrast = Color(0xFFFFFAF6)

/**
 * Both outlines take `D2CAB8`, which is `onSurfaceVariantDarkMediumContrast`.
 */
internal val outlineDarkHighContrast = Color(0xFFD2CAB8)

internal val outlineVariantDarkHighContrast = Color(0xFFD2CAB8)

internal val scrimDarkHighContrast = Color(0xFF000000)

internal val inverseSurfaceDarkHighContrast = Color(0xFFE0E3E8)

internal val inverseOnSurfaceDarkHighContrast = Color(0xFF000000)

internal val inversePrimaryDarkHighContrast = Color(0xFF342900)

internal val surfaceDimDarkHighContrast = Color(0xFF101417)

internal val surfaceBrightDarkHighContrast = Color(0xFF363A3E)

internal val surfaceContainerLowestDarkHighContrast = Color(0xFF0B0F12)

internal val surfaceContainerLowDarkHighContrast = Color(0xFF181C20)

internal val surfaceContainerDarkHighContrast = Color(0xFF1C2024)

internal val surfaceContainerHighDarkHighContrast = Color(0xFF262A2E)

internal val surfaceContainerHighestDarkHighContrast = Color(0xFF313539)

/**
 * Extra roles carry no light, dark or contrast suffix, and this file gives each exactly one value.
 * Each group follows the base, on, container, on-container order: light base, dark on-color, dark
 * container, light on-container, as in the dark sets above.
 */
internal val success = Color(0xFFA7D394)

/**
 * Stands alone, outside the success quartet that surrounds it.
 */
internal val greenText = Color(0xFF2ECC71)

internal val onSuccess = Color(0xFF13380A)

internal val successContainer = Color(0xFF2A4F1F)

internal val onSuccessContainer = Color(0xFFC2EFAE)

internal val warning = Color(0xFFF7BC70)

internal val onWarning = Color(0xFF462A00)

internal val warningContainer = Color(0xFF643F00)

internal val onWarningContainer = Color(0xFFFFDDB6)

/**
 * Five name-keyed quartets follow (`fajr`, `isha`, `dhuhr`, `asr`, `maghrib`), each in the same
 * four-role order as success and warning.
 */
internal val fajr = Color(0xFFFFB784)

internal val onFajr = Color(0xFF4F2500)

internal val fajrContainer = Color(0xFF6D390C)

internal val onFajrContainer = Color(0xFFFFDCC6)

internal val isha = Color(0xFF97CCF9)

internal val onIsha = Color(0xFF003450)

internal val ishaContainer = Color(0xFF014B71)

internal val onIshaContainer = Color(0xFFCBE6FF)

/**
 * Near `isha` in value (`91CEF5` vs `97CCF9`) but a separate literal, so editing one leaves the
 * other unchanged.
 */
internal val dhuhr = Color(0xFF91CEF5)

internal val onDhuhr = Color(0xFF00344B)

internal val dhuhrContainer = Color(0xFF004C6B)

internal val onDhuhrContainer = Color(0xFFC5E7FF)

internal val asr = Color(0xFFB1C5FF)

internal val onAsr = Color(0xFF162E60)

internal val asrContainer = Color(0xFF2F4578)

internal val onAsrContainer = Color(0xFFDAE2FF)

/**
 * Last quartet. Like the others, its container (`733429`) is a dark value paired with a light
 * on-container (`FFDAD4`).
 */
internal val maghrib = Color(0xFFFFB4A7)

internal val onMaghrib = Color(0xFF561E15)

internal val maghribContainer = Color(0xFF733429)

internal val onMaghribContainer = Color(0xFFFFDAD4)
