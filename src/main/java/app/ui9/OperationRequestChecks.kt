package app.ui9

import app.emitter.OperationRequest

/** Property forms of app.util's operation checks, as the MQTT status check reads them. */
val OperationRequest.isSuccessOrWarning: Boolean
    get() = app.util.isSuccessOrWarning(this)

val OperationRequest.isError: Boolean
    get() = app.util.isError(this)
