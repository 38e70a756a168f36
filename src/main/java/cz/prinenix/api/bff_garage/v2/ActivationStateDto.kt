/*
 * Enum of activation states whose JSON names equal their values, with lenient decode and encode
 * helpers for untyped data.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ActivationStateDto(val value: String) {
    @Json(name ="DISABLED") DISABLED("DISABLED"),
    @Json(name ="ENABLED") ENABLED("ENABLED"),
    @Json(name ="IN_PROGRESS") IN_PROGRESS("IN_PROGRESS"),
    @Json(name ="UNKNOWN") UNKNOWN("UNKNOWN");
    override fun toString(): String = value

    companion object {
        fun decode(data: Any?) : ActivationStateDto? = data?.let {
            val normalizedInput = data.toString().lowercase(Locale.ROOT)
            // Matches the entry itself or any input whose string form equals an entry's value
            // ignoring case, so "enabled" yields ENABLED; null or unmatched input yields null.
            ActivationStateDto.entries.firstOrNull { value -> (data == value) || (normalizedInput == value.toString().lowercase(Locale.ROOT)) }
        }
        fun encode(data: Any?) : String? = if (data is ActivationStateDto) data.toString() else null
    }
}
