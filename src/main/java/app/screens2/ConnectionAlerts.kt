package app.screens2

import app.alerts.EventSink
import car.connection.BaseCarConnection

/**
 * Raises [alert] on [connection], as app.common's showWithDefaults does: the form the maneuver
 * controller (app.maneuver.ManeuverController) imports.
 */
fun showWithDefaults(connection: BaseCarConnection, alert: EventSink) = app.common.showWithDefaults(connection, alert)
