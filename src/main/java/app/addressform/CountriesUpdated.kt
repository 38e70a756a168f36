/*
 * Form event replacing the country list and setting the selected country.
 */
package app.addressform

data class OnCountriesUpdated(val value: List<Country>, val preSelect: Country) : FormEvent()
