package app.nomination

/** The user nomination event's data as the nomination flows read it: the car's VIN. */
data class NominationData(val vin: String)
