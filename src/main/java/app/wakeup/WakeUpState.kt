package app.wakeup

/** The vehicle connection status event's data: how far waking the car has got. */
data class WakeUpState(val progress: WakeUpProgress)
