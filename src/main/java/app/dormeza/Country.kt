/*
 * Holds a country as a code paired with its country name.
 */
package app.dormeza

data class Country(
    val countryCode: String,
    val countryName: String
)
