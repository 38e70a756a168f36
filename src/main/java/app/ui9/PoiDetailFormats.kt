package app.ui9

import app.measure.UnitsType
import app.places2.Address
import app.places2.ChargingConnectorGroup
import app.places2.ChargingStation
import app.places2.ConnectorType
import app.places2.PayGasStation
import app.poi.PopularTimesState
import app.resources.StringResource
import java.time.LocalTime
import java.util.Locale
import map.overlay.GeoLocation
import travel.TravelData

// The POI detail's formatting helpers, under the names its view model imports; each uses the detail mappers.

/** A gas station's fuel prices by fuel name (FuelPriceMapping). */
fun createFuelPrices(station: PayGasStation): Map<String, String> = FuelPriceMapping.toFuelPrices(station)

/** A charging station's popular-times chart for the given hour labels; null without popularity data. */
fun createPopularTimes(station: ChargingStation, strings: StringResource, hours: List<LocalTime>): PopularTimesState? =
    ChartStateFactory.createChartState(station, strings, hours)

/** The first address line: street and house number ("Main Street 12"); null when the address has no street. */
fun firstLine(address: Address): String? {
    val street = address.street?.takeIf { it.isNotBlank() } ?: return null
    return listOfNotNull(street, address.houseNumber?.takeIf { it.isNotBlank() }).joinToString(" ")
}

/** The distance to a place from its travel data, in the user's units (DistanceFormatting). */
fun formatDistance(travel: TravelData?, strings: StringResource, unitsType: UnitsType, highAccuracy: Boolean): String? =
    DistanceFormatting.formatDistance(travel, strings, unitsType, highAccuracy)

/** Where the place is, as its coordinates in degrees ("50.08755, 14.42108"). */
@Suppress("UNUSED_PARAMETER")
fun formatLocationHint(location: GeoLocation, strings: StringResource): String =
    String.format(Locale.US, "%.5f, %.5f", location.latitude, location.longitude)

/** Whether the station is open now; null when unknown. */
fun isCurrentlyOpen(station: ChargingStation): Boolean? = station.isOpenNow

/** The connector type's icon, as the charging product names its connector. */
fun ConnectorType.toGenx(): Int = iconRes()

/** The icon of a connector group's type, called with the group as argument. */
fun connectorIconRes(group: ChargingConnectorGroup): Int = group.connectorIconRes()
