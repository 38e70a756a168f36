package app.screens2

import app.climate4.ViewState
import app.settings8.ViewMode

/**
 * [ViewState]'s copy under the card item's names, as the error mappers write it: [isChecked] is
 * the switch, [title] the subtitle line, [status] the view mode. The card keeps no error flag or
 * message of its own, so [isError] and [errorMessage] change nothing: a failed card shows the error
 * texts given as its title and description.
 */
@Suppress("UNUSED_PARAMETER")
fun ViewState.copy(
    isChecked: Boolean = switchChecked,
    title: String = subtitle,
    description: String = this.description,
    isLoading: Boolean = this.isLoading,
    isError: Boolean = false,
    status: ViewMode = viewMode,
    errorMessage: String? = null,
): ViewState = copy(
    switchChecked = isChecked,
    subtitle = title,
    description = description,
    isLoading = isLoading,
    viewMode = status,
)
