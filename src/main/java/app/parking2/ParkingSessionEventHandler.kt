/*
 * Stores the incoming session event in the owner's session state, then stamps the app context on a
 * SuccessResult or clears it on any other event.
 */
package app.parking2

import app.flow3.SuccessResult
import app.flow3.UiEvent

class ParkingSessionEventHandler(
    private val owner: ScopedLaunchAction,
    private val parkingSession: UiEvent,
) {
    public suspend fun handle() {
        val deps = owner.session

        deps.state.value = parkingSession
        if (parkingSession is SuccessResult) {
            deps.appContext.stamp()
        } else {
            deps.appContext.clear()
        }
    }
}
