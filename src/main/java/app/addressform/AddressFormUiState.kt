/*
 * Holds the whole display state of an address form as one immutable snapshot: the text of each
 * field, a nullable error message for every text field except country, the selectable countries,
 * flags for tax number visibility and dropdown selection, and an overall validity flag. Changes
 * are made by copying the snapshot.
 */
package app.addressform

data class AddressFormUiState(
    val firstname: String,
    val lastname: String,
    val addressLine1: String,
    val addressLine2: String,
    val zip: String,
    val city: String,
    val state: String,
    val country: String,
    val taxNumber: String,
    val isTaxNumberVisible: Boolean,
    val countries: List<Country>,
    val useDropDownSelector: Boolean,
    val firstnameError: String?,
    val lastnameError: String?,
    val addressLine1Error: String?,
    val addressLine2Error: String?,
    val zipError: String?,
    val cityError: String?,
    val stateError: String?,
    val taxNumberError: String?,
    val isFormValid: Boolean,
) {

    companion object {
        /**
         * Starting value: every text is empty, every error is null, there are no countries, the
         * tax number is hidden and the form counts as not valid.
         */
        val EMPTY = AddressFormUiState(
            firstname = "",
            lastname = "",
            addressLine1 = "",
            addressLine2 = "",
            zip = "",
            city = "",
            state = "",
            country = "",
            taxNumber = "",
            isTaxNumberVisible = false,
            countries = emptyList(),
            useDropDownSelector = false,
            firstnameError = null,
            lastnameError = null,
            addressLine1Error = null,
            addressLine2Error = null,
            zipError = null,
            cityError = null,
            stateError = null,
            taxNumberError = null,
            isFormValid = false,
        )
    }
}
