package app.mappers

import app.climate6.AirConditioningSupport
import app.climate6.SupportState

/** The air conditioning runs: it can be stopped. */
fun AirConditioningSupport.isRunning(): Boolean = stop == SupportState.Supported

/** The air conditioning can be started. */
fun AirConditioningSupport.isAvailable(): Boolean = start == SupportState.Supported
