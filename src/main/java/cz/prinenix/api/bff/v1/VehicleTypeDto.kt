/*
 * Vehicle powertrain categories, each mapped to an identical JSON string, with a companion that
 * turns loose input into a constant and a constant back into its string. Decoding ignores case and
 * yields null for null or unmatched input.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class VehicleTypeDto(val value: kotlin.String) {
    @Json(name = "ELECTRIC")
    ELECTRIC("ELECTRIC"),
    @Json(name = "HYBRID")
    HYBRID("HYBRID"),
    @Json(name = "GAS")
    GAS("GAS"),
    @Json(name = "FUEL")
    FUEL("FUEL"),
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): String = value

    companion object {
        fun decode(data: kotlin.Any?): cz.prinenix.api.bff.v1.VehicleTypeDto? {
            if (data == null) return null
            val sourceStr = data.toString().lowercase(Locale.ROOT)

            
    // Matches either the constant itself or its lowercased string, so "hybrid" and "Hybrid" both
    // resolve to HYBRID.
    for (value in cz.prinenix.api.bff.v1.VehicleTypeDto.values()){
        if (data == value) {
            return value
        }
        val enumStr = value.toString().lowercase(Locale.ROOT)
        if(sourceStr == enumStr) return value
    }

            
            return null
        }

        fun encode(data: kotlin.Any?): kotlin.String? = if(data is cz.prinenix.api.bff.v1.VehicleTypeDto) data.toString() else null
    }
}
