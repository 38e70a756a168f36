package app.ui10

import app.climate4.CarSeatsState
import kotlin.time.Duration

/** Whether the seat screen's save button is enabled: while the seats differ from the car's, never in demo mode. */
val CarSeatsState.isSaveButtonEnabled: Boolean get() = isSaveAvailable

/** How long a seat's change is animated. */
val CarSeatsState.animationDuration: Duration get() = seatAnimationDuration
