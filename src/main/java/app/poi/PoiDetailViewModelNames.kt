package app.poi

import android.net.Uri
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.location3.OpeningTimeFormatter
import app.parking2.FlowCollectorRunner
import app.parking2.ParkingFlagReader
import app.places2.AuthMethod
import app.places2.ChargingConnectorGroup
import app.places2.ChargingNetwork
import app.places2.ChargingStation
import app.places2.ChargingStatus
import app.places2.Contact
import app.places2.OpeningHours
import app.places2.Paid
import app.places2.PlaceReview
import app.places2.VenueDetails
import app.state5.BaseViewModel
import app.state5.Listener
import java.net.URL
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import map.poi.StateProvider

// PoiDetailViewModel's names for what its collaborators and the place records hold, and for the detail states it
// builds (the POI detail screen's ChargerDetail, PayGasStationDetail, ParkopediaDetail and PlaceDetail).

// --- what the view model observes

/** The auto-nearby parking preference (false when unset), read through the handler. */
suspend operator fun ParkingFlagReader.invoke(): Boolean = handle(Unit) as Boolean

/** The selected place, once it is loaded (the POI state holder's successful selection). */
fun StateProvider.selectedPoi(): Flow<VenueDetails> =
    (invoke() as Flow<*>).mapNotNull { (it as? SuccessResult<*>)?.value as? VenueDetails }

/**
 * The charging session at the selected place. The POI state holder keeps the selected place only, no charging
 * session: none is known ([Loading]), so the detail shows no active session.
 */
@Suppress("UnusedReceiverParameter")
fun StateProvider.chargingSession(): Flow<Result<*>> = flowOf(Loading)

/** The active parking session's loading state (Loading, then the session or its error). */
fun FlowCollectorRunner.parkingSession(): Flow<Result<*>> = (invoke() as Flow<*>).map { it as? Result<*> ?: Loading }

/** The view model's state replaced by [value]. */
fun <S : Listener> BaseViewModel<S>.update(value: S) = updateState(value)

// --- the place records under the view model's names

/** The place's favourite entry id (as PayGasStation's phone member gives it): a favourite place has one. */
val VenueDetails.phone: String?
    get() = favouritePlaceId

/** Whether the place is open now; null when unknown. */
val VenueDetails.isOpen: Boolean?
    get() = isOpenNow

/** The charging networks the station belongs to (its operators). */
val ChargingStation.features: List<ChargingNetwork>
    get() = chargingOperators.filterIsInstance<ChargingNetwork>()

/** How charging is authorised and paid at the station. */
val ChargingStation.accessOptions: List<AuthMethod>
    get() = authorizations.filterIsInstance<AuthMethod>()

/** The connectors' maximum power in kW. */
val ChargingConnectorGroup.power: Float
    get() = maxElectricPowerKw

/** The charging point's status; null when unknown. */
val app.places2.ChargingPoint.chargingStatus: ChargingStatus?
    get() = status

/** The place's phone number. */
val Contact.phoneNumber: String?
    get() = phone

/** The place's website. */
val Contact.website: URL?
    get() = web

/** The page the place is booked on (its Google page). */
val Contact.bookingUrl: URL?
    get() = googlePage

/** The parking provider that operates the venue. */
val Paid.operatorName: String?
    get() = providerName

/** What the venue tells about its prices (its additional information). */
val Paid.priceInfo: String?
    get() = additionalInfo

/** Whether the venue is covered: the venue record carries no such flag, so it is not known to be. */
@Suppress("UnusedReceiverParameter")
val Paid.isCovered: Boolean
    get() = false

/** Whether the venue has EV charging: the venue record carries no such flag, so it is not known to have. */
@Suppress("UnusedReceiverParameter")
val Paid.hasEvCharging: Boolean
    get() = false

/** The place's average rating. */
val PlaceReview.score: Float?
    get() = averageRating

/** How many reviews the place has. */
val PlaceReview.reviewCount: Int?
    get() = numberOfReviews

/** Whether the period covers the whole week (it ends on the day before it starts). */
fun OpeningHours.isWholeWeek(): Boolean = isEndingDayBeforeStart()

/** Whether the hours are restricted ones (as on holidays). */
val OpeningHours.includesHolidays: Boolean
    get() = isRestricted

/** The period's first day. */
val OpeningHours.from: DayOfWeek
    get() = periodStart

