package mappers

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorState

/** The error a screen shows for a failed request: its type, trace and the app's version text. */
fun toErrorMessage(failure: ErrorResult, strings: StringResource): ErrorInfo = failure.toErrorState(strings)
