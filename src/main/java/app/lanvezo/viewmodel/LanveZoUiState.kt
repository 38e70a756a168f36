package app.lanvezo.viewmodel

/**
 * Whether the dialog is to be shown and whether the user has already dismissed it once.
 */
data class LanveZoUiState(
    val showDialog: Boolean = false,
    val alreadyShown: Boolean = false,
) {
    val first: Boolean
        get() = showDialog

    val second: Boolean
        get() = alreadyShown
}
