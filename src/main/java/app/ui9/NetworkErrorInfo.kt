package app.ui9

import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.ConnectionErrorType
import app.state5.ErrorInfo
import app.ui10.toErrorState

/** The error screen's info for a failed network call: a connection error, with the failure's details. */
fun ErrorResult.toNetworkErrorInfo(stringResource: StringResource): ErrorInfo {
    val info = toErrorState(stringResource)
    return ErrorInfo(ConnectionErrorType, info.stackId, info.traceId, info.dateTime, info.appVersion)
}
