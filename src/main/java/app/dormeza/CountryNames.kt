package app.dormeza

/** The name a country menu shows for [Country]. */
val Country.name: String get() = countryName
