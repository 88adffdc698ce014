/*
 * Defines the user actions the preferences screen sends upward, each carrying the reciter,
 * illustration, or salah and surah pair it applies to.
 */
package com.draleren.app.ui.screens.preferences

import com.draleren.app.data.domain.model.Illustration
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.Surah

sealed class PreferencesEvent {
    class OnPlaySound(val reciter: Reciter) : PreferencesEvent()
    class OnSelectReciter(val reciter: Reciter) : PreferencesEvent()
    class OnSelectImageSet(val imageSet: Illustration) : PreferencesEvent()
    class OnChangeSalahSurah(val salah: Salah, val surah: Surah) : PreferencesEvent()
}
