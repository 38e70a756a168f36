package app.ui10

import app.c2p.EngineState
import meb.data.MEBCarData
import statemachine2.DataEventTwo

/**
 * The function status that the car reports in the high-priority message of the car data that a
 * [DataEventTwo] carries (the connection posts each new car data as one); the sensor states pick
 * their next state by its ordinal.
 */
fun DataEventTwo.eventKind(): EngineState = (payload as MEBCarData).highPrioMessage.functionStatus
