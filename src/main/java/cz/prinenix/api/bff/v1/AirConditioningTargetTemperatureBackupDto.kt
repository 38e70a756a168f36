/*
 * Maps a backed-up air-conditioning target temperature to JSON with Moshi, pairing the car's
 * display unit with optional Celsius and Fahrenheit readings.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * unitInCar is non-nullable with no default, so it must be present, while either temperature
 * reading may be null.
 */
data class AirConditioningTargetTemperatureBackupDto(
	@Json(name = "unitInCar")
	val unitInCar: AirConditioningTargetTemperatureBackupDto.UnitInCar,
	@Json(name = "celsius")
	val celsius: kotlin.Double? = null,
	@Json(name = "fahrenheit")
	val fahrenheit: kotlin.Double? = null
) {
	/**
	 * Values: CELSIUS, FAHRENHEIT
	 */
	@JsonClass(generateAdapter = false)
	enum class UnitInCar(val value: kotlin.String) {
		@Json(name = "CELSIUS")
		CELSIUS("CELSIUS"),
		@Json(name = "FAHRENHEIT")
		FAHRENHEIT("FAHRENHEIT")
	}
}
