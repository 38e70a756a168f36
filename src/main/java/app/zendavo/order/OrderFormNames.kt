package app.zendavo.order

import app.addressform.AddressForm
import app.addressform.Country
import app.zendavo.api.AddressLookupResult
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.mapContent

/** The countries the card can be shipped to. */
internal val AddressLookupResult.countries: List<Country>
    get() = availableShippingCountries

/** The ISO code of the country to preselect. */
internal val AddressLookupResult.selectedCode: String
    get() = preSelectedCountry

/**
 * The form can be sent once the name, street, postal code, city and country are given; the second
 * address line, the state and the tax number may stay empty.
 */
internal val AddressForm.isValid: Boolean
    get() = listOf(firstname, lastname, addressLine1, zip, city).all { !it.isNullOrBlank() } && country != null

/** A loaded content mapped by [transform]; loading, empty and error states stay as they are. */
internal fun LoadingContentState.map(transform: (Any) -> Any): LoadingContentState = mapContent(transform)

/** A country's ISO code, under the name the order screen compares it by. */
internal val Country.code: String
    get() = isoCode
