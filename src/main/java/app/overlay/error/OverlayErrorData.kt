package app.overlay.error

import app.flow3.ErrorResult

/**
 * Custom strings replace defaults; showErrorInfo defaults to true.
 */
data class OverlayErrorData(
    val customTitle: String,
    val customDescription: String,
    val customPrimaryButtonTitle: String,
    val showErrorInfo: Boolean = true,
    override val error: ErrorResult
) : OverlayErrorState
{
    /** The overlay with the error info shown, as the Java callers (app.velmetro.viewmodel.StateEmitter) build it. */
    constructor(customTitle: String, customDescription: String, customPrimaryButtonTitle: String, error: ErrorResult) :
        this(customTitle, customDescription, customPrimaryButtonTitle, true, error)
}
