package app.places2

/**
 * Ways of paying that a charging station accepts.
 */
enum class PaymentMethod {
    NfcMobileWallet,
    Cash,
    Free,
    OnlinePay,
    CarrierBillingSms,
    CarriersBillingPhone,
    DebitCard,
    CreditCard,
    WeCharge
}
