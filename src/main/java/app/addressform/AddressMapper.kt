package app.addressform

/** Turns the address form's content into the address that requests carry. */
object AddressMapper {
    /**
     * The form's first address line is the street and its second line the house number; the form
     * asks for no company, e-mail or phone. A form without a country can't be sent.
     */
    fun toRequest(form: AddressForm): Address = Address(
        firstName = form.firstname.orEmpty(),
        lastName = form.lastname.orEmpty(),
        company = null,
        street = form.addressLine1.orEmpty(),
        houseNumber = form.addressLine2.orEmpty(),
        postalCode = form.zip.orEmpty(),
        city = form.city.orEmpty(),
        country = requireNotNull(form.country) { "The address form has no country" },
        email = null,
        phone = null,
    )
}
