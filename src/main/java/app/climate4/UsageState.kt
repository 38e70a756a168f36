/*
 * Holds the battery usage value; its toString prints it under the name State.
 */
package app.climate4

import app.state5.Listener

data class UsageState(
    val batteryUsage: PaymentOptionType,
) : Listener {

    override fun toString(): String = "State(batteryUsage=$batteryUsage)"
}
