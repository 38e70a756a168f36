package app.addressform

/**
 * An address as the form holds it; a field not filled in yet is null.
 */
data class AddressForm(
    val firstname: String?,
    val lastname: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val zip: String?,
    val city: String?,
    val state: String?,
    val country: Country?,
    val taxNumber: String?,
)
{
    companion object {
        /** A form with nothing filled in. */
        val Empty = AddressForm(null, null, null, null, null, null, null, null, null)
    }
}
