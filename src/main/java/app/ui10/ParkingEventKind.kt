package app.ui10

import app.c2p.EngineState
import meb.data.MEBCarData
import app.parking.message.ResumeMode as ParkingReversible
import parking.ppe.PpeCarData
import statemachine2.DataEventTwo

/**
 * The function status that the car reports in the high-priority message of the car data that a
 * [DataEventTwo] carries (the connection posts each new car data as one); the sensor states pick
 * their next state by its ordinal.
 */
fun DataEventTwo.eventKind(): EngineState = (payload as MEBCarData).highPrioMessage.functionStatus

/**
 * Whether the PPE car reports the manoeuvre as reversible (the same reading as [mapInput]); false for
 * any other car data.
 */
fun DataEventTwo.isDriveReversible(): Boolean =
    (payload as? PpeCarData)?.normalPrioManeuverInfoMessage?.parkingReversibleAvailability == ParkingReversible.REVERSIBLE
