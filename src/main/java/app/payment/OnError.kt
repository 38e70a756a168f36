/*
 * Payment event subtype holding one nullable error message string.
 */
package app.payment

data class OnError(val errorMessage: String?) : PaymentEvent()
