@file:JvmName("CustomErrors")
package app.ui10

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.state5.ErrorMode

/**
 * The error state of [error] with custom texts ([title], [message], the primary button [actionLabel], the optional
 * secondary [supportMessage]) and its details (code, correlation, time, version), typed by [mode].
 */
fun createCustomError(
    error: ErrorResult,
    resources: StringResource,
    title: String,
    message: String,
    actionLabel: String,
    supportMessage: String?,
    mode: ErrorMode,
): ErrorInfo = error.buildErrorState(
    stringResource = resources,
    customTitle = title,
    customDescription = message,
    customPrimaryButtonTitle = actionLabel,
    customSecondaryButtonTitle = supportMessage,
    withDetails = true,
    errorType = mode.type,
)
