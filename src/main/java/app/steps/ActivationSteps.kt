package app.steps

import app.screens2.StatusLabel

// The kinds of scanned activation code (app.activation.fromInput).

/** A device code carrying the car's key and VIN ("key=" and "vin=" in [input]). */
data class DeviceCodeStep(val input: String) : StatusLabel

/** The web sign-in's device page with its user code ("/device/skoda?user_code=" in [input]). */
data class KeyStep(val input: String) : StatusLabel

/** A code that is neither. */
data object UnknownStep : StatusLabel
