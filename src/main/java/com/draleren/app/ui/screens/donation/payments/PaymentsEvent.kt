/*
 * Lists each event the donation payments screen can receive, from form edits to payment outcomes,
 * each carrying only the value it reports.
 */
package com.draleren.app.ui.screens.donation.payments

/**
 * Being sealed, a when over these subclasses can be exhaustive with no else branch.
 */
sealed class PaymentsEvent {
    class OnTypeAmount(val amount: Int) : PaymentsEvent()

    class OnChangeAmount(val amount: Int) : PaymentsEvent()

    class OnChangeName(val name: String) : PaymentsEvent()

    class OnChangeMessage(val message: String) : PaymentsEvent()

    class OnChangeCountryCode(val countryCode: CountryListItemUi) : PaymentsEvent()

    data object OnProceedToPayment : PaymentsEvent()
    data object OnPaymentSuccess : PaymentsEvent()
    class OnPaymentError(val message: String) : PaymentsEvent()

    data object ClearSessionId : PaymentsEvent()
}
