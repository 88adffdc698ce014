package com.draleren.app.ui.screens.salah

import com.draleren.app.data.domain.model.Salah
import com.draleren.app.data.domain.model.SalahModel

/**
 * Prayer pages UI state data class.
 *
 * @param salahList List of prayer pages to show.
 * @param salahCurrent Current prayer page.
 * @param salahType Type of salah.
 * @param pageCount Count of prayer pages in the list.
 * @param nextPage Next prayer page to show.
 * @param isPlaying Indicates if playback is active.
 * @param playProgress Indicates play progress.
 * @param secondsLeft Seconds countdown left.
 * @param pauseDuration Pause duration in seconds.
 * @param showTutorial Indicates whether the salah screen tutorial is visible.
 */
data class SalahUIState(
    val salahList: List<SalahModel> = listOf(),
    val salahCurrent: SalahModel? = null,
    val salahType: Salah? = null,
    val pageCount: Int = 0,
    val nextPage: Int = 0,
    val isPlaying: Boolean = false,
    val playProgress: Float = 0f,
    val secondsLeft: Int? = null,
    val pauseDuration: Int? = null,
    val showTutorial: Boolean = false
)
