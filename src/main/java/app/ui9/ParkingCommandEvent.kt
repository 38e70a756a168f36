package app.ui9

import app.alerts.AppStatus
import parking.ParkingCommand
import statemachine2.DataEventThree

/**
 * The user action that a [DataEventThree] carries: the parking screens post the app's status with the
 * action just taken (`DataEventThree(appStatus.withUserAction(command))`); null for any other payload.
 */
fun DataEventThree.parkingCommand(): ParkingCommand? = (payload as? AppStatus)?.currentUserAction
