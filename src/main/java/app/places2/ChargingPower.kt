/*
 * A charging power band given by a lower and an upper PowerLevel, with ready-made presets.
 */
package app.places2

data class ChargingPower(
	val from: PowerLevel,
	val to: PowerLevel
) {
	/**
	 * kw22To150 spans from the lower bound of kw22To50 to the upper bound of kw100To150.
	 */
	companion object {
		val kw22To50: ChargingPower = ChargingPower(PowerLevel.Value22, PowerLevel.Value50)
		val kw50To100: ChargingPower = ChargingPower(PowerLevel.Value50, PowerLevel.Value100)
		val kw100To150: ChargingPower = ChargingPower(PowerLevel.Value100, PowerLevel.Value150)
		val kw22To150: ChargingPower = ChargingPower(PowerLevel.Value22, PowerLevel.Value150)
	}
}
