/*
 * Turns a vehicle-status widget DTO from the widgets API into the app's VehicleStatus model. Every
 * field goes through null-safe calls, so a missing vehicle, status, charging or parking block
 * leaves its values null or the name empty. A malformed render or map URL makes toHttpUrl throw.
 * The shared companion instance can be passed wherever a mapping function is expected.
 */
package app.billing.session

import data.store.VehicleStatus
import data.store.WidgetParking
import app.measure.Distance
import app.measure.Percentage
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.HttpUrl.Companion.toHttpUrl
import cz.prinenix.api.bff_widgets.v2.VehicleStatusWidgetDto
import java.time.OffsetDateTime
import java.util.Locale
import vehicle.LicensePlate

class VehicleStatusMapper : Function1<VehicleStatusWidgetDto, VehicleStatus> {

    companion object {
        val mapper = VehicleStatusMapper()
    }

    override fun invoke(widget: VehicleStatusWidgetDto) =
        with(widget) {
            // Range is whole kilometres times 1000, so 250 gives 250000.0 metres; isCharging is
            // false for a null state or any text but the two exact strings; updated is the current
            // time cut to the minute.
            VehicleStatus(
                name = vehicle?.name.orEmpty(),
                render = vehicle?.renderUrl?.let { url ->
                    val builder = url.toHttpUrl().newBuilder()
                    builder.build().toUrl()
                },
                licencePlate = vehicle?.licensePlate?.let(::LicensePlate),
                isDoorLocked = vehicleStatus?.doorsLocked?.uppercase(Locale.ROOT)?.let {
                    // Matched case-insensitively: "open" gives false, "Closed" gives true, and any
                    // other text gives null.
                    when (it) {
                        "OPEN" -> false
                        "CLOSED" -> true
                        else -> null
                    }
                },
                drivingRange = vehicleStatus?.drivingRangeInKm?.let { Distance(it.toInt() * 1000.0) },
                battery = chargingStatus?.stateOfChargeInPercent?.let(::Percentage),
                isCharging = listOf("CONSERVING", "CHARGING").contains(chargingStatus?.state),
                remainingCharging = chargingStatus?.remainingTimeToFullyChargedInMinutes?.let {
                    it.toDuration(DurationUnit.MINUTES)
                },
                parking = parkingPosition?.let { position ->
                    WidgetParking(
                        address = position.formattedAddress,
                        position = position.maps?.lightMapUrl?.let {
                            val builder = it.toHttpUrl().newBuilder()
                            builder.build().toUrl()
                        },
                        isInMotion = position.state == "IN_MOTION",
                    )
                },
                updated = OffsetDateTime.now().withSecond(0).withNano(0),
            )
        }
}
