/*
 * Overlay error state whose title, description and button text are string resource ids, plus an
 * error-info flag.
 */
package app.overlay.error

import androidx.annotation.StringRes
import app.flow3.ErrorResult

data class OverlayResErrorData(
    @StringRes val customTitleRes: Int,
    @StringRes val customDescriptionRes: Int,
    @StringRes val customPrimaryButtonTitleRes: Int,
    val showErrorInfo: Boolean,
    override val error: ErrorResult,
) : OverlayErrorState
