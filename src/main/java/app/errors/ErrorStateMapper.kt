package app.errors

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorState

/** The error a screen shows for a failed request, in the form the Java view models call (the loyalty summary). */
object ErrorStateMapper {
    @JvmStatic
    fun toErrorState(result: ErrorResult, strings: StringResource): ErrorInfo = result.toErrorState(strings)
}
