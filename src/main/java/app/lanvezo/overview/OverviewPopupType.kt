package app.lanvezo.overview

/**
 * The maker contract's state in the list overview: none, inactive, or inactive with the
 * vehicle's turn-off popup to show.
 */
enum class OverviewPopupType {
    NONE,
    INACTIVE,
    INACTIVE_SHOW_VEHICLE_POPUP,
}
