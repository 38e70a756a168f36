/*
 * Contact and opening-hours details of a service, with hand-written value equality over its six
 * constructor fields. It prints under the label State.
 */
package app.account

import app.booking.model.OpeningHours
import app.state5.Listener

class ServiceDetailsState(
    val serviceName: String,
    val address: String?,
    val phone: String?,
    val website: String?,
    val email: String?,
    val openingHours: List<OpeningHours>
) : Listener {
    /**
     * Computed once at construction from the list it was given; it is left out of equals and
     * hashCode because it follows from openingHours.
     */
    val hasOpeningHours = openingHours.isNotEmpty()

    /**
     * Any field added to this class must be added here and in hashCode alike, or equal objects
     * could hash differently.
     */
    override fun equals(other: Any?) =
        other is ServiceDetailsState &&
            serviceName == other.serviceName &&
            address == other.address &&
            openingHours == other.openingHours &&
            phone == other.phone &&
            website == other.website &&
            email == other.email

    override fun hashCode(): Int {
        var result = serviceName.hashCode()
        // Standard 31-multiplier combination in the same field order as equals; a null field
        // contributes 0.
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + openingHours.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "State(serviceName=$serviceName, address=$address, openingHours=$openingHours, " +
            "phone=$phone, website=$website, email=$email)"
}
