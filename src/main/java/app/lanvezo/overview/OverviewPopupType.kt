package app.lanvezo.overview

import kotlinx.serialization.SerialName

/**
 * The maker contract's state in the list overview: none, inactive, or inactive with the
 * vehicle's turn-off popup to show.
 */
enum class OverviewPopupType {
    // The backend's names, in the order of its serializer (ValueSupplier 3).
    @SerialName("SHOW_UPSELL") NONE,
    @SerialName("INACTIVE_SHOW_VEHICLE_POPUP") INACTIVE_SHOW_VEHICLE_POPUP,
    @SerialName("INACTIVE_DONT_SHOW_POPUP") INACTIVE,
}
