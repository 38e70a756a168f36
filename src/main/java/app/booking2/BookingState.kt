/*
 * Holds one booking's details as immutable values, and also keeps the two request times as display
 * strings computed when the object is built. Every change goes through copy, which builds a new
 * object and so recomputes both strings from the copied times. The overridden toString lists only
 * the constructor values, so the two derived strings never appear in it.
 */
package app.booking2

import app.state5.ErrorInfo
import app.state5.Listener
import app.ui10.formatDateTimeDefault
import java.time.OffsetDateTime

// Service booking details with preformatted request times.
data class BookingState(
    val error: ErrorInfo?,
    val submitDateTimeFormatted: String?,
    val bookingDateTime: OffsetDateTime?,
    val bookingDateTimeFormatted: String?,
    val isAppointment: Boolean,
    val isRequested: Boolean,
    val sentRequirements: List<Any>?,
    val requiredServiceOperations: String?,
    val phone: String?,
    val email: String?,
    val servicePartnerName: String?,
    val servicePartnerAddress: String?,
    val isActive: Boolean,
    val requestedDateTime: OffsetDateTime?,
    val altRequestedDateTime: OffsetDateTime?,
    val courtesyCar: Boolean,
    val additionalInformation: String?
) : Listener {
    /**
     * This is a body property, so it takes no part in equals, hashCode or copy. It is null exactly
     * when requestedDateTime is null.
     */
    val requestedDateTimeFormatted: String? = requestedDateTime?.formatDateTimeDefault()
    /**
     * Follows the same rule, derived from altRequestedDateTime.
     */
    val altRequestedDateTimeFormatted: String? = altRequestedDateTime?.formatDateTimeDefault()

    // Printed under the name "State".
    override fun toString(): String =
        "State(error=$error, submitDateTimeFormatted=$submitDateTimeFormatted, " +
            "bookingDateTime=$bookingDateTime, bookingDateTimeFormatted=$bookingDateTimeFormatted, " +
            "isAppointment=$isAppointment, isRequested=$isRequested, sentRequirements=$sentRequirements, " +
            "requiredServiceOperations=$requiredServiceOperations, phone=$phone, email=$email, " +
            "servicePartnerName=$servicePartnerName, servicePartnerAddress=$servicePartnerAddress, " +
            "isActive=$isActive, requestedDateTime=$requestedDateTime, " +
            "altRequestedDateTime=$altRequestedDateTime, courtesyCar=$courtesyCar, " +
            "additionalInformation=$additionalInformation)"
}
