package app.overlay.error

import app.flow3.ErrorResult

/**
 * An error shown in an overlay, with the failure it stands for.
 */
sealed interface OverlayErrorState {
    val error: ErrorResult
}
