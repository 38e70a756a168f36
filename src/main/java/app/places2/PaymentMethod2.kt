package app.places2

/**
 * Ways to authorize a charging session that the filter can ask for.
 */
enum class PaymentMethod2 : Configurable {
    Rfid,
    Remote,
    Car,
    Alternative,
    Card
}
