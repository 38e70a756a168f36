/*
 * Selection state listing the payment providers offered for choice.
 */
package app.payment

data class PaymentProviderSelection(
    val items: List<PaymentProvider>
) : PaymentSelectionState()
