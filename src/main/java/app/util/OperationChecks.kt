package app.util

import app.emitter.OperationRequest
import app.emitter.OperationStatus

/** A request that completed, with or without a warning. */
fun isSuccessOrWarning(request: OperationRequest?): Boolean =
    request?.status == OperationStatus.CompletedSuccess || request?.status == OperationStatus.CompletedWarning

fun isError(request: OperationRequest?): Boolean = request?.status == OperationStatus.Error
