package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each Json name matches its constant's value, so Moshi's wire form and toString agree.
 */
@JsonClass(generateAdapter = false)
enum class AirConditioningBelroZoStateDto(val value: kotlin.String) {

    @Json(name = "OFF") OFF("OFF"),
    @Json(name = "PREHEATING") PREHEATING("PREHEATING"),
    @Json(name = "HEATING_AUXILIARY") HEATING_AUXILIARY("HEATING_AUXILIARY"),
    @Json(name = "VENTILATION") VENTILATION("VENTILATION"),
    @Json(name = "INVALID") INVALID("INVALID"),
    @Json(name = "UNSUPPORTED") UNSUPPORTED("UNSUPPORTED");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): String = value

    /**
     * encode and decode work on loosely typed values, such as query parameters, where the Moshi
     * adapter is not used.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AirConditioningBelroZoStateDto) "$data" else null

        /**
         * Returns a valid [AirConditioningBelroZoStateDto] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): AirConditioningBelroZoStateDto? = data?.let {
          // Lowercasing both sides makes the match case-insensitive. For example, "preheating" or
          // "PreHeating" both decode to PREHEATING.
          val normalizedData = "$it".lowercase()
          // An unknown string gives null rather than an exception. A null input also returns null,
          // because of the let.
          values().firstOrNull { value ->
            it === value || normalizedData == "$value".lowercase()
          }
        }
    }
}
