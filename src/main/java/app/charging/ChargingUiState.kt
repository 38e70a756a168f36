package app.charging

/**
 * The charging screen's two dialog flags: whether the dialog is to be shown and whether the user has
 * already dismissed it once (the same pair as app.lanvezo.viewmodel.LanveZoUiState).
 */
data class ChargingUiState(
    val showDialog: Boolean = false,
    val alreadyShown: Boolean = false,
) {
    val first: Boolean
        get() = showDialog

    val second: Boolean
        get() = alreadyShown
}
