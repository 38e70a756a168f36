package app.addressform

/**
 * The combined state of the address form fields, whether the form can be edited and the countries
 * to choose from.
 */
data class AddressFormState(
    val firstname: String,
    val lastname: String,
    val addressLine1: String,
    val addressLine2: String,
    val zip: String,
    val city: String,
    val state: String,
    val country: Country,
    val taxNumber: String,
    val enabled: Boolean,
    val countries: List<Country>,
    val hasCountries: Boolean,
) {
    companion object {
        val Default = AddressFormState("", "", "", "", "", "", "", Country("", ""), "", false, emptyList(), false)
    }
}
