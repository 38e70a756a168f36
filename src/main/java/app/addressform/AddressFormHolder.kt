package app.addressform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * An address form as a screen shows it (the card delivery form): the form controller
 * ([AddressElementController]) started from [addressToPrefill] and the countries the card can be
 * shipped to, its fields turned into the form's UI state.
 *
 * Assumptions: a form shown in a session ([isSessionPresented]) can't be edited; the form asks for no
 * tax number (not shown); a field has no error text of its own, and the form is valid once the
 * name, first address line, zip, city and a country are filled in.
 */
class AddressFormHolder(
    scope: CoroutineScope,
    userLegalCountry: Country,
    isSessionPresented: Boolean,
    addressToPrefill: Address?,
    availableShippingCountries: List<Country>,
) {
    val controller = AddressElementController(
        scope,
        userLegalCountry,
        !isSessionPresented,
        addressToPrefill?.let(::toForm),
        availableShippingCountries,
    )

    /** The form's fields as the screen shows them, on every edit. */
    val uiState: Flow<AddressFormUiState> = controller.currentState.map(::toUiState)

    /** Applies one edit of the form. */
    fun onEvent(event: FormEvent) = controller.handleEvent(event)

    /** The address as the form holds it now. */
    fun currentAddress(): AddressForm = controller.currentAddress()

    companion object {
        /** An address put back into the form's fields (as [AddressMapper.toRequest] takes them out). */
        fun toForm(address: Address): AddressForm = AddressForm(
            firstname = address.firstName,
            lastname = address.lastName,
            addressLine1 = address.street,
            addressLine2 = address.houseNumber,
            zip = address.postalCode,
            city = address.city,
            state = null,
            country = address.country,
            taxNumber = null,
        )

        fun toUiState(form: AddressFormState): AddressFormUiState = AddressFormUiState.EMPTY.copy(
            firstname = form.firstname,
            lastname = form.lastname,
            addressLine1 = form.addressLine1,
            addressLine2 = form.addressLine2,
            zip = form.zip,
            city = form.city,
            state = form.state,
            country = form.country.localizedName,
            taxNumber = form.taxNumber,
            countries = form.countries,
            useDropDownSelector = form.hasCountries,
            isFormValid = listOf(form.firstname, form.lastname, form.addressLine1, form.zip, form.city, form.country.isoCode)
                .none { it.isBlank() },
        )
    }
}
