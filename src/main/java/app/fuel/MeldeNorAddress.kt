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
) {
    /** The country as the ISO 3166-1 alpha-2 code that the address display names the country by. */
    val displayCountryIsoCode: String get() = country
}
