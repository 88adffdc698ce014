/*
 * Builds the model for the salah preferences screen from the selected illustration and reciter.
 * The selection is read from, or written to, CacheRepository. The selection is then paired with
 * fixed lists of three illustrations and three reciters, each item flagged as selected when it
 * matches. Reading never writes. Updating stores first and then builds the model from the argument
 * rather than reading back from the cache.
 */
package com.draleren.app.data.repository

import com.draleren.app.R
import com.draleren.app.data.domain.model.Illustration
import com.draleren.app.data.domain.model.PreferencesModel
import com.draleren.app.data.domain.model.PreferencesSalah
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.SalahImage
import com.draleren.app.data.domain.model.SalahReciter
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.PreferencesRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesRepositoryImpl @Inject constructor(
    private val cacheRepository: CacheRepository,
) : PreferencesRepository {

    override suspend fun getPreferencesModel(): PreferencesModel {
        val salahPreferences = cacheRepository.getSalahPreferences()
        val selectedIllustration = salahPreferences.selectedIllustration
        val selectedReciter = salahPreferences.selectedReciter
        val imagesList = getImagesList(selectedIllustration)
        val recitersList = getRecitersList(selectedReciter)
        return PreferencesModel(salahPreferences, imagesList, recitersList)
    }

    /**
     * The returned model mirrors the argument, so it matches what was just passed to
     * selectSalahPreferences.
     */
    override suspend fun updateSalahPreferences(preferencesSalah: PreferencesSalah): PreferencesModel {
        cacheRepository.selectSalahPreferences(preferencesSalah)
        val selectedIllustration = preferencesSalah.selectedIllustration
        val selectedReciter = preferencesSalah.selectedReciter
        return PreferencesModel(
            preferencesSalah,
            getImagesList(selectedIllustration),
            getRecitersList(selectedReciter))
    }

    /**
     * The order is fixed as ELVEDIN, ISMAIL, HALIMA, each paired with its own raw audio resource.
     * At most one item is flagged, and exactly one when the selection is among these three.
     */
    private fun getRecitersList(selectedReciter: Reciter): List<SalahReciter> {
        return listOf(
            SalahReciter(Reciter.ELVEDIN, selectedReciter == Reciter.ELVEDIN, R.raw.ihlas, null),
            SalahReciter(Reciter.ISMAIL, selectedReciter == Reciter.ISMAIL, R.raw.h_ihlas, null),
            SalahReciter(Reciter.HALIMA, selectedReciter == Reciter.HALIMA, R.raw.ay_ihlas, null),
        )
    }

    /**
     * The order is fixed as MALE_WHITE, FEMALE_GREEN, MALE_GREEN, each with its own drawable. The
     * flag is true only for the entry equal to the selected illustration.
     */
    private fun getImagesList(selectedIllustration: Illustration): List<SalahImage> {
        return listOf(
            SalahImage(Illustration.MALE_WHITE, selectedIllustration == Illustration.MALE_WHITE,
            R.drawable.kiraet),
            SalahImage(Illustration.FEMALE_GREEN, selectedIllustration == Illustration.FEMALE_GREEN,
                R.drawable.f_kiraet),
            SalahImage(Illustration.MALE_GREEN, selectedIllustration == Illustration.MALE_GREEN,
                R.drawable.m_kiraet),
        )
    }
}
