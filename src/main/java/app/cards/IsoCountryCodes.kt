package app.cards

import java.util.Locale

/**
 * The countries that the customer care country list offers (CountryListProvider names each by its locale): every
 * ISO 3166 two-letter country code that the platform knows, in the platform's order.
 */
class IsoCountryCodes : CustomerCareSource {
    override val codes: List<String>
        get() = Locale.getISOCountries().toList()
}
