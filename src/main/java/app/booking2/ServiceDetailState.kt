package app.booking2

import app.booking.model.OpeningHours
import app.state5.ErrorInfo
import app.state5.Listener

data class ServiceDetailState(
    val error: ErrorInfo?,
    val isFatalError: Boolean,
    val isLoading: Boolean,
    val servicePartnerId: String?,
    val serviceId: String?,
    val serviceName: String,
    val servicePartnerCountryCode: String?,
    val address: String?,
    val openingHours: List<OpeningHours>,
    val phone: String?,
    val website: String?,
    val email: String?,
    val isSelectServiceDialogVisible: Boolean,
    val marketSpecificState: MarketSpecificState?,
    val userCountryCode: String?,
    val userCountryCodeAlpha3: String?,
    val shouldGoBackOnServiceSelection: Boolean,
    val isRequestBookingButtonEnabled: Boolean,
    val isRemovePartnerButtonEnabled: Boolean,
    /** The permission the booking needs is not granted yet (updatePermissionState). */
    val isPermissionRequired: Boolean = false,
    /** The permission dialog shows (while the permission is not granted). */
    val isPermissionDialogVisible: Boolean = false,
    /** The partner's e-mail address is a valid address (the e-mail contact can be used); false until it is checked. */
    val isActive: Boolean = false,
) : Listener {
    /**
     * True when the selected service is the partner itself; also false whenever servicePartnerId
     * is null.
     */
    val isServiceIdSameAsPartnerId: Boolean = servicePartnerId == serviceId
    /**
     * Derived once at construction, so copy() recomputes it from the new openingHours.
     */
    val hasOpeningHours: Boolean = openingHours.isNotEmpty()
}
