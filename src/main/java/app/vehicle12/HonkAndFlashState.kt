package app.vehicle12

/**
 * Honk and flash on the vehicle control screen: whether it is offered, whether its action sheet is
 * shown, and whether that action is to end as successful.
 */
data class HonkAndFlashState(
    val isAvailable: Boolean,
    val isActionShowed: Boolean,
    val shouldFinishSuccessfully: Boolean,
)
