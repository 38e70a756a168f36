package app.consent3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status of a headless consent header (HeadlessConsentHeader.status): whether the consent is
 * required at once, required with a grace period, not required, postponed by the user or not
 * known. Its serializer is the one ValueSupplier's last branch builds, under the same names.
 */
@Serializable
@SerialName("veltenor.charging.multicharge.bff.api.models.HeadlessConsentHeader.Status")
enum class ParkingManeuver {
    REQUIRED_WITH_GRACE_PERIOD,
    REQUIRED_IMMEDIATELY,
    NOT_REQUIRED,
    POSTPONED_BY_USER,
    UNCERTAIN;

    companion object {
        /** Built on first use; ToStringHelper hands it out. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<ParkingManeuver>> = lazy { serializer() }
    }
}
