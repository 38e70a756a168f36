/*
 * Moshi models for call-service contact data: a roadside assistance value and an info line with a
 * phone number, an email, a nonstop flag and weekly working hours.
 */
package cz.beldavik.prinenix.library.callservicesdata.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek
import java.time.LocalTime

@JsonClass(generateAdapter = true)
public data class CallServicesDataDto(
    @Json(name = "roadsideAssistance") val roadsideAssistance: String,
    @Json(name = "infoLine") val infoLine: InfoLineDto,
) {
    /**
     * If the JSON has no workingHours key, the generated adapter keeps the constructor default, an
     * empty list.
     */
    @JsonClass(generateAdapter = true)
    public data class InfoLineDto(
        @Json(name = "phone") val phone: String,
        @Json(name = "email") val email: String,
        @Json(name = "isNonstop") val isNonstop: Boolean,
        @Json(name = "workingHours") val workingHours: List<WorkingHoursDto> = emptyList(),
    )

    /**
     * The JSON key "time" fills times. The DayOfWeek and LocalTime fields need
     * DayOfWeekTypeConverter and LocalTimeTypeConverter registered with Moshi.
     */
    @JsonClass(generateAdapter = true)
    public data class WorkingHoursDto(
        @Json(name = "from") val from: DayOfWeek,
        @Json(name = "to") val to: DayOfWeek,
        @Json(name = "time") val times: List<TimeDto>,
    ) {
        @JsonClass(generateAdapter = true)
        public data class TimeDto(
            @Json(name = "from") val from: LocalTime,
            @Json(name = "to") val to: LocalTime,
        )
    }
}
