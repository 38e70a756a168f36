package app.vehicle12

import app.flow3.Result
import app.flow3.SuccessResult
import app.fuel.ParkingSession
import app.ui10.timeSince

/** Passes the stop time of the successful parking session on to [waitFor]. */
internal suspend fun ReaderViewModel.updateAfterStopTime(result: Result) {

    // The casts throw unless result is a SuccessResult wrapping a ParkingSession.
    val session = (result as SuccessResult<*>).value as ParkingSession
    val stopMessageSource = timeSince(session.stopTime)
    waitFor(stopMessageSource)
}
