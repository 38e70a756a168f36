package app.fuel

/**
 * Values as the app names them.
 */
enum class PaymentType {
    Prepay,
    Postpay
}
