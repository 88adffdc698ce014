package com.draleren.app.ui.screens.donation.payments

/**
 * UI-specific Model used to render country on screen.
 */
data class CountryListItemUi(val name: String, val countryCode: String)
