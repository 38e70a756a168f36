package app.vehicle.viewmodel

/** The popup the contract screen shows over its content; None shows none. */
enum class PopupType {
    None,
}
