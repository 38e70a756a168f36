/*
 * Mirrors ClimateParams field for field, and its toString also prints Params, so logged values
 * cannot tell the two apart.
 */
package app.actions3

import app.measure.ClimateStatus

data class ClimateParamsCopy(
    val temperature: ClimateStatus,
    val externalPowerEnabled: Boolean?,
) {

    override fun toString(): String =
        "Params(temperature=$temperature, externalPowerEnabled=$externalPowerEnabled)"
}