/** The period's last day. */
val OpeningHours.to: DayOfWeek
    get() = periodEnd

/** The opening times as their display strings ("08:00 - 20:00"). */
val OpeningHours.times: List<String>
    get() = openingTimes.map(OpeningTimeFormatter::getDisplayString)

/** Opening hours given as an untyped list: its [OpeningHours] entries. */
fun PoiDetailViewModel.parseOpeningHours(openingHours: List<*>): LinkedHashMap<String, String> =
    parseOpeningHours(openingHours.filterIsInstance<OpeningHours>())

// --- the detail states under the view model's names

/** A power group of a charger: power, current type, price and its connector rows. */
typealias PowerGroupState = ChargingPointGroup

/** A payment or access option of a charger: its label and an optional description. */
typealias PaymentOption = DrawerListItemState

/** A website: its host (the label) and its full address. */
typealias WebsiteLink = Website

/** A place's rating: the average, the stars, the review count text and the reviews. */
typealias RatingState = Review

/** A pay-to-fuel gas station's detail. */
typealias ParkingDetail = PayGasStationDetail

/** One connector row of a power group: icon, availability text, its charging points and whether any is free. */
fun ConnectorState(icon: Int, availabilityText: String, points: List<ChargingPointState>, isAvailable: Boolean) =
    ChargingPointConnector(icon, availabilityText, isAvailable, points)

/** The charger detail with [refreshCountdown] as the text of its refresh timer. */
fun ChargerDetail.copy(refreshCountdown: String?): ChargerDetail = copy(refreshTimer = refreshCountdown)

/**
 * A charging station's detail. The favourite flag is [isSupported] (the place is a favourite), the line under the
 * address is [additionalInfo]; the operators' icons, power groups and payment options fill the charger's rows.
 * The Zensania icon is not known to this builder (false); [hasZensaniaSubscription] is the user's charging
 * subscription, which shows the charge points' QR scan action. The station's open state and an active charging
 * session have no place on the charger detail.
 */
@Suppress("UNUSED_PARAMETER")
fun ChargerDetail(
    name: String,
    address: String,
    distance: String?,
    additionalInfo: String?,
    phone: String?,
    openingHours: Map<String, String>?,
    photos: List<Uri>,
    isSupported: Boolean,
    isOpen: Boolean?,
    featureIcons: List<Int>,
    powerGroups: List<PowerGroupState>,
    popularTimes: PopularTimesState?,
    paymentOptions: List<PaymentOption>,
    amenityIcons: List<Int>,
    website: WebsiteLink?,
    hasActiveSession: Boolean,
    hasZensaniaSubscription: Boolean,
): ChargerDetail = ChargerDetail(
    title = name,
    address = address,
    distance = distance,
    direction = additionalInfo,
    phone = phone,
    openingHours = openingHours,
    photos = photos,
    isFavourite = isSupported,
    isZensaNiaIconVisible = false,
    operatorIcons = featureIcons,
    connectors = powerGroups,
    popularTimes = popularTimes,
    authorizations = paymentOptions,
    amenityIconRes = amenityIcons,
    website = website,
    refreshTimer = null,
    hasZensaniaSubscription = hasZensaniaSubscription,
)

/**
 * A parking venue's detail (ParkopediaDetail): the id line, the venue's price information as its additional
 * information, the tariffs as its prices and EvraNex parking when it can be started. Whether the venue is covered,
 * its operator and EV charging have no place on the parking detail.
 */
@Suppress("UNUSED_PARAMETER")
fun PumpDetail(
    name: String,
    address: String,
    distance: String?,
    additionalInfo: String?,
    phone: String?,
    openingHours: Map<String, String>?,
    photos: List<Uri>,
    isSupported: Boolean,
    idText: String,
    isCovered: Boolean,
    operatorName: String?,
    priceInfo: String?,
    tariffs: List<EvraNex>,
    hasEvCharging: Boolean,
    canEvraNex: Boolean,
): ParkopediaDetail = ParkopediaDetail(
    title = name,
    address = address,
    distance = distance,
    direction = additionalInfo,
    phone = phone,
    openingHours = openingHours,
    photos = photos,
    isFavourite = isSupported,
    id = idText,
    isOpenNow = null,
    capacity = null,
    additionalInfo = priceInfo,
    prices = tariffs,
    freeOutsideParkingHours = false,
    isEvraNexVisible = canEvraNex,
)
