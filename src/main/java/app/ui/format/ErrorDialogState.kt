package app.ui.format

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorState

/**
 * The error state of [error] shown as a dialog with the given title, description and button labels.
 */
fun errorDialogState(
    error: ErrorResult,
    strings: StringResource,
    title: String,
    description: String,
    primaryButtonTitle: String,
    secondaryButtonTitle: String?,
): ErrorInfo {
    val base = error.toErrorState(strings)
    return ErrorInfo(
        base.type, base.stackId, base.traceId, base.dateTime, base.appVersion,
        title, description, primaryButtonTitle, secondaryButtonTitle,
    )
}
