package app.climate4

import app.state5.Listener

/**
 * The heating settings' state as their observers read and copy it: whether the car is on mains
 * power, whether the function is available, water heating (the fire-and-forget flag), the consent
 * switch and whether fire-and-forget is on. A new state (after a Loading event) keeps only the
 * mains power and availability flags.
 */
data class ThermostatState(
    val isMainsPower: Boolean = false,
    val isAvailable: Boolean = false,
    val waterHeating: Boolean = false,
    val consent: Boolean = false,
    val isFireAndForgetEnabled: Boolean = false,
) : Listener
