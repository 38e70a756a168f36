/*
 * Overlay error state carrying only the error result, without custom texts.
 */
package app.overlay.error

import app.flow3.ErrorResult

data class OverlayCommonErrorData(
    override val error: ErrorResult
) : OverlayErrorState
