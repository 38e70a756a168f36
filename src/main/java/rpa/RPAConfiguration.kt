package rpa

import logging.LogLevel
import screen.ScreenCreator

/**
 * Settings the app supplies; the touch grid and split screen check flags both default to false.
 */
data class RPAConfiguration(
    /**
     * Information about the app, see [AppDetails]
     */
    val appDetails: AppDetails,
    val customScreenCreator: ScreenCreator,
    /**
     * Minimum [LogLevel] of the car-to-phone log that this app wants to see
     */
    val minimumCar2PhoneLogLevel: LogLevel,
    /**
     * Shows a grid with the touch position
     */
    val showTouchPositionGrid: Boolean = false,
    val disableSplitScreenCheck: Boolean = false,
)
