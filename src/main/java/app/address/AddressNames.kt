package app.address

/** The address form's names under the package that the card order screen imports them from. */
typealias Country = app.addressform.Country

/** The country list with the country to select, as the form applies it. */
typealias CountrySelection = app.addressform.OnCountriesUpdated

/** The address form's controller: its field flows, its combined state and the current address. */
typealias AddressFormState = app.addressform.AddressElementController

typealias AddressMapper = app.addressform.AddressMapper
