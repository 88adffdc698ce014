/*
 * Builds the ordered list of on-screen steps for one of five daily prayers, choosing each step's
 * illustration, audio and text resources from the user's saved preferences. getSalah loads those
 * preferences into a shared field, then joins opening steps, per-rekat steps with separators, and
 * closing steps. Every step builder reads that field, so it must be loaded first. The surah
 * recited in the first two rekats comes from the saved list for that prayer, or else from a random
 * pick out of the reciter's pool. Lookup tables map each surah to its title and text strings and
 * to an audio file per reciter.
 */
package com.draleren.app.data.repository

import com.draleren.app.R
import com.draleren.app.data.domain.model.Illustration.FEMALE_GREEN
import com.draleren.app.data.domain.model.Illustration.MALE_GREEN
import com.draleren.app.data.domain.model.Illustration.MALE_WHITE
import com.draleren.app.data.domain.model.PreferencesSalah
import com.draleren.app.data.domain.model.Reciter
import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.Salah.ASR
import com.draleren.app.data.domain.model.Salah.DHUHR
import com.draleren.app.data.domain.model.Salah.FAJR
import com.draleren.app.data.domain.model.Salah.ISHA
import com.draleren.app.data.domain.model.Salah.MAGHRIB
import com.draleren.app.data.domain.model.SalahModel
import com.draleren.app.data.domain.model.Surah
import com.draleren.app.data.domain.model.Surah.FALAQ
import com.draleren.app.data.domain.model.Surah.IKHlAS
import com.draleren.app.data.domain.model.Surah.KAFIRUN
import com.draleren.app.data.domain.model.Surah.KAWTHAR
import com.draleren.app.data.domain.model.Surah.MASAD
import com.draleren.app.data.domain.model.Surah.NAS
import com.draleren.app.data.domain.model.Surah.NASR
import com.draleren.app.data.domain.repository.CacheRepository
import com.draleren.app.data.domain.repository.SalahRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * One instance serves all callers. Its mutable salahPreferences field is overwritten on each
 * getSalah call and read by the private builders during that call.
 */
