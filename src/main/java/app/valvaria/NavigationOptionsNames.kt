package app.valvaria

import app.demo.VehicleRefreshAction
import app.flow3.UiEvent
import app.map5.PolylineRouteLoader
import app.measure.Distance
import app.pipeline2.DemoFlagReader
import app.places.NameLoader
import app.places2.ChargeMode
import app.places2.ChargingStation
import app.places2.FavouritePlace
import app.route.importer.CombinedFlowProvider
import app.route.importer.DelegatingCollector
import app.route.importer.StateOwner
import app.route2.Route
import app.route2.Waypoint
import app.state5.Listener
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

// The navigation options' names (NavigationOptionsViewModel) for what the route planner's classes hold.

/** The navigation options' state: the route's summary, its destinations, the navigation apps, or the error. */
internal data class AppSettings(
    val isLoading: Boolean = false,
    val isSummaryVisible: Boolean = false,
    val isNavigationVisible: Boolean = false,
    val isChargingMebEnabled: Boolean = false,
    val isSendToVehicleEnabled: Boolean = false,
    val isVehicleActionsVisible: Boolean = false,
    val durationText: String = "",
    val distanceText: String = "",
    val destinations: List<DestinationItem> = emptyList(),
    val chargingStopsText: String? = null,
    val navigationApps: List<NavigationAppItem> = emptyList(),
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val errorIcon: Int? = null,
) : Listener

/** A destination of the route as the list shows it. */
internal typealias DestinationItem = StopItem

/** A navigation app the route can be opened in, and whether it can take it. */
internal typealias NavigationAppItem = ShareRow

/** The current location's marker (its icon). */
typealias CurrentLocationMarker = IconMarker

/** A battery level as the destination shows it: the text and its icon. */
internal fun BatteryLevel(value: String, level: BatteryIcon): BatteryDisplay = BatteryDisplay(value, level)

/** The route results (loading, the calculated route or an error) of the planner's route flow. */
@Suppress("UNCHECKED_CAST")
internal fun CombinedFlowProvider.events(): Flow<UiEvent<*>> = invoke() as Flow<UiEvent<*>>

/** The planner's list state that the collector reads. */
internal val DelegatingCollector.source: StateOwner get() = owner

/** Draws [route] on the map (none: removes it). */
internal fun PolylineRouteLoader.setRoute(route: Route?) = loadRoute(route)

internal val VehicleRefreshAction.reader get() = source

internal suspend fun DemoFlagReader.isEnabled(): Boolean = isDemoEnabled()

internal val Route.distanceMeters: Double get() = distance.meters

/** The user's favourite place with the id [placeId], null when none has it. */
internal suspend fun NameLoader.load(placeId: String): FavouritePlace? = loadByName(placeId) as FavouritePlace?

/** What the title of a waypoint at a favourite place tells: the favourite's kind. */
internal val FavouritePlace.details: ChargeMode get() = type

internal val Waypoint.venue: ChargingStation? get() = chargingStation
internal val Waypoint.placeId: String? get() = id
internal val Waypoint.batteryOnDeparture: Int? get() = batteryChargeAtEndPct
internal val Waypoint.batteryOnArrival: Int? get() = batteryChargeAtStartPct
internal val Waypoint.distanceToNext: Distance? get() = distanceToNextWaypoint
internal val Waypoint.durationToNext: Duration? get() = durationToNextWaypoint
