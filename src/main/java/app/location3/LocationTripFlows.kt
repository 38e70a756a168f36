package app.location3

import app.action.ReadBAction
import app.action.ReadFlowAction
import audio.PermissionResult

/**
 * The location provider's two sources under the names the location status reads them by: the GPS
 * mode (a state, null until known) and the stream of locations.
 */
val LocationTripProvider.locationFlow: ReadFlowAction get() = readFlowAction

val LocationTripProvider.gpsFlow: ReadBAction get() = readAction

/** Whether the permission was granted. */
val PermissionResult.isGranted: Boolean get() = granted
