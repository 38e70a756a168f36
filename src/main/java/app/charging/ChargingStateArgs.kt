package app.charging

/**
 * What the screen needs from [ChargingUiState]: the two dialog flags.
 */
data class ChargingStateArgs(
    val showDialog: Boolean,
    val alreadyShown: Boolean,
)
