package app.extensions

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.buildErrorState as buildScreenErrorState

/**
 * The error dialog of an error result with its own texts: [title], [message], the [positiveButton] label and the
 * [negativeButton] label ([app.ui10.buildErrorState] under the names the vehicle screens pass).
 */
fun ErrorResult.buildErrorState(
    stringResources: StringResource,
    title: String,
    message: String,
    positiveButton: String,
    negativeButton: String?,
): ErrorInfo = buildScreenErrorState(
    stringResource = stringResources,
    customTitle = title,
    customDescription = message,
    customPrimaryButtonTitle = positiveButton,
    customSecondaryButtonTitle = negativeButton,
)
