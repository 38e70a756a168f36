package app.poi.station

import app.measure.EnergyUnit
import app.places2.Address
import app.poi.Availability
import app.poi.ChargingPoint2
import app.poi.ConnectorGroupMultiple
import app.poi.ConnectorGroupSingle
import app.poi.ConnectorOverview
import app.poi.ContactState
import app.poi.DrawerListItemState
import app.poi.OpeningHoursSection2
import app.poi.PlugItem
import app.poi.PoiDetails3
import app.poi.PopularTimesState
import app.poi.PowerGroup
import charging.StartChargingParams
import formatting.energyUnitSymbol

// The charging station drawer's rows under the names and in the order its view model (StationDetailViewModel)
// builds them; each is the app.poi row of that kind.

/** A connector type with one charging point: the point's id as its text, its status, and its start parameters. */
fun ConnectorGroupSingle(
    id: String,
    name: String,
    icon: Int,
    isSwipeable: Boolean,
    availability: Availability,
    uiState: StartChargingParams,
) = ConnectorGroupSingle(id, name, icon, isSwipeable, availability, uiState)

/** One charging point of a connector type with several: its id as its text, and its start parameters. */
fun ChargingPoint2(id: String, availability: Availability, isSwipeable: Boolean, uiState: StartChargingParams) =
    ChargingPoint2(id, availability, isSwipeable, uiState)

/** A connector type with several charging points: title, availability text, icon and the points. */
fun DetailItem(name: String, description: String, icon: Int, availability: Availability, items: List<ChargingPoint2>) =
    ConnectorGroupMultiple(name, description, icon, availability, items)

/** A power section: power, connector type, price per kWh and its connector rows. */
fun PowerGroup(ratingValue: String, ratingText: String, averageRating: String, items: ArrayList<Any>) =
    PowerGroup(ratingValue, ratingText, averageRating, items.filterIsInstance<PlugItem>())

/**
 * The station drawer's detail: the address as one line ("street number, zip city"); the eligibility for Zensania
 * charging shows its icon, [isPlugged] is whether the user has a Zensania subscription (it lets a connector be
 * swiped), the popular times chart, and [hasBillingNotification] the maps redesign flag.
 */
fun PoiDetails3(
    id: String,
    title: String,
    address: Address?,
    distance: String?,
    isElligible: Boolean,
    operators: List<Int>,
    connectorsOverview: List<ConnectorOverview>,
    connectorsGroup: List<PowerGroup>,
    openingHours: OpeningHoursSection2?,
    isPlugged: Boolean,
    refreshCountdown: String,
    notificationsEnabledState: PopularTimesState?,
    authorizations: List<DrawerListItemState>,
    contact: ContactState?,
    hasBillingNotification: Boolean,
) = PoiDetails3(
    id,
    title,
    address?.let { addressLine(it) } ?: "",
    distance,
    isElligible,
    operators,
    connectorsOverview,
    connectorsGroup,
    openingHours,
    isPlugged,
    refreshCountdown,
    notificationsEnabledState,
    authorizations,
    contact,
    hasBillingNotification,
)

/** The address as one line: street and number, then zip code and city ("Main Street 12, 11000 Prague"). */
private fun addressLine(address: Address): String =
    listOf(
        listOfNotNull(address.street, address.houseNumber).joinToString(" "),
        listOfNotNull(address.zipCode, address.city).joinToString(" "),
    ).filter { it.isNotBlank() }.joinToString(", ")

/** The power section's unit labels. */
object PowerUnits {
    /** The energy unit's symbol ("kWh"). */
    fun unitLabel(unit: EnergyUnit): String = energyUnitSymbol(unit)
}
