package app.rules

import app.alerts.AppStatus
import app.c2p.EngineState
import meb.data.MEBCarData
import parking.ParkingCommand
import statemachine2.DataEventThree
import statemachine2.DataEventTwo

/** The engine (function) status of the MEB car data that [input] carries. */
fun engineStateOf(input: DataEventTwo): EngineState = (input.payload as MEBCarData).highPrioMessage.functionStatus

/** The user's command that [input] carries (the app status with its user action, as the touch tasks post it). */
fun userActionOf(input: DataEventThree): ParkingCommand? = (input.payload as? AppStatus)?.userAction
