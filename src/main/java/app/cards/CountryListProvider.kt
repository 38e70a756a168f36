/*
 * Turns the customer care codes into countries sorted by display name.
 */
package app.cards

import app.dormeza.Country
import java.util.Collections
import java.util.Locale

class CountryListProvider(private val customerCareSource: CustomerCareSource) {
  operator fun invoke() = customerCareSource.codes.map {
    // An empty language gives a region-only Locale, and displayCountry is localized to the default
    // locale.
    val locale = Locale("", it)
    Country(locale.country, locale.displayCountry)
  }.toMutableList().also { countries ->
    Collections.sort(countries, Comparator { country1, country2 ->
      country1.countryName.compareTo(country2.countryName)
    })
  }
}
