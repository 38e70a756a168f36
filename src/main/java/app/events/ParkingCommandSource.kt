package app.events

import app.ui9.parkingCommand
import parking.ParkingCommand
import statemachine2.DataEventThree

/** The user action that [event] carries (see [parkingCommand]); the parking states' step functions switch on it. */
fun getSourceType(event: DataEventThree): ParkingCommand? = event.parkingCommand()
