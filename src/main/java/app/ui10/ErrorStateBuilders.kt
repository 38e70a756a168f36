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
