package app.ui10

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo

/** The error screen's info for this failure (its type by the failure's kind, with the details): [toErrorState]. */
fun ErrorResult.toErrorInfo(stringResource: StringResource): ErrorInfo = toErrorState(stringResource)
