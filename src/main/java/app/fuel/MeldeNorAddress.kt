package app.fuel

/**
 * Every address field is a required string; the whole address is optional on ParkingAccount.
 */
data class MeldeNorAddress(
    @JvmField val city: String,
    @JvmField val country: String,
    @JvmField val houseNumber: String,
    @JvmField val postalCode: String,
    @JvmField val street: String
)