@Singleton
class SalahRepositoryImpl @Inject constructor(
    private val cacheRepository: CacheRepository
) : SalahRepository {

    /**
     * Holds the preferences every step builder reads for illustration, reciter and saved surahs.
     * The default value only applies until the first getSalah call replaces it.
     */
    private var salahPreferences: PreferencesSalah = PreferencesSalah()

    /**
     * Returns the steps in display order. Counting the builders below, FAJR gives 10 opening + 1
     * separator + 7 second-rekat + 6 closing = 24 steps. MAGHRIB adds Etehijatu, a separator and 6
     * third-rekat steps, for 32. DHUHR, ASR and ISHA add a further separator and 6 fourth-rekat
     * steps, for 39.
     */
    override fun getSalah(salahType: Salah): List<SalahModel> {
        // Blocks the calling thread until the cached preferences are read. This must come before
        // every builder call below, because they all read salahPreferences.
        salahPreferences = runBlocking { cacheRepository.getSalahPreferences() }
        val salah = mutableListOf<SalahModel>()

        salah.addAll(getOpeningSteps(salahType))
        salah.add(getRekatSeparator(2))
        salah.addAll(getRekatSteps(rekat = 2, salahType))

        when (salahType) {
            // Fajr has only two rekats, so nothing is added here. Its sitting Etehijatu comes from
            // the closing steps, numbered 2.
            FAJR -> {}
            MAGHRIB -> {
                // This is the middle sitting after the second rekat. The final sitting is added by
                // getClosingSteps.
                salah.add(getEtehijatu(2))
                salah.add(getRekatSeparator(3))
                salah.addAll(getRekatSteps(rekat = 3, salahType))
            }
            DHUHR, ASR, ISHA -> {
                salah.add(getEtehijatu(2))
                salah.add(getRekatSeparator(3))
                salah.addAll(getRekatSteps(rekat = 3, salahType))
                // Only the four-rekat prayers reach a fourth rekat.
                salah.add(getRekatSeparator(4))
                salah.addAll(getRekatSteps(rekat = 4, salahType))
            }
        }

        // The closing steps are numbered by getTotalRekat, which must agree with the branches
        // above.
        salah.addAll(getClosingSteps(salahType))
        return salah
    }

    /**
     * All steps here are numbered 1. Fatiha is read with withBismila = false, while getRekatSteps
     * uses the default true for later rekats.
     */
    private fun getOpeningSteps(salahType: Salah): List<SalahModel> {
        return listOf(
            getTekbir(), getSubhaneke(), getEuza(), getFatiha(1, false),
            getSurah(salahType, firstSurah = true), getRuku(1), getStanding(1),
            getFirstSajda(1), getSittingDua(1), getSecondSajda(1)
        )
    }

    /**
     * Builds the final sitting and the ending: Etehijatu, Salavati, dua, two selams and a zikr
     * step with no image or sound. All are numbered with the prayer's total rekats, e.g. 3 for
     * MAGHRIB.
     */
    private fun getClosingSteps(salahType: Salah): List<SalahModel> {
        val totalRekat = getTotalRekat(salahType)

        return listOf(
            getEtehijatu(totalRekat), getSalavati(totalRekat), getDua(totalRekat),
            getSelamRight(totalRekat), getSelamLeft(totalRekat),
            SalahModel(
                image = null,
                sound = null,
                title = R.string.zikr_title,
                text = R.string.zikr_text,
                number = totalRekat
            )
        )
    }

    /**
     * Only rekat 2 gets a second surah, so rekats 3 and 4 go from Fatiha straight to ruku. That
     * gives 7 steps for rekat 2 and 6 for the others.
     */
    private fun getRekatSteps(rekat: Int, salahType: Salah): List<SalahModel> {
        val steps = mutableListOf<SalahModel>()
        // Uses the default withBismila = true, which selects the with-bismillah audio and
        // fatiha_text.
        steps.add(getFatiha(rekat))

        if (rekat == 2) {
            steps.add(getSurah(salahType, firstSurah = false))
        }

        steps.addAll(listOf(
            getRuku(rekat), getStanding(rekat), getFirstSajda(rekat),
            getSittingDua(rekat), getSecondSajda(rekat)
        ))

        return steps
    }

    /**
     * Builds a header-only step with no image, sound or text, whose title names the rekat that
     * follows.
     */
    private fun getRekatSeparator(rekat: Int): SalahModel {
        // Only 2, 3 and 4 have a title string; any other value gives -1 as the title id.
        val rekatTitleId = when (rekat) {
            2 -> R.string.second_rekat
            3 -> R.string.third_rekat
            4 -> R.string.fourth_rekat
            else -> -1
        }

        return SalahModel(image = null, sound = null, text = null, title = rekatTitleId, number = rekat)
    }

    /**
     * DHUHR, ASR and ISHA fall to the else branch and count 4.
     */
    private fun getTotalRekat(salahType: Salah): Int {
        return when (salahType) {
            FAJR -> 2
            MAGHRIB -> 3
            else -> 4
        }
    }

    /**
     * These are the per-reciter pools used by getRandomSurah when the saved list has no usable
     * size. elvedinSurah and halimaSurah hold the same four surahs.
     */
    companion object {
        val elvedinSurah = listOf(FALAQ, IKHlAS, KAWTHAR, NAS)
        val ismailSurah = listOf(IKHlAS, NASR, MASAD, KAFIRUN)
        val halimaSurah = listOf(FALAQ, IKHlAS, KAWTHAR, NAS)
    }

    /**
     * Number is fixed at 1, since the takbir is only placed in the opening steps.
     */
    private fun getTekbir(): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.tekbir, R.drawable.m_tekbir, R.drawable.f_tekbir),
            sound = getSoundSource(
                R.raw.tekbir,
                R.raw.ay_tekbir,
                R.raw.h_tekbir
            ),
            text = R.string.first_tekbir_description,
            title = R.string.first_tekbir_title,
            number = 1
        )
    }

    /**
     * Shares the kiraet illustration with Euza, Fatiha and the surah steps; only sound and strings
     * differ.
     */
    private fun getSubhaneke(): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.kiraet, R.drawable.m_kiraet, R.drawable.f_kiraet),
            sound = getSoundSource(
                R.raw.subhaneke,
                R.raw.ay_subhaneke,
                R.raw.h_subhaneke
            ),
            text = R.string.subhaneke_text,
            title = R.string.subhaneke_title,
            number = 1
        )
    }

    private fun getEuza(): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.kiraet, R.drawable.m_kiraet, R.drawable.f_kiraet),
            sound = getSoundSource(
                R.raw.euzabismilla,
                R.raw.ay_euzubismilla,
                R.raw.h_euzubismilla
            ),
            text = R.string.euza_text,
            title = R.string.euza_title,
            number = 1
        )
    }

    /**
     * withBismila switches the audio set and the text string together, while the title stays the
     * same.
     */
    private fun getFatiha(rekat: Int, withBismila: Boolean = true): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.kiraet, R.drawable.m_kiraet, R.drawable.f_kiraet),
            sound = if (withBismila) getSoundSource(
                R.raw.fatiha_with,
                R.raw.ay_fatiha_with,
                R.raw.h_fatiha_with
            ) else getSoundSource(R.raw.fatiha, R.raw.ay_fatiha, R.raw.h_fatiha),
            text = if (withBismila) R.string.fatiha_text else R.string.fatiha_text_only,
            title = R.string.fatiha_title,
            number = rekat
        )
    }

    /**
     * Follows the pattern most builders share: image from getImageSource, audio from
     * getSoundSource, fixed strings, and number set to the rekat passed in.
     */
    private fun getRuku(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.ruku, R.drawable.m_ruku, R.drawable.f_ruku),
            sound = getSoundSource(R.raw.ruku, R.raw.ay_ruku, R.raw.h_ruku),
            text = R.string.ruku_text,
            title = R.string.ruku_title,
            number = rekat
        )
    }

    /**
     * Audio follows the reciter as usual, but the text has only two variants: standing_text for
     * ELVEDIN and standing_text_v for both HALIMA and ISMAIL.
     */
    private fun getStanding(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(
                R.drawable.stojanje,
                R.drawable.m_stojanje,
                R.drawable.f_stojanje
            ),
            sound = getSoundSource(
                R.raw.stojanje,
                R.raw.ay_stojanje,
                R.raw.h_stojanje
            ),
            text = if (salahPreferences.selectedReciter == Reciter.ELVEDIN) R.string.standing_text else R.string.standing_text_v,
            title = R.string.standing_title,
            number = rekat
        )
    }

    /**
     * Uses the same image and audio as getSecondSajda; only the text and title differ.
     */
    private fun getFirstSajda(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.sedzda, R.drawable.m_sedzda, R.drawable.f_sedzda),
            sound = getSoundSource(
                R.raw.sedzda,
                R.raw.ay_sedzda,
                R.raw.h_sedzda
            ),
            text = R.string.first_sedzda_text,
            title = R.string.first_sedzda_title,
            number = rekat
        )
    }

    /**
     * Only ELVEDIN gets audio here; other reciters get a null sound. This is the only builder that
     * sets contentDuration, fixed at 3500.
     */
    private fun getSittingDua(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(
                R.drawable.sjedenje,
                R.drawable.m_sjedenje,
                R.drawable.f_sjedenje
            ),
            sound = if (salahPreferences.selectedReciter == Reciter.ELVEDIN) R.raw.rabilfirli else null,
            text = R.string.sitting_text_explanation,
            title = R.string.sitting_title,
            number = rekat,
            contentDuration = 3500
        )
    }

    private fun getSecondSajda(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.sedzda, R.drawable.m_sedzda, R.drawable.f_sedzda),
            sound = getSoundSource(
                R.raw.sedzda,
                R.raw.ay_sedzda,
                R.raw.h_sedzda
            ),
            text = R.string.second_sedzda_text,
            title = R.string.second_sedzda_title,
            number = rekat
        )
    }

    /**
     * Called for the middle sitting with 2 and for the final sitting with the total rekats. The
     * resources are the same both times; only number differs.
     */
    private fun getEtehijatu(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(
                R.drawable.etehijatu,
                R.drawable.m_etehijatu,
                R.drawable.f_etehijatu
            ),
            sound = getSoundSource(
                R.raw.etehijatu,
                R.raw.ay_etehijatu,
                R.raw.h_etehijatu
            ),
            text = R.string.etehijatu_text_explanation,
            title = R.string.etehijatu_title,
            number = rekat
        )
    }

    /**
     * Reuses the sjedenje illustration that getSittingDua and getDua also use.
     */
    private fun getSalavati(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(
                R.drawable.sjedenje,
                R.drawable.m_sjedenje,
                R.drawable.f_sjedenje
            ),
            sound = getSoundSource(
                R.raw.salavati,
                R.raw.ay_salavati,
                R.raw.h_salavati
            ),
            text = R.string.salavati_text,
            title = R.string.salavati_title,
            number = rekat
        )
    }

    /**
     * As in getStanding, the text has an ELVEDIN variant and one _v variant shared by the other
     * reciters.
     */
    private fun getDua(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(
                R.drawable.sjedenje,
                R.drawable.m_sjedenje,
                R.drawable.f_sjedenje
            ),
            sound = getSoundSource(
                R.raw.rabena,
                R.raw.ay_rabena,
                R.raw.h_rabena
            ),
            text = if (salahPreferences.selectedReciter == Reciter.ELVEDIN) R.string.dova_text else R.string.dova_text_v,
            title = R.string.dova_title,
            number = rekat
        )
    }

    /**
     * Both selams share the selam audio and differ only in image and strings.
     */
    private fun getSelamRight(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.desno, R.drawable.m_desno, R.drawable.f_desno),
            sound = getSoundSource(R.raw.selam, R.raw.ay_selam, R.raw.h_selam),
            text = R.string.first_selam_text,
            title = R.string.first_selam_title,
            number = rekat
        )
    }

    private fun getSelamLeft(rekat: Int): SalahModel {
        return SalahModel(
            image = getImageSource(R.drawable.lijevo, R.drawable.m_lijevo, R.drawable.f_lijevo),
            sound = getSoundSource(R.raw.selam, R.raw.ay_selam, R.raw.h_selam),
            text = R.string.second_selam_text,
            title = R.string.second_selam_title,
            number = rekat
        )
    }

    /**
     * Maps MALE_WHITE to optionDefault, MALE_GREEN to option1 and FEMALE_GREEN to option2. Because
     * this when is an expression without else, these three branches cover every Illustration
     * value.
     */
    private fun getImageSource(
        optionDefault: Int,
        option1: Int, option2: Int
    ): Int {
        return when (salahPreferences.selectedIllustration) {
            MALE_WHITE -> optionDefault
            MALE_GREEN -> option1
            FEMALE_GREEN -> option2
        }
    }

    /**
     * Makes the same three-way choice for audio. ELVEDIN gets optionDefault, HALIMA gets option1
     * (the ay_ files callers pass) and ISMAIL gets option2 (the h_ files).
     */
    private fun getSoundSource(
        optionDefault: Int,
        option1: Int, option2: Int
    ): Int {
        return when (salahPreferences.selectedReciter) {
            Reciter.ELVEDIN -> optionDefault
            Reciter.HALIMA -> option1
            Reciter.ISMAIL -> option2
        }
    }

    /**
     * Picks the surah for rekat 1 when firstSurah is true, otherwise for rekat 2.
     */
    private fun getSurah(salahType: Salah, firstSurah: Boolean): SalahModel {
        val reciter = salahPreferences.selectedReciter
        val savedSurah = when (salahType) {
            FAJR -> salahPreferences.fajrSurah
            MAGHRIB -> salahPreferences.maghribSurah
            DHUHR -> salahPreferences.dhuhrSurah
            ASR -> salahPreferences.asrSurah
            ISHA -> salahPreferences.ishaSurah
        }
        // A one-item list serves both rekats, and a two-item list gives item 0 to the first rekat
        // and item 1 to the second. Any other size, including empty, draws randomly from the
        // reciter's pool, separately per rekat, so both rekats may get the same surah. Example:
        // [NAS, FALAQ] with firstSurah = false gives FALAQ.
        val surah = when (savedSurah.size) {
            1 -> savedSurah[0]
            2 -> savedSurah[if (!firstSurah) 1 else 0]
            else -> getRandomSurah(reciter)
        }
        // A surah missing from the tables gives -1 for the sound, and (-1, -1) for the title and
        // text.
        val soundInt = getSurahSound(surah, reciter)
        val text = getSurahTitleText(surah)
        // number is 1 or 2, matching where getOpeningSteps or getRekatSteps places this step.
        return SalahModel(
            image = getImageSource(R.drawable.kiraet, R.drawable.m_kiraet, R.drawable.f_kiraet),
            sound = soundInt,
            text = text.second,
            title = text.first,
            number = if (firstSurah) 1 else 2
        )
    }

    /**
     * Pair.first is the title string id and second is the text id.
     */
    private fun getSurahTitleText(surah: Surah): Pair<Int, Int> {
        return surahTextMap[surah] ?: Pair(-1, -1)
    }

    /**
     * Looks up by surah, then by reciter, and returns -1 when either level is missing.
     */
    private fun getSurahSound(surah: Surah, reciter: Reciter): Int {
        return surahSoundMap[surah]?.get(reciter) ?: -1
    }

    /**
     * Each call draws anew with List.random, so the pick can change between getSalah calls.
     */
    private fun getRandomSurah(reciter: Reciter): Surah {
        return when (reciter) {
            Reciter.ELVEDIN -> elvedinSurah.random()
            Reciter.HALIMA -> halimaSurah.random()
            Reciter.ISMAIL -> ismailSurah.random()
        }
    }

    /**
     * Like the other properties, it is set up during construction, before any getSalah call can
     * use it.
     */
    private val surahTextMap = mapOf(
        FALAQ to Pair(R.string.felek_title, R.string.felek_text),
        IKHlAS to Pair(R.string.ihlas_title, R.string.ihlas_text),
        KAWTHAR to Pair(R.string.kevser_title, R.string.kevser_text),
        NASR to Pair(R.string.nasr_title, R.string.nasr_text),
        MASAD to Pair(R.string.masad_title, R.string.masad_text),
        KAFIRUN to Pair(R.string.kafirun_title, R.string.kafirun_text),
        NAS to Pair(R.string.nas_title, R.string.nas_text)
    )

    /**
     * Maps each surah to one raw audio id per reciter. Any surah not listed makes getSurahSound
     * return -1.
     */
    private val surahSoundMap = mapOf(
        FALAQ to mapOf(
            Reciter.ELVEDIN to R.raw.felek,
            Reciter.HALIMA to R.raw.ay_felek,
            Reciter.ISMAIL to R.raw.h_ihlas
        ),
        IKHlAS to mapOf(
            Reciter.ELVEDIN to R.raw.ihlas,
            Reciter.HALIMA to R.raw.ay_ihlas,
            Reciter.ISMAIL to R.raw.h_ihlas
        ),
        KAWTHAR to mapOf(
            Reciter.ELVEDIN to R.raw.kevser,
            Reciter.HALIMA to R.raw.ay_kevser,
            Reciter.ISMAIL to R.raw.h_ihlas
        ),
        NAS to mapOf(
            Reciter.ELVEDIN to R.raw.nas,
            Reciter.HALIMA to R.raw.ay_nas,
            Reciter.ISMAIL to R.raw.h_ihlas
        ),
        NASR to mapOf(
            Reciter.ELVEDIN to R.raw.ihlas,
            Reciter.HALIMA to R.raw.ay_ihlas,
            Reciter.ISMAIL to R.raw.h_izadzae,
        ),
        MASAD to mapOf(
            Reciter.ELVEDIN to R.raw.ihlas,
            Reciter.HALIMA to R.raw.ay_ihlas,
            Reciter.ISMAIL to R.raw.h_leheb
        ),
        KAFIRUN to mapOf(
            Reciter.ELVEDIN to R.raw.ihlas,
            Reciter.HALIMA to R.raw.ay_ihlas,
            Reciter.ISMAIL to R.raw.h_kulija
        )
    )
}
