/*
 * A sealed set of home events whose only case removes the report-payment banner.
 */
package com.draleren.app.ui.screens.home

sealed class HomeEvent {
    data object RemoveReportPaymentBanner : HomeEvent()
}
