package app.ui9

import app.measure.UnitsType
import app.places2.ChargingConnectorGroup
import app.places2.ChargingStation
import app.poi.PopularTimesState
import app.resources.StringResource
import java.time.LocalTime
import travel.TravelData

// The charging station drawer's helpers, under the names its view model (app.poi.StationDetailViewModel) calls.

/** The icon of a connector group's type. */
fun connectorIcon(group: ChargingConnectorGroup): Int = group.connectorIconRes()

/** The distance to the station from its travel data, in the user's units (DistanceFormatting). */
fun formatTravel(travel: TravelData, strings: StringResource, unitsType: UnitsType, highAccuracy: Boolean): String? =
    DistanceFormatting.formatDistance(travel, strings, unitsType, highAccuracy)

/** The station's popular-times chart. */
object QuabeNexKt {
    /** The chart for the given hour labels; null without popularity data (ChartStateFactory). */
    fun build(station: ChargingStation, strings: StringResource, hours: List<LocalTime>): PopularTimesState? =
        ChartStateFactory.createChartState(station, strings, hours)
}
