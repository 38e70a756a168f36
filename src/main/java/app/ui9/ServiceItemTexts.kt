package app.ui9

import app.booking.model.ServiceAddress
import app.ui10.formatAddress

/** The texts of a service partner's details. */
object ServiceItemTexts {
    /** The partner's address ("street, zip city", on one line or two); null unless all three parts are known. */
    fun formatAddress(address: ServiceAddress, singleLine: Boolean): String? = address.formatAddress(singleLine)
}
