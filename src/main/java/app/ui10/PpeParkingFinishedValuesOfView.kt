package app.ui10

import app.modules3.PpeParkingFinishedStateValues

/**
 * The finished-parking values under the names that the reward screens' mapper (app.ui10
 * toViewState, which imports the class) gives them, in the values' own order: [userSelectedImage] is whether the engine
 * is off (unknown there), [areAllWindowsClosed] whether a door or flap is open,
 * [isDoorLocked] whether a door is unlocked, [isVehicleStandingStill] whether the handbrake holds
 * the car, [hasWindowOpenedIncorrectly] whether a window is open, [isComfortClosingPossible]
 * whether the windows can be closed from the app, [isParkingFinished] whether the parking process
 * is active.
 */
internal fun PpeParkingFinishedStateValues(
    userSelectedImage: Boolean?,
    areAllWindowsClosed: Boolean?,
    isDoorLocked: Boolean?,
    isVehicleStandingStill: Boolean?,
    hasWindowOpenedIncorrectly: Boolean?,
    isComfortClosingPossible: Boolean,
    isParkingFinished: Boolean,
) = PpeParkingFinishedStateValues(
    isEngineTurnedOff = userSelectedImage,
    isHavingOpenDoorsOrFlaps = areAllWindowsClosed,
    isHavingUnlockedDoors = isDoorLocked,
    isHandbrakeActive = isVehicleStandingStill,
    hasOpenWindows = hasWindowOpenedIncorrectly,
    isCloseWindowsEnabled = isComfortClosingPossible,
    isParkingProcessActive = isParkingFinished,
)
