/*
 * Groups a boolean support flag with a list of Country values for one service.
 */
package app.dormeza

data class SupportedCountriesForPayToService(
    val supportedInUserCountry: Boolean,
    val supportedCountries: List<Country>
)
