package app.vehicle

import app.data.RequestHandler
import app.demo.VehicleRefreshAction
import warning.WarningData

// The handlers DeviceSecurityViewModel calls as functions (Java SuspendHandlers: handle(input, continuation)).

/** Runs the handler with no input (its answer: whether the demo is on, which the screen treats as refreshing). */
suspend operator fun VehicleRefreshAction.invoke(): Boolean = handle(Unit) as Boolean

/** Shows [warning] as a dialog and waits for the user's answer (the WarningType of the pressed button). */
suspend operator fun RequestHandler.invoke(warning: WarningData): Any? = handle(warning)
