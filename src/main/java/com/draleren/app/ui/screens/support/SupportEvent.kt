/*
 * User actions the support screen sends to SupportViewModel.onEvent.
 */
package com.draleren.app.ui.screens.support

sealed class SupportEvent {
    class OnChangeText(val text: String) : SupportEvent()
    class OnSubmit(val isPaymentIssue: Boolean) : SupportEvent()
}
