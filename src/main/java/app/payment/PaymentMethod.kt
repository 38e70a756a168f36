package app.payment

/**
 * The payment methods the app offers, each under the provider code the backend lists it with
 * (the codes the payment form widget renders); an available provider with any other code is not
 * shown.
 */
enum class PaymentMethod(val bffCode: String) {
    DirectDebit("BNKACCT"),
    Visa("VISA"),
    Mastercard("MSTRCRD"),
    PayPal("PAYPAL");

    companion object {
        /** Finds the method of a backend provider code. */
        val lookup = PaymentProviderLookup
    }
}
