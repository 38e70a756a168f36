package app.ui9

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorState

/**
 * The shared error mapping ([toErrorState]: connection, server or unknown error with its details)
 * with the primary button titled by the caller's retry label (ErrorViewModel's network failures).
 */
object ResultProvider {
    fun toErrorState(result: ErrorResult, resourceProvider: StringResource, retryLabel: Int): ErrorInfo {
        val error = result.toErrorState(resourceProvider)
        return ErrorInfo(
            error.type,
            error.stackId,
            error.traceId,
            error.dateTime,
            error.appVersion,
            customPrimaryButtonTitle = resourceProvider.getString(retryLabel),
        )
    }
}
