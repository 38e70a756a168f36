package app.lanvezo.viewmodel

/**
 * What the screen needs from [LanveZoUiState]: the two dialog flags.
 */
data class InitialStateArgs(
    val showDialog: Boolean,
    val alreadyShown: Boolean,
)
