package app.fuel

/**
 * Every address field is a required string; the whole address is optional on ParkingAccount.
 */
data class MeldeNorAddress(
    val city: String,
    val country: String,
    val houseNumber: String,
    val postalCode: String,
    val street: String
)
