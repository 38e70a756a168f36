/*
 * Pairs a PaymentMethod with the label shown for it.
 */
package app.payment

data class PaymentProvider(
    val data: PaymentMethod,
    val label: String
)
