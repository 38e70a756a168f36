package app.poi

import app.places2.AuthMethod
import app.places2.ChargingConnectorGroup
import app.places2.ChargingNetwork
import app.places2.ChargingPoint
import app.places2.ChargingStation
import app.places2.ConnectorType
import app.route2.Waypoint
import kotlinx.coroutines.Job
import map.poi.NavigationEvents
import money.Money
import travel.TravelData

// StationDetailViewModel's names for what a charging station and its connector groups hold.

/** A connector type's overview row: icon, available/total text and availability. */
typealias QuabeNex = ConnectorOverview

/** The travel data to the station (its distance from the user). */
val ChargingStation.distance: TravelData?
    get() = travelData

/** How charging is authorised at the station. */
val ChargingStation.authMethods: List<AuthMethod>
    get() = authorizations.filterIsInstance<AuthMethod>()

/** The charging networks (partners) the station belongs to. */
val ChargingStation.partners: List<ChargingNetwork>
    get() = chargingOperators.filterIsInstance<ChargingNetwork>()

/** The station's connector groups. */
val ChargingStation.connectorGroups: List<ChargingConnectorGroup>
    get() = connectors

/** How many of the group's connectors are free; null when unknown. */
val ChargingConnectorGroup.availableCount: Int?
    get() = countAvailable

/** The price per kWh; null when absent. */
val ChargingConnectorGroup.price: Money?
    get() = pricePerKWh

/** The blocking fee (the price per minute); null when absent. */
val ChargingConnectorGroup.blockingFee: Money?
    get() = pricePerMinute

/** The group's charging points. */
val ChargingConnectorGroup.points: List<ChargingPoint>
    get() = chargingPoints

/** The group's connector type. */
val ChargingConnectorGroup.type: ConnectorType
    get() = connectorType

/** A route to [waypoint] asked for: the map's listener gets it. */
fun NavigationEvents.navigate(waypoint: Waypoint) = setListener(waypoint)

/** The navigation events' job. */
fun NavigationEvents.events(): Job = getEvents()
