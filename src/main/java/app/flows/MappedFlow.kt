package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.SendWindowState

/*
 * The kinded flows the car link (app.vehicle.events.VehicleConnection) builds over its GenX vehicle's
 * flows. One function a source type: kind 26 passes the connection states on, kind 27 maps the
 * send window to whether it is full, kind 28 passes the vehicle's errors on.
 */

/** Kind 26: the vehicle's connection states, as they come. */
fun MappedFlow(states: StateFlow<ConnectionState>, kind: Int): Flow<ConnectionState> {
    check(kind == 26) { "MappedFlow kind $kind over connection states left out" }
    return states
}

/** Kind 27: true while the send window is full. */
@JvmName("sendWindowFull")
fun MappedFlow(windows: Flow<SendWindowState>, kind: Int): Flow<Boolean> {
    check(kind == 27) { "MappedFlow kind $kind over send window states left out" }
    return windows.map { it == SendWindowState.FULL }
}

/** Kind 28: the vehicle's errors, as they come. */
@JvmName("vehicleErrors")
fun MappedFlow(errors: Flow<GenXError>, kind: Int): Flow<GenXError> {
    check(kind == 28) { "MappedFlow kind $kind over vehicle errors left out" }
    return errors
}
