package app.ui9

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorInfo

/**
 * The error a screen's state shows for a failed load (the booking detail's mapper imports it under
 * the name StateMessageContent, which is the Java name of this package's state message file).
 */
object StateMessageErrors {
    fun fromError(result: ErrorResult, stringResource: StringResource): ErrorInfo = result.toErrorInfo(stringResource)
}
