package app.fuel

/**
 * Carries a flat address, unlike ParkingAccount's nested and nullable MeldeNorAddress.
 */
data class SaveParkingAccountRequest(
    val email: String,
    val firstName: String,
    val lastName: String,
    val city: String,
    val country: String,
    val houseNumber: String,
    val postCode: String,
    val street: String
)
