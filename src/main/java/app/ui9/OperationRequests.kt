package app.ui9

import app.emitter.OperationRequest
import app.emitter.OperationStatus

/** Whether the car is still carrying out [request] (in progress); no request is none. */
fun isLoading(request: OperationRequest?): Boolean = request?.status == OperationStatus.InProgress
