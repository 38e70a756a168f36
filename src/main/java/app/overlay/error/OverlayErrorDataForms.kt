package app.overlay.error

import app.flow3.ErrorResult

/** The overlay with the error info shown (the form ChargeStatusHelper.sendErrorEvent builds). */
fun OverlayErrorData(
    customTitle: String,
    customDescription: String,
    customPrimaryButtonTitle: String,
    error: ErrorResult,
): OverlayErrorData = OverlayErrorData(customTitle, customDescription, customPrimaryButtonTitle, true, error)
