/*
 * Serves fixed, in-code content to the rest of the app: a nine-step wudhu guide, a catalogue of
 * thirteen recitation entries, and the parts of each recitation, all given as Android resource ids
 * rather than loaded text or audio. The catalogue entries carry a RecitationNavigation value.
 * Callers pass that value back into getRecitation and getRecitationTitle, which map it to a parts
 * list and a title id. Those two lookups must stay in step with getRecitationList, because all
 * three use the same enum values and the same title resources. No state changes after
 * construction, so calls can come in any order.
 */
package com.draleren.app.data.repository

import com.draleren.app.R
import com.draleren.app.data.domain.model.RecitationItem
import com.draleren.app.data.domain.model.RecitationNavigation
import com.draleren.app.data.domain.model.RecitationPart
import com.draleren.app.data.domain.model.WudhuStep
import com.draleren.app.data.domain.repository.LocalDataRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Marked with the javax.inject singleton scope and given an empty injectable constructor, so a
 * scoped injector builds it with no arguments and shares one instance. That instance also owns the
 * parts lists stored in its vals.
 */
@Singleton
class LocalDataRepositoryImpl @Inject constructor() : LocalDataRepository {

    /**
     * Builds a new list on every call, with nine steps in the order the guide presents them. Each
     * step pairs a title string, a description string and a drawable that share the same step
     * number, so adding a step means adding all three resources with the next number.
     */
    override fun getWudhuSteps(): List<WudhuStep> {
        // Any reordering here changes the order callers receive, because the resource ids are not
        // sorted or indexed anywhere else.
        return listOf(
            WudhuStep(R.string.wudhu_title1, R.string.wudhu_description1, R.drawable.wudhu_step_1),
            WudhuStep(R.string.wudhu_title2, R.string.wudhu_description2, R.drawable.wudhu_step_2),
            WudhuStep(R.string.wudhu_title3, R.string.wudhu_description3, R.drawable.wudhu_step_3),
            WudhuStep(R.string.wudhu_title4, R.string.wudhu_description4, R.drawable.wudhu_step_4),
            WudhuStep(R.string.wudhu_title5, R.string.wudhu_description5, R.drawable.wudhu_step_5),
            WudhuStep(R.string.wudhu_title6, R.string.wudhu_description6, R.drawable.wudhu_step_6),
            WudhuStep(R.string.wudhu_title7, R.string.wudhu_description7, R.drawable.wudhu_step_7),
            WudhuStep(R.string.wudhu_title8, R.string.wudhu_description8, R.drawable.wudhu_step_8),
            WudhuStep(R.string.wudhu_title9, R.string.wudhu_description9, R.drawable.wudhu_step_9)
        )
    }

    /**
     * Returns the thirteen catalogue entries in list order, with a new list on each call. Every
     * navigation value here has a case in getRecitation and getRecitationTitle, and each title id
     * matches the one getRecitationTitle returns for that value. A new entry needs matching cases
     * in both lookups, or it falls into their else branches and shows fatiha content.
     */
    override fun getRecitationList(): List<RecitationItem> {
        // The title, subtitle and navigation are named arguments, so reordering them inside
        // RecitationItem cannot silently swap the title and subtitle ids.
        return listOf(
            RecitationItem(
                title = R.string.learn_fatiha_title,
                subTitle = R.string.learn_fatiha_subtitle,
                navigation = RecitationNavigation.FATIHAH
            ),
            RecitationItem(
                title = R.string.learn_kevser_title,
                subTitle = R.string.learn_kevser_subtitle,
                navigation = RecitationNavigation.KAWTHAR
            ),
            RecitationItem(
                title = R.string.learn_kafirun_title,
                subTitle = R.string.learn_kafirun_subtitle,
                navigation = RecitationNavigation.KAFIRUN
            ),
            RecitationItem(
                title = R.string.learn_nasr_title,
                subTitle = R.string.learn_nasr_subtitle,
                navigation = RecitationNavigation.NASR
            ),
            RecitationItem(
                title = R.string.learn_masad_title,
                subTitle = R.string.learn_masad_subtitle,
                navigation = RecitationNavigation.MASAD
            ),
            RecitationItem(
                title = R.string.learn_ihlas_title,
                subTitle = R.string.learn_ihlas_subtitle,
                navigation = RecitationNavigation.IKHlAS
            ),
            RecitationItem(
                title = R.string.learn_felek_title,
                subTitle = R.string.learn_felek_subtitle,
                navigation = RecitationNavigation.FALAQ
            ),
            RecitationItem(
                title = R.string.learn_nas_title,
                subTitle = R.string.learn_nas_subtitle,
                navigation = RecitationNavigation.NAS
            ),
            RecitationItem(
                title = R.string.learn_etehijatu_title,
                subTitle = R.string.learn_etehijatu_subtitle,
                navigation = RecitationNavigation.ATTAHIYYAT
            ),
            RecitationItem(
                title = R.string.learn_subhaneke_title,
                subTitle = R.string.learn_subhaneke_subtitle,
                navigation = RecitationNavigation.SUBHANEKE
            ),
            RecitationItem(
                title = R.string.learn_salavati_title,
                subTitle = R.string.learn_salavati_subtitle,
                navigation = RecitationNavigation.SALAWAT
            ),
            RecitationItem(
                title = R.string.learn_rabena_title,
                subTitle = R.string.learn_rabena_subtitle,
                navigation = RecitationNavigation.DUA
            ),
            RecitationItem(
                title = R.string.learn_other_title,
                subTitle = R.string.learn_other_subtitle,
                navigation = RecitationNavigation.OTHER
            ),
        )
    }

