package paytoservices

/**
 * The countries one pay-to service supports, and whether the user's own country is among them.
 */
data class ServiceCountries(
    val countries: List<SupportedCountry>,
    val supportedInUserCountry: Boolean,
)
