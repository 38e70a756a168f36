package locale

import country.CountryRepository

/** Gives the activity the repository of the user's country, which it fills from the locale or the network. */
class CountryHandler(val countryRepository: CountryRepository)