    /**
     * Returns one of the lists held in this class's vals, not a copy, so repeated calls for the
     * same id give the same list instance. The vals are set when the object is built, before any
     * caller can reach this method. Any RecitationNavigation value without its own case takes the
     * else branch and gets the fatiha parts, for example a value added to the enum later.
     */
    override fun getRecitation(id: RecitationNavigation): List<RecitationPart> {
        return when (id) {
            RecitationNavigation.FATIHAH -> fatiha
            RecitationNavigation.KAWTHAR -> kevser
            RecitationNavigation.KAFIRUN -> kafirun
            RecitationNavigation.NASR -> nasr
            RecitationNavigation.MASAD -> masad
            RecitationNavigation.IKHlAS -> ihlas
            RecitationNavigation.FALAQ -> felek
            RecitationNavigation.NAS -> nas
            RecitationNavigation.ATTAHIYYAT -> etehijatu
            RecitationNavigation.SUBHANEKE -> subhaneke
            RecitationNavigation.SALAWAT -> salavati
            RecitationNavigation.DUA -> rabena
            RecitationNavigation.OTHER -> other
            else -> fatiha
        }
    }

    /**
     * Returns a string resource id, not text, and the caller resolves it. The mapping repeats the
     * title ids used in getRecitationList. A value without its own case falls back to the fatiha
     * title, which matches the fallback in getRecitation, so the title and parts of an unknown id
     * stay consistent.
     */
    override fun getRecitationTitle(id: RecitationNavigation): Int {
        return when (id) {
            RecitationNavigation.FATIHAH -> R.string.learn_fatiha_title
            RecitationNavigation.KAWTHAR -> R.string.learn_kevser_title
            RecitationNavigation.KAFIRUN -> R.string.learn_kafirun_title
            RecitationNavigation.NASR -> R.string.learn_nasr_title
            RecitationNavigation.MASAD -> R.string.learn_masad_title
            RecitationNavigation.IKHlAS -> R.string.learn_ihlas_title
            RecitationNavigation.FALAQ -> R.string.learn_felek_title
            RecitationNavigation.NAS -> R.string.learn_nas_title
            RecitationNavigation.ATTAHIYYAT -> R.string.learn_etehijatu_title
            RecitationNavigation.SUBHANEKE -> R.string.learn_subhaneke_title
            RecitationNavigation.SALAWAT -> R.string.learn_salavati_title
            RecitationNavigation.DUA -> R.string.learn_rabena_title
            RecitationNavigation.OTHER -> R.string.learn_other_title
            else -> R.string.learn_fatiha_title
        }
    }

