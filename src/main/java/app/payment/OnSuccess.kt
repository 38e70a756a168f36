/*
 * Payment event subtype with three nullable strings: code, token, payer id.
 */
package app.payment

data class OnSuccess(val paymentOptionCode: String?, val authorizationToken: String?, val payerId: String?) : PaymentEvent()
