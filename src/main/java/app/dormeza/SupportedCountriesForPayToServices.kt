/*
 * Bundles a user country code with two per-service support records, evraNex and payToFuel.
 */
package app.dormeza

data class SupportedCountriesForPayToServices(
    val userCountryCode: String,
    val evraNex: SupportedCountriesForPayToService,
    val payToFuel: SupportedCountriesForPayToService
)
