package app.addressform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The address form controller: the form role of AddressElementController.kt (R8 merged it with a
 * shape outline builder and a media source list, which no caller builds; that file is left out).
 * Every field has its own flow, started from [initialAddress]; the combined [AddressFormState]
 * turns a missing field into "" and falls back to the user's legal country.
 */
class AddressElementController(
    scope: CoroutineScope,
    userLegalCountry: Country,
    enabled: Boolean,
    initialAddress: AddressForm?,
    initialCountries: List<Country>,
) {
    private val firstname = MutableStateFlow(initialAddress?.firstname)
    private val lastname = MutableStateFlow(initialAddress?.lastname)
    private val addressLine1 = MutableStateFlow(initialAddress?.addressLine1)
    private val addressLine2 = MutableStateFlow(initialAddress?.addressLine2)
    private val zip = MutableStateFlow(initialAddress?.zip)
    private val city = MutableStateFlow(initialAddress?.city)
    private val region = MutableStateFlow(initialAddress?.state)
    private val taxNumber = MutableStateFlow(initialAddress?.taxNumber)
    private val country = MutableStateFlow(initialAddress?.country ?: userLegalCountry)
    private val countries = MutableStateFlow(initialCountries)

    /**
     * The billing address form (billing.address.BillingAddressViewModel): started from [address] (its
     * street as the first line and its house number as the second, the reverse of [AddressMapper.toRequest]),
     * editable, with the countries of [countrySelectList]. [addressRequired] is kept for the form's owner.
     */
    constructor(
        scope: CoroutineScope,
        userLegalCountry: Country,
        addressRequired: Boolean,
        address: Address,
        countrySelectList: List<Country>,
    ) : this(
        scope,
        userLegalCountry,
        true,
        AddressForm(
            address.firstName,
            address.lastName,
            address.street,
            address.houseNumber,
            address.postalCode,
            address.city,
            null,
            address.country,
            null,
        ),
        countrySelectList,
    ) {
        this.addressRequired = addressRequired
    }

    /** Whether an address must be entered (the billing form's flag); false for the other forms. */
    var addressRequired: Boolean = false
        private set

    /** Whether the form can be edited. */
    @JvmField
    var attached: Boolean = enabled

    /** The tax number's flow, under the field name that the original class gave it. */
    @JvmField
    val floatBuffer: Any = taxNumber

    /**
     * The combined fields, shared eagerly from construction; the first value already carries
     * enabled and whether there are countries to choose from.
     */
    val currentState: StateFlow<AddressFormState> = combine(
        listOf(firstname, lastname, addressLine1, addressLine2, zip, city, region, country, taxNumber, countries),
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        val countryList = values[9] as List<Country>
        AddressFormState.Default.copy(
            firstname = values[0] as String? ?: "",
            lastname = values[1] as String? ?: "",
            addressLine1 = values[2] as String? ?: "",
            addressLine2 = values[3] as String? ?: "",
            zip = values[4] as String? ?: "",
            city = values[5] as String? ?: "",
            state = values[6] as String? ?: "",
            country = values[7] as Country,
            taxNumber = values[8] as String? ?: "",
            enabled = attached,
            countries = countryList,
            hasCountries = countryList.isNotEmpty(),
        )
    }.stateIn(
        scope,
        SharingStarted.Eagerly,
        AddressFormState.Default.copy(enabled = enabled, hasCountries = initialCountries.isNotEmpty()),
    )

    /** The address as the form holds it, on every change of the form. */
    val state: Flow<AddressForm> = currentState.map { currentAddress() }

    /**
     * The address as the form holds it now. The country is read from its own flow, so a new
     * selection shows even before the combined state emits.
     */
    fun currentAddress(): AddressForm {
        val value = currentState.value
        return AddressForm(
            value.firstname,
            value.lastname,
            value.addressLine1,
            value.addressLine2,
            value.zip,
            value.city,
            value.state,
            country.value,
            value.taxNumber,
        )
    }

    /** Each input replaces its own field's flow; the combined state picks the change up. */
    fun handleEvent(event: FormEvent) {
        when (event) {
            is OnFirstNameInput -> firstname.value = event.value
            is OnLastNameInput -> lastname.value = event.value
            is OnAddressLine1Input -> addressLine1.value = event.value
            is OnAddressLine2Input -> addressLine2.value = event.value
            is OnZipInput -> zip.value = event.value
            is OnStateInput -> region.value = event.value
            is OnCityInput -> city.value = event.value
            is OnTaxNumberInput -> taxNumber.value = event.value
            // A country that is not in the current list leaves the selection unchanged.
            is OnCountrySelected -> countries.value.firstOrNull { it == event.value }?.let { country.value = it }
            // Replaces the list, then selects preSelect without checking membership.
            is OnCountriesUpdated -> {
                countries.value = event.value
                country.value = event.preSelect
            }
        }
    }

    /** [handleEvent] under the name the order screen's view model uses. */
    fun update(event: FormEvent) = handleEvent(event)

    /** [handleEvent] under the name the order screen's event dispatcher uses. */
    fun set(event: FormEvent) = handleEvent(event)
}
