/*
 * Payment event subtype carrying a single PaymentProvider value as type.
 */
package app.payment

data class OnPaymentTypeSelected(val type: PaymentProvider) : PaymentEvent()
