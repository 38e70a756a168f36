package billing.address

import app.addressform.AddressForm

/**
 * Whether the billing address can be sent: the name, the street, the postal code and the city are
 * filled in and a country is chosen (the house number, region and tax number are optional).
 * Assumption: the billing form asks for the fields that the address request requires (AddressMapper).
 */
val AddressForm.isValid: Boolean
    get() = listOf(firstname, lastname, addressLine1, zip, city).all { !it.isNullOrBlank() } && country != null

/** The form's address itself, as the screen shows it. */
val AddressForm.form: AddressForm
    get() = this
