/*
 * Consent item that carries the country list, the chosen country and the popup visibility.
 */
package country.selection

import app.addressform.Country

data class CountrySelection(
    val countries: List<Country>,
    val selectedCountry: String,
    val isPopupVisible: Boolean,
) : ConsentItem()
