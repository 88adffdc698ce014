/*
 * Closed set of salah screen events: three payload-free objects, plus two data classes carrying
 * optional seconds or a page number.
 */
package com.draleren.app.ui.screens.salah

sealed class SalahEvent {
    data object OpenPreferencesSheet : SalahEvent()
    data object OnClickPlay : SalahEvent()
    data object DismissTutorial : SalahEvent()

    data class OnSetTime(val seconds: Int?) : SalahEvent()
    data class OnChangePage(val page: Int) : SalahEvent()
}