    /**
     * Each RecitationPart takes an index, two string resources (the second ending in t) and a raw
     * audio resource. Indices start at 0 and equal the part's position in the list, so here they
     * run 0 to 7 across eight parts. Part 0 is the shared bismilah entry, played from
     * R.raw.bismillah.
     */
    val fatiha =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.bismillah),
            RecitationPart(1, R.string.learn_fatiha_1, R.string.learn_fatiha_1t, R.raw.el_fatiha2),
            RecitationPart(2, R.string.learn_fatiha_2, R.string.learn_fatiha_2t, R.raw.el_fatiha3),
            RecitationPart(3, R.string.learn_fatiha_3, R.string.learn_fatiha_3t, R.raw.el_fatiha4),
            RecitationPart(4, R.string.learn_fatiha_4, R.string.learn_fatiha_4t, R.raw.el_fatiha5),
            RecitationPart(5, R.string.learn_fatiha_5, R.string.learn_fatiha_5t, R.raw.el_fatiha6),
            RecitationPart(6, R.string.learn_fatiha_6, R.string.learn_fatiha_6t, R.raw.el_fatiha7),
            RecitationPart(7, R.string.learn_fatiha_7, R.string.learn_fatiha_7t, R.raw.el_fatiha8)
        )

    /**
     * Has four parts: the shared bismilah opening at index 0, then kevser resources 1 to 3, with
     * each audio file numbered like its strings.
     */
    val kevser =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.bismillah),
            RecitationPart(1, R.string.learn_kevser_1, R.string.learn_kevser_1t, R.raw.kevser_1),
            RecitationPart(2, R.string.learn_kevser_2, R.string.learn_kevser_2t, R.raw.kevser_2),
            RecitationPart(3, R.string.learn_kevser_3, R.string.learn_kevser_3t, R.raw.kevser_3)
        )

    /**
     * Has eight parts and no bismilah opening, so index 0 already holds the first etehijatu text.
     * Its resource numbers run one ahead of the index, for example index 7 uses learn_etehijatu_8
     * and R.raw.etehijatu_8.
     */
    val etehijatu =
        listOf(
            RecitationPart(0, R.string.learn_etehijatu_1, R.string.learn_etehijatu_1t, R.raw.etehijatu_1),
            RecitationPart(1, R.string.learn_etehijatu_2, R.string.learn_etehijatu_2t, R.raw.etehijatu_2),
            RecitationPart(2, R.string.learn_etehijatu_3, R.string.learn_etehijatu_3t, R.raw.etehijatu_3),
            RecitationPart(3, R.string.learn_etehijatu_4, R.string.learn_etehijatu_4t, R.raw.etehijatu_4),
            RecitationPart(4, R.string.learn_etehijatu_5, R.string.learn_etehijatu_5t, R.raw.etehijatu_5),
            RecitationPart(5, R.string.learn_etehijatu_6, R.string.learn_etehijatu_6t, R.raw.etehijatu_6),
            RecitationPart(6, R.string.learn_etehijatu_7, R.string.learn_etehijatu_7t, R.raw.etehijatu_7),
            RecitationPart(7, R.string.learn_etehijatu_8, R.string.learn_etehijatu_8t, R.raw.etehijatu_8)
        )

    /**
     * Has three parts with no shared opening, so the indices 0 to 2 map to resource numbers 1 to
     * 3.
     */
    val subhaneke =
        listOf(
            RecitationPart(0, R.string.learn_subhaneke_1, R.string.learn_subhaneke_1t, R.raw.subhaneke_1),
            RecitationPart(1, R.string.learn_subhaneke_2, R.string.learn_subhaneke_2t, R.raw.subhaneke_2),
            RecitationPart(2, R.string.learn_subhaneke_3, R.string.learn_subhaneke_3t, R.raw.subhaneke_3)
        )

    /**
     * Has four parts with no shared opening. Index n uses the salavati resources numbered n+1.
     */
    val salavati =
        listOf(
            RecitationPart(0, R.string.learn_salavati_1, R.string.learn_salavati_1t, R.raw.salavati_1),
            RecitationPart(1, R.string.learn_salavati_2, R.string.learn_salavati_2t, R.raw.salavati_2),
            RecitationPart(2, R.string.learn_salavati_3, R.string.learn_salavati_3t, R.raw.salavati_3),
            RecitationPart(3, R.string.learn_salavati_4, R.string.learn_salavati_4t, R.raw.salavati_4)
        )

    /**
     * Has two parts, the shortest list here. Index 0 uses rabena_1 and index 1 uses rabena_2.
     */
    val rabena =
        listOf(
            RecitationPart(0, R.string.learn_rabena_1, R.string.learn_rabena_1t, R.raw.rabena_1),
            RecitationPart(1, R.string.learn_rabena_2, R.string.learn_rabena_2t, R.raw.rabena_2)
        )

    /**
     * Has seven parts. Their strings are numbered learn_other_1 to 7, but each audio file has its
     * own name, so the audio and text for one part are linked only by sitting on the same line.
     */
    val other =
        listOf(
            RecitationPart(0, R.string.learn_other_1, R.string.learn_other_1t, R.raw.tekbir),
            RecitationPart(1, R.string.learn_other_2, R.string.learn_other_2t, R.raw.euza),
            RecitationPart(2, R.string.learn_other_3, R.string.learn_other_3t, R.raw.ruku_1),
            RecitationPart(3, R.string.learn_other_4, R.string.learn_other_4t, R.raw.stojanje),
            RecitationPart(4, R.string.learn_other_5, R.string.learn_other_5t, R.raw.rabilfirli_1),
            RecitationPart(5, R.string.learn_other_6, R.string.learn_other_6t, R.raw.sedzda_1),
            RecitationPart(6, R.string.learn_other_7, R.string.learn_other_7t, R.raw.selam)
        )

    /**
     * Has six parts: the bismilah opening with R.raw.bismillah, then felek 1 to 5, where the index
     * equals the resource number.
     */
    val felek =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.bismillah),
            RecitationPart(1, R.string.learn_felek_1, R.string.learn_felek_1t, R.raw.felek_1),
            RecitationPart(2, R.string.learn_felek_2, R.string.learn_felek_2t, R.raw.felek_2),
            RecitationPart(3, R.string.learn_felek_3, R.string.learn_felek_3t, R.raw.felek_3),
            RecitationPart(4, R.string.learn_felek_4, R.string.learn_felek_4t, R.raw.felek_4),
            RecitationPart(5, R.string.learn_felek_5, R.string.learn_felek_5t, R.raw.felek_5)
        )

    /**
     * Has seven parts: the bismilah opening, then nas 1 to 6, where the index equals the resource
     * number.
     */
    val nas =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.bismillah),
            RecitationPart(1, R.string.learn_nas_1, R.string.learn_nas_1t, R.raw.nas_1),
            RecitationPart(2, R.string.learn_nas_2, R.string.learn_nas_2t, R.raw.nas_2),
            RecitationPart(3, R.string.learn_nas_3, R.string.learn_nas_3t, R.raw.nas_3),
            RecitationPart(4, R.string.learn_nas_4, R.string.learn_nas_4t, R.raw.nas_4),
            RecitationPart(5, R.string.learn_nas_5, R.string.learn_nas_5t, R.raw.nas_5),
            RecitationPart(6, R.string.learn_nas_6, R.string.learn_nas_6t, R.raw.nas_6)
        )

    /**
     * Has five parts: the bismilah opening, then ihlas 1 to 4.
     */
    val ihlas =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.bismillah),
            RecitationPart(1, R.string.learn_ihlas_1, R.string.learn_ihlas_1t, R.raw.ihlas_1),
            RecitationPart(2, R.string.learn_ihlas_2, R.string.learn_ihlas_2t, R.raw.ihlas_2),
            RecitationPart(3, R.string.learn_ihlas_3, R.string.learn_ihlas_3t, R.raw.ihlas_3),
            RecitationPart(4, R.string.learn_ihlas_4, R.string.learn_ihlas_4t, R.raw.ihlas_4)
        )

    /**
     * Shows the bismilah strings at index 0 like the lists above, but plays R.raw.h_bismillah
     * instead of R.raw.bismillah. The audio names that follow (leheb) differ from the string names
     * (masad), so the two are matched only by their number.
     */
    val masad =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.h_bismillah),
            RecitationPart(1, R.string.learn_masad_1, R.string.learn_masad_1t, R.raw.leheb_1),
            RecitationPart(2, R.string.learn_masad_2, R.string.learn_masad_2t, R.raw.leheb_2),
            RecitationPart(3, R.string.learn_masad_3, R.string.learn_masad_3t, R.raw.leheb_3),
            RecitationPart(4, R.string.learn_masad_4, R.string.learn_masad_4t, R.raw.leheb_4),
            RecitationPart(5, R.string.learn_masad_5, R.string.learn_masad_5t, R.raw.leheb_5)
        )

    /**
     * Uses the same h_bismillah opening audio as masad, followed by six parts. Kafirun strings n
     * pair with kulja audio n, so index 3 uses learn_kafirun_3 and R.raw.kulja_3.
     */
    val kafirun =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.h_bismillah),
            RecitationPart(1, R.string.learn_kafirun_1, R.string.learn_kafirun_1t, R.raw.kulja_1),
            RecitationPart(2, R.string.learn_kafirun_2, R.string.learn_kafirun_2t, R.raw.kulja_2),
            RecitationPart(3, R.string.learn_kafirun_3, R.string.learn_kafirun_3t, R.raw.kulja_3),
            RecitationPart(4, R.string.learn_kafirun_4, R.string.learn_kafirun_4t, R.raw.kulja_4),
            RecitationPart(5, R.string.learn_kafirun_5, R.string.learn_kafirun_5t, R.raw.kulja_5),
            RecitationPart(6, R.string.learn_kafirun_6, R.string.learn_kafirun_6t, R.raw.kulja_6)
        )

    /**
     * Uses the h_bismillah opening audio and three further parts. Nasr strings n pair with izadzae
     * audio n, and the list ends with index 3.
     */
    val nasr =
        listOf(
            RecitationPart(0, R.string.learn_bismilah_tran, R.string.learn_bismilah_transl, R.raw.h_bismillah),
            RecitationPart(1, R.string.learn_nasr_1, R.string.learn_nasr_1t, R.raw.izadzae_1),
            RecitationPart(2, R.string.learn_nasr_2, R.string.learn_nasr_2t, R.raw.izadzae_2),
            RecitationPart(3, R.string.learn_nasr_3, R.string.learn_nasr_3t, R.raw.izadzae_3)
        )

}
