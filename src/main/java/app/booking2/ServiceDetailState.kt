/*
 * Describes a service partner's detail screen: loading and error flags, contact data, opening
 * hours, dialog and button flags, and the user's country codes. Instances are immutable, so
 * changes go through Kotlin's copy or, from Java, the companion's masked copy. Two flags are
 * derived from the other fields as each instance is built, and the class also serves as a
 * Listener.
 */
package app.booking2

import app.booking.model.OpeningHours
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Every constructor parameter takes part in equals, hashCode and copy; callers may leave out the
 * three defaulted flags.
 */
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
     * Each parameter has its own bit in declaration order, from 1 for error up to 262144 for
     * isRemovePartnerButtonEnabled; a set bit keeps the state's value and a clear bit takes the
     * argument. With mask 5, bits 1 and 4 are set, so error and isLoading stay while every other
     * listed property comes from the arguments. serviceName and openingHours are cast to non-null,
     * so null with bit 32 or 256 clear throws. isPermissionRequired, isPermissionDialogVisible and
     * isActive have no parameter and keep the state's values.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: ServiceDetailState, error: ErrorInfo?, isFatalError: Boolean, isLoading: Boolean, servicePartnerId: String?, serviceId: String?, serviceName: String?, servicePartnerCountryCode: String?, address: String?, openingHours: List<OpeningHours>?, phone: String?, website: String?, email: String?, isSelectServiceDialogVisible: Boolean, marketSpecificState: MarketSpecificState?, userCountryCode: String?, userCountryCodeAlpha3: String?, shouldGoBackOnServiceSelection: Boolean, isRequestBookingButtonEnabled: Boolean, isRemovePartnerButtonEnabled: Boolean, mask: Int): ServiceDetailState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            isFatalError = if ((mask and 2) != 0) state.isFatalError else isFatalError,
            isLoading = if ((mask and 4) != 0) state.isLoading else isLoading,
            servicePartnerId = if ((mask and 8) != 0) state.servicePartnerId else servicePartnerId,
            serviceId = if ((mask and 16) != 0) state.serviceId else serviceId,
            serviceName = if ((mask and 32) != 0) state.serviceName else serviceName as String,
            servicePartnerCountryCode = if ((mask and 64) != 0) state.servicePartnerCountryCode else servicePartnerCountryCode,
            address = if ((mask and 128) != 0) state.address else address,
            openingHours = if ((mask and 256) != 0) state.openingHours else openingHours as List<OpeningHours>,
            phone = if ((mask and 512) != 0) state.phone else phone,
            website = if ((mask and 1024) != 0) state.website else website,
            email = if ((mask and 2048) != 0) state.email else email,
            isSelectServiceDialogVisible = if ((mask and 4096) != 0) state.isSelectServiceDialogVisible else isSelectServiceDialogVisible,
            marketSpecificState = if ((mask and 8192) != 0) state.marketSpecificState else marketSpecificState,
            userCountryCode = if ((mask and 16384) != 0) state.userCountryCode else userCountryCode,
            userCountryCodeAlpha3 = if ((mask and 32768) != 0) state.userCountryCodeAlpha3 else userCountryCodeAlpha3,
            shouldGoBackOnServiceSelection = if ((mask and 65536) != 0) state.shouldGoBackOnServiceSelection else shouldGoBackOnServiceSelection,
            isRequestBookingButtonEnabled = if ((mask and 131072) != 0) state.isRequestBookingButtonEnabled else isRequestBookingButtonEnabled,
            isRemovePartnerButtonEnabled = if ((mask and 262144) != 0) state.isRemovePartnerButtonEnabled else isRemovePartnerButtonEnabled,
        )
    }

    /**
     * Computed once per instance from constructor values, so every copy recomputes it; two null
     * ids also count as the same.
     */
    val isServiceIdSameAsPartnerId: Boolean = servicePartnerId == serviceId
    /**
     * False for an empty list; like the flag above, it is outside equals and copy.
     */
    val hasOpeningHours: Boolean = openingHours.isNotEmpty()
}
