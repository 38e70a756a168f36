/*
 * Holds one snapshot of the payment form's flags and payment data, as a kind of
 * PaymentSelectionState.
 */
package app.payment

data class PaymentForm2(
    val type: PaymentOption,
    val isCtaVisible: Boolean,
    val executeSubmit: Boolean,
    val executeHideForm: Boolean,
    val paymentOptionCode: List<*>,
    val authorizationToken: String,
    val apiUrl: String,
    val paymentProviderMode: Int,
    val paymentProvider: String
) : PaymentSelectionState()
