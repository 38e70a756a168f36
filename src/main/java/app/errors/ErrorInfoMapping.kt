package app.errors

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorState

/** The error screen's info for this failure, as the screens convert it ([toErrorState]). */
fun ErrorResult.toErrorInfo(strings: StringResource): ErrorInfo = toErrorState(strings)
