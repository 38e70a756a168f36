/*
 * Combines the overall and detailed status of a vehicle; renders and the capture time have null
 * defaults, so they may be left out.
 */
package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class VehicleStatusDto(
    @Json(name = "overall")
    val overall: OverallVehicleStatusDto,
    @Json(name = "detail")
    val detail: VehicleStatusDetailDto,
    @Json(name = "renders")
    val renders: VehicleRendersDto? = null,
    @Json(name = "carCapturedTimestamp")
    val carCapturedTimestamp: OffsetDateTime? = null
)
