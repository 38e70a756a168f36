package app.payment

/**
 * Which payment form the screen shows: the card form (also used for direct debit) or the PayPal
 * redirect.
 */
enum class PaymentOption {
    CreditCard,
    PayPal,
}
