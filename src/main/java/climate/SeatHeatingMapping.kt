package climate

import app.climate4.SeatState
import app.climate4.toSeatState

/** A seat's heating flag from the climate status as the car seats screen draws it (null: not available). */
fun toSeatHeating(isOn: Boolean?): SeatState = isOn.toSeatState()
