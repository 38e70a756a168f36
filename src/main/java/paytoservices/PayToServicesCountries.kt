package paytoservices

/**
 * The supported countries of the parking and fueling pay-to services for the user's country.
 */
data class PayToServicesCountries(
    val userCountry: String,
    val evraNex: ServiceCountries,
    val payToFuel: ServiceCountries,
)
