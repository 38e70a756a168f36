package app.ui10

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo

/**
 * [buildErrorState] under the names the error screens pass: the retry label is the primary
 * button's title and the secondary action the secondary button's.
 */
fun ErrorResult.buildErrorState(
    resourceProvider: StringResource,
    errorTitle: String,
    errorDescription: String,
    retryLabel: String,
    secondaryAction: String?,
): ErrorInfo = buildErrorState(
    stringResource = resourceProvider,
    customTitle = errorTitle,
    customDescription = errorDescription,
    customPrimaryButtonTitle = retryLabel,
    customSecondaryButtonTitle = secondaryAction,
)

/** [buildErrorState] with details chosen and the error type left to its default when none is given (null). */
fun ErrorResult.buildErrorState(
    resourceProvider: StringResource,
    errorTitle: String,
    errorDescription: String,
    retryLabel: String,
    secondaryAction: String?,
    withDetails: Boolean,
    errorType: app.state5.BaseState?,
): ErrorInfo = buildErrorState(
    stringResource = resourceProvider,
    customTitle = errorTitle,
    customDescription = errorDescription,
    customPrimaryButtonTitle = retryLabel,
    customSecondaryButtonTitle = secondaryAction,
    withDetails = withDetails,
    errorType = errorType ?: app.state5.CustomId(null),
)
