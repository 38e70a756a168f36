/*
 * Carries a climate status and an optional external-power flag, and toString labels the values as
 * Params.
 */
package app.actions3

import app.measure.ClimateStatus

data class ClimateParams(
    val temperature: ClimateStatus,
    val externalPowerEnabled: Boolean?,
) {

    override fun toString(): String =
        "Params(temperature=$temperature, externalPowerEnabled=$externalPowerEnabled)"
}
