package paytoservices

/**
 * A country where a pay-to service can be used: its ISO code and its name in the device's locale.
 */
data class SupportedCountry(
    val countryCode: String,
    val countryName: String,
)
