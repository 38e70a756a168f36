package app.billing.session

import data.store.VehicleStatus
import data.store.WidgetParking
import app.measure.Distance
import app.measure.Percentage
import app.screens2.DurationUtils
import app.timing.MaxStay
import app.timing.TemporalUnit
import cz.prinenix.api.bff_widgets.v2.VehicleStatusWidgetDto
import java.time.OffsetDateTime
import java.util.Locale
import web.UrlBuilder

class VehicleStatusMapper : Function1<VehicleStatusWidgetDto, VehicleStatus> {

    companion object {
        val mapper = VehicleStatusMapper()
    }

    override fun invoke(widget: VehicleStatusWidgetDto) =
        with(widget) {
            // Every field tolerates a missing section: absent data maps to null, except name,
            // which becomes empty.
            VehicleStatus(
                name = vehicle?.name.orEmpty(),
                renderUrl = vehicle?.renderUrl?.let { url ->
                    val builder = UrlBuilder(1)
                    // Image URLs are re-parsed and rebuilt through UrlBuilder rather than passed
                    // through as raw strings.
                    builder.parse(null, url)
                    builder.build().toUrl()
                },
                licensePlate = vehicle?.licensePlate,
                lockState = vehicleStatus?.doorsLocked?.uppercase(Locale.ROOT)?.let {
                    // Matching is case-insensitive via the ROOT-locale uppercase; any state other
                    // than OPEN or CLOSED gives an unknown lock state.
                    when (it) {
                        "OPEN" -> false
                        "CLOSED" -> true
                        else -> null
                    }
                },
                range = vehicleStatus?.drivingRangeInKm?.let { Distance(it.toInt() * 1000.0) },
                batteryPercentage = chargingStatus?.stateOfChargeInPercent?.let(::Percentage),
                isCharging = listOf("CONSERVING", "CHARGING").contains(chargingStatus?.state),
                remainingCharge = chargingStatus?.remainingTimeToFullyChargedInMinutes?.let {
                    // Minutes left until full, e.g. 90 becomes a 90-minute duration.
                    MaxStay(DurationUtils.toDuration(it, TemporalUnit.MINUTES))
                },
                parkingInfo = parkingPosition?.let { position ->
                    WidgetParking(
                        formattedAddress = position.formattedAddress,
                        mapThumbnail = position.maps?.lightMapUrl?.let {
                            val builder = UrlBuilder(1)
                            builder.parse(null, it)
                            builder.build().toUrl()
                        },
                        inMotion = position.state == "IN_MOTION",
                    )
                },
                lastRefreshedAt = OffsetDateTime.now().withSecond(0).withNano(0),
            )
        }
}
