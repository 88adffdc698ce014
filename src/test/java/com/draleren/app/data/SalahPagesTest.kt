/*
 * Checks that the Fajr pages follow the stored salah preferences. The test stores two surahs, a
 * reciter and an illustration through the cache repository, then launches SalahViewModel and
 * initializes Fajr. It checks the first page's drawable and sound, and the two surah pages' titles
 * and sounds in the stored order.
 */
package com.draleren.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.draleren.app.R
import com.draleren.app.cacheRepository
import com.draleren.app.closeApp
import com.draleren.app.data.domain.model.Illustration
import com.draleren.app.data.domain.model.PreferencesSalah
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.Surah
import com.draleren.app.ui.screens.salah.SalahViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(AndroidJUnit4::class)
class SalahPagesTest {
    @After
    fun close() = closeApp()

    @Test
    fun salahPagesFollowTheStoredPreferences() {
        // Every media source reports a 1000 ms duration and no preparation delay, so players can
        // prepare without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val preferences = PreferencesSalah(
            fajrSurah = listOf(Surah.NAS, Surah.FALAQ),
            selectedReciter = Reciter.HALIMA,
            selectedIllustration = Illustration.FEMALE_GREEN
        )
        runBlocking {
            // The preferences are stored before the view model launches, so its first load reads
            // them.
            ApplicationProvider.getApplicationContext<Context>().cacheRepository.selectSalahPreferences(preferences)
        }
        val salah = launchViewModel<SalahViewModel>()
        salah.initializeSalah(Salah.FAJR)
        // salahList fills after initialization, so the test waits for it to be non-empty.
        waitUntil { salah.state.salahList.isNotEmpty() }

        val pages = salah.state.salahList
        // This is the drawable and raw sound pair the first page is expected to have under these
        // preferences.
        assertEquals(R.drawable.f_tekbir to R.raw.ay_tekbir, pages.first().image to pages.first().sound)
        // filter keeps page order, so this also checks that NAS comes before FALAQ, as stored.
        assertEquals(
            listOf(R.string.nas_title to R.raw.ay_nas, R.string.felek_title to R.raw.ay_felek),
            pages.filter { it.title == R.string.nas_title || it.title == R.string.felek_title }.map { it.title to it.sound }
        )
    }
}
