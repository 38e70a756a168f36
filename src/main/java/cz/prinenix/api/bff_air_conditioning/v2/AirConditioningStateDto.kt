package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AirConditioningStateDto(
    val value: kotlin.String,
) {
    @Json(name = "OFF")
    OFF("OFF"),
    @Json(name = "COOLING")
    COOLING("COOLING"),
    @Json(name = "HEATING")
    HEATING("HEATING"),
    @Json(name = "HEATING_AUXILIARY")
    HEATING_AUXILIARY("HEATING_AUXILIARY"),
    @Json(name = "VENTILATION")
    VENTILATION("VENTILATION"),
    @Json(name = "COMPLETED")
    COMPLETED("COMPLETED"),
    @Json(name = "INVALID")
    INVALID("INVALID"),
    @Json(name = "UNSUPPORTED")
    UNSUPPORTED("UNSUPPORTED"),
    ;

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode yields value through toString, so encode(COOLING) gives "COOLING"; anything not of
     * this enum gives null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AirConditioningStateDto) "$data" else null

        /**
         * Returns a valid [AirConditioningStateDto] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): AirConditioningStateDto? = data?.let {
          // Matching ignores case, so "cooling" or "Cooling" decode to COOLING; input that matches
          // no constant decodes to null rather than throwing.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
