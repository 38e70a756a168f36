/*
 * Holds what the dialog renders: a loading flag, nullable title, texts, button labels and an
 * error.
 */
package app.dialog

import app.state5.ErrorInfo
import app.state5.Listener

data class DialogUiState(
    val isLoading: Boolean,
    val title: String?,
    val textPrimary: String?,
    val textSecondary: String?,
    val buttonPositive: String?,
    val buttonNegative: String?,
    val error: ErrorInfo?,
) : Listener {
    /**
     * Uses the State( prefix rather than DialogUiState(, the same prefix DialogState prints.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, title=$title, textPrimary=$textPrimary, textSecondary=$textSecondary, " +
            "buttonPositive=$buttonPositive, buttonNegative=$buttonNegative, error=$error)"
}
