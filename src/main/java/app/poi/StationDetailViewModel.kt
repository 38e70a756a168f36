/*
 * Turns a selected charging station into the POI detail screen state and keeps a refresh countdown
 * running on it, while passing phone, web, navigation and charging actions on to collaborators. At
 * construction two coroutines start in viewModelScope. One counts the refresh interval down once a
 * POI is present. The other refreshes the selected POI and then reads a feature flag.
 * buildDetailState awaits that second job, so no detail state is built before the refresh call has
 * returned, and it folds station data into a PoiDetails3 placed in PoiState.
 */
package app.poi

import androidx.lifecycle.viewModelScope
import app.ui9.ZendaVoContent
import app.zendavo.ZendaVoSource
import app.format.formatCurrency
import app.genx.mapping.GetUnitPreference
import app.location3.StateProviderKt
import app.measure.EnergyUnit as MeasureUnit
import app.measure.UnitsType
import app.places2.AuthMethod
import app.places2.ChargingConnectorGroup
import app.places2.ChargingStation
import app.places2.ChargingStatus
import app.places2.PaymentMethod
import app.zensania.InputSubmitter
import app.zensania.SubscriptionFlowProvider
import app.route2.Waypoint
import app.state5.BaseViewModel
import map.poi.NavigationEvents
import map.poi.OpenChargingSessionAction
import map.poi.RefreshMapAction
import map.poi.SelectedPoiRefresher
import map.poi.StateProvider
import app.resources.StringResource
import app.ui9.toRequestModel
import app.ui9.QuabeNexKt
import app.ui9.ScheduleWavUtils
import app.ui9.connectorIcon
import app.ui9.formatTravel
import app.poi.station.PowerUnits as PlaceSearchScreensKt
import app.poi.DrawerListItemState as ConnectorOverview
import app.poi.station.ConnectorGroupSingle
import app.poi.station.ChargingPoint2
import app.poi.station.DetailItem
import app.poi.station.PowerGroup
import app.poi.station.PoiDetails3
import app.featureflags.model.FeatureFlag
import kotlinx.coroutines.Job
import app.features.FeatureFlagProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import java.time.LocalTime
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Starts from PoiState(null, false, false), so poi is null until a station is loaded;
 * NavigationEvents members not overridden below come from delegate through Kotlin class
 * delegation.
 */
class StationDetailViewModel(
    stateProvider: StateProvider,
    val stationRepository: SelectedPoiRefresher,
    val preferences: SubscriptionFlowProvider,
    val sessionRepository: RefreshMapAction,
    private val locationProvider: InputSubmitter,
    private val chargingStateSource: OpenChargingSessionAction,
    val analytics: GetUnitPreference,
    val clock: FeatureFlagProvider,
    private val delegate: NavigationEvents,
    private val stringProvider: StringResource,
) : BaseViewModel<PoiState>(PoiState(null, false, false)), NavigationEvents by delegate {
    /**
     * Countdown start value, the same 30 seconds as refreshInterval.
     */
    private val refreshDelay = refreshInterval
    /**
     * Handle of the countdown coroutine started in init, which finishes one tick after the
     * countdown reaches zero.
     */
    private val collectJob: Deferred<Unit>
    /**
     * Completes with the MapsRedesign2 flag value, read only after refreshSelectedPoi returns;
     * buildDetailState awaits it and passes the value on as hasBillingNotification.
     */
    private val refreshJob: Deferred<Boolean>

    companion object {
        // 30 seconds; runCountdown steps down from here one tickInterval at a time.
        val refreshInterval = 30.toDuration(
        DurationUnit.SECONDS,
        )
        // Used both as the poll step while waiting for a POI and as the pause between countdown
        // values.
        val tickInterval = 1.toDuration(
        DurationUnit.SECONDS,
        )
        // Five times of day, four hours apart from 03:00 to 19:00, handed to QuabeNexKt.build
        // together with the station.
        val openingTimes = listOf(
            LocalTime.of(3, 0),
            LocalTime.of(7, 0),
            LocalTime.of(11, 0),
            LocalTime.of(15, 0),
            LocalTime.of(19, 0),
        )
    }
    init {
        // Starts the countdown at the full refresh interval; it waits until a POI is present
        // before it begins.
        collectJob = viewModelScope.async { runCountdown(refreshDelay) }
        refreshJob = viewModelScope.async { stationRepository.refreshSelectedPoi(); clock.isEnabled(FeatureFlag.MapsRedesign2) }
        // Runs after both jobs are assigned, so anything the state flow calls into can already
        // await refreshJob.
        execute(StateProviderKt.buildStateFlow(stateProvider, this))
    }
    /**
     * Suspends on refreshJob first, then maps the station into a PoiDetails3; isPlugged decides
     * which connector cards can be swiped and units picks the distance format.
     */
    suspend fun buildDetailState(
        viewModel: StationDetailViewModel,
        station: ChargingStation,
        state: PoiState,
        isPlugged: Boolean,
        units: UnitsType,
    ): PoiState {
        val hasBillingNotification = viewModel.refreshJob.await()
        val id = station.id
        val name = station.name
        val title = name ?: ""
        val distance = station.distance
        val distanceText =
            if (distance !=
                null
            )
                    formatTravel(distance,
                        viewModel.stringProvider,
                        units,
                        false,
                    )
                    else null
        val authMethods = station.authMethods
        val hasRemoteCharging = authMethods.contains(AuthMethod.ElliRemote)
        val paymentMethods = station.paymentMethods
        // Eligible when the station takes ElliRemote authorization or accepts WeCharge payment;
        // either one alone is enough.
        val isElligible = hasRemoteCharging || paymentMethods.contains(PaymentMethod.WeCharge)
        val operators = ArrayList<Int>()
        // Each partner adds at most one icon id, in partner order: ordinal 0 adds none, 1 to 3 add
        // one drawable each, and any higher ordinal throws NoWhenBranchMatchedException out of
        // this method.
        for (partner in station.partners) {
            val icon: Int? =
                when (partner.ordinal) {
                    0 -> null
                    1 -> 2131231095
                    2 -> 2131231039
                    3 -> 2131231067
                    else -> throw NoWhenBranchMatchedException()
                }
            if (icon != null) {
                operators.add(icon)
            }
        }
        val connectorGroups = station.connectorGroups
        val connectorsOverview = ArrayList<QuabeNex>()
        val stringProvider = viewModel.stringProvider
        // One overview chip per connector group in station order; for example 2 of 4 available
        // gives "2/4" and Available, 0 of 4 gives "0/4" and Unavailable, and an unknown count puts
        // the fallback string before "/4" with Unknown.
        for (group in connectorGroups) {
            val overviewIcon = connectorIcon(group)
            val availableCount = group.availableCount
            val availableText: Any =
                availableCount ?: stringProvider.getString(2131886431,
                )
            val countText = "$availableText/${group.totalCount}"
            val overviewAvailability =
                when {
                    availableCount == null -> Availability.Unknown
                    availableCount.toInt() == 0 -> Availability.Unavailable
                    else -> Availability.Available
                }
            connectorsOverview.add(QuabeNex(overviewIcon, countText, overviewAvailability))
        }
        // Always the full interval in whole seconds, "30", so a rebuilt state shows 30 until
        // runCountdown's next update writes its own remaining value.
        val refreshCountdown = viewModel.refreshDelay
                .toLong(
                    DurationUnit.SECONDS,
                ).toString()
        // Groups are sorted with DescendingComparator(0) first; LinkedHashMap keeps insertion
        // order, so power buckets and the groups inside each follow that sorted order, and groups
        // with the same power value share one bucket.
        val sortedGroups = connectorGroups.sortedWith(DescendingComparator(0))
        val groupsByPower = LinkedHashMap<Float?, MutableList<ChargingConnectorGroup>>()
        for (group in sortedGroups) {
            val power = group.power
            groupsByPower.getOrPut(power)
            { ArrayList() }.add(group)
        }
        val connectorsGroup = ArrayList<PowerGroup>(groupsByPower.size)
        for ((key, value) in groupsByPower.entries) {
            val power = (key as Number).toFloat()
            // The bucket's price comes from its first group only, formatted to two decimals and
            // followed by the kilowatt-hour unit label; with no price, the same fallback string
            // used for unknown counts is shown.
            val price = value.first().price
            val formattedPrice =
                if (price != null) {
                    formatCurrency(price,
                        2,
                    )
                } else {
                    null
                }
            val priceText: String =
                if (formattedPrice != null) {
                    "$formattedPrice/${PlaceSearchScreensKt
                        .unitLabel(MeasureUnit.KilowattHour)}"
                } else {
                    stringProvider.getString(2131886431,
                    )
                }
            val items = ArrayList<Any>(value.size)
            // Each group in the bucket becomes one item: a group whose total count is 1 becomes a
            // ConnectorGroupSingle built from its first point, and any other count becomes a
            // DetailItem listing every point.
            for (group in value) {
                val totalCount = group.totalCount
                val stationId = station.id
                val points = group.points
                val item: Any
                if (totalCount == 1) {
                    // Cards in every group of a bucket carry the first group's price and blocking
                    // fee, not the group's own.
                    val groupPrice = value.first().price
                    val groupFee = value.first().blockingFee
                    val point = points.first()
                    val pointAvailability =
                        when (point.status) {
                            null -> Availability.Unknown
                            ChargingStatus.Available,
                            ->
                                Availability
                                    .Available

                            else -> Availability.Unavailable
                        }
                    // The label follows the same three-way split as the availability: null status,
                    // Available, and any other status.
                    val statusText =
                        stringProvider.getString(
                            when (point.status) {
                                null ->
                                    2131886431

                                ChargingStatus.Available,
                                ->
                                    2131887282

                                else -> 2131887283
                            },
                        )
                    val groupIcon = connectorIcon(group)
                    // Swipeable only while plugged and not Unavailable, so a point with null
                    // status (Unknown) is still swipeable when plugged.
                    val isSwipeable = isPlugged && pointAvailability != Availability.Unavailable
                    val cardIcon = connectorIcon(group)
                    val cardSource =
                        ZendaVoSource(stationId,
                                cardIcon,
                                groupPrice,
                                groupFee,
                            )
                    // Pairs the point id with a ZendaVoSource holding the station id, connector
                    // icon, price and blocking fee.
                    val cardContent = ZendaVoContent(point.id, cardSource)
                    item =
                        ConnectorGroupSingle(id = point.id,
                            name =
                            statusText,
                            icon =
                            groupIcon,
                            isSwipeable =
                            isSwipeable,
                            availability =
                            pointAvailability,
                            uiState =
                            cardContent,
                        )
                } else {
                    val groupPrice = value.first().price
                    val groupFee = value.first().blockingFee
                    val availableCount = group.availableCount
                    val availableText =
                        availableCount?.toString()
                            ?: stringProvider.getString(2131886431,)
                    val availableLabel =
                        stringProvider
                            .getString(2131887282,
                            )
                    // For example, 3 available of 5 gives "3/5" followed by the available label;
                    // an unknown count uses the fallback string in place of the 3.
                    val description = "$availableText/${group.totalCount} $availableLabel"
                    val groupTitle = stringProvider.getString(2131887281)
                    val groupIcon = connectorIcon(group)
                    // Taken from the group's counted value, not from point statuses, so it can
                    // differ from the states of the points listed inside.
                    val groupAvailability =
                        when {
                            availableCount == null -> Availability.Unknown
                            availableCount.toInt() == 0 -> Availability.Unavailable
                            else -> Availability.Available
                        }
                    val chargingPoints = ArrayList<ChargingPoint2>(points.size)
                    // Each point gets its own availability, swipe flag and card, built by the same
                    // rules as the single-connector case.
                    for (point in points) {
                        val pointAvailability =
                            when (point.status) {
                                null -> Availability.Unknown
                                ChargingStatus.Available,
                                ->
                                Availability
                                    .Available

                                else -> Availability.Unavailable
                            }
                        val isSwipeable = isPlugged && pointAvailability != Availability.Unavailable
                        val cardIcon = connectorIcon(group)
                        val cardSource =
                            ZendaVoSource(stationId,
                                    cardIcon,
                                    groupPrice,
                                    groupFee,
                                )
                        val cardContent = ZendaVoContent(point.id, cardSource)
                        chargingPoints.add(
                            ChargingPoint2(id = point.id,
                                availability = pointAvailability,
                                isSwipeable =
                                isSwipeable,
                                uiState =
                                cardContent,
                            ),
                        )
                    }
                    item =
                        DetailItem(name =
                            groupTitle,
                            description =
                            description,
                            icon =
                            groupIcon,
                            availability =
                            groupAvailability,
                            items =
                            chargingPoints,
                        )
                }
                items.add(item)
            }
            // toInt truncates, so a power of 22.5 gives "22 kW".
            val powerText = "${power.toInt()} kW"
            // The type shown is the first group's; Locale.ROOT keeps the uppercasing the same
            // under every device locale.
            val connectorType = value.first().type.name.uppercase(Locale.ROOT)
            connectorsGroup.add(
                PowerGroup(ratingValue =
                powerText,
                    ratingText =
                    connectorType,
                    averageRating =
                    priceText,
                    items =
                    items,
                ),
            )
        }
        // Built from the station and the opening times above, and stored as
        // notificationsEnabledState.
        val popularTimes = QuabeNexKt.build(station, stringProvider, openingTimes)
        // Each authorization method gets a label, some only when a matching payment method is accepted.
        val authorizationList = buildList {
            // Ordinals 0, 2 and 13 always add a label, 1, 3 and 6 only when OnlinePay is accepted,
            // and 10 only when WeCharge is; other ordinals add nothing.
            for (authMethod in authMethods) {
                val number: Int? =
                    when (authMethod.ordinal) {
                        0 -> 2131887244
                        1, 3, 6,
                        -> if (paymentMethods.contains(PaymentMethod.OnlinePay)) {
                            2131887240
                        } else {
                            null
                        }
                        2 -> 2131887242
                        10 -> if (paymentMethods.contains(PaymentMethod.WeCharge)) {
                            2131887238
                        } else {
                            null
                        }
                        13 -> 2131887237
                        else -> null
                    }
                number?.let{ add(ConnectorOverview(stringProvider.getString(it),
                ),
                ) }
            }
            // One card entry with two strings is appended after all method labels if either credit
            // or debit card is accepted.
            if (listOf(PaymentMethod.CreditCard, PaymentMethod.DebitCard).any { paymentMethods.contains(it) }) {
                add(ConnectorOverview(stringProvider.getString(2131887241),
                    stringProvider.getString(2131887236),
                ),
                )
            }
        }
        // Keeps the first of any equal entries in build order; ordinals 1, 3 and 6 with OnlinePay
        // all produce the same label.
        val authorizations = authorizationList.distinct()
        val openingHoursList = station.openingHours
        val openingHours =
            if (openingHoursList !=
                null
            )
                    // Only a non-null opening-hours list is turned into a day-range map; otherwise
                    // the section is null.
                    OpeningHoursSection2(ScheduleWavUtils
                        .buildDayRangeMap(stringProvider,
                            openingHoursList,
                        ),
                    )
                    else null
        val contactData = station.contact
        val contact = contactData?.let { it.toRequestModel() }
        val address = station.address
        // The two false arguments fill PoiState's second and third constructor fields by position,
        // so every rebuild resets them.
        return state.copy(
            PoiDetails3(id = id,
                    title = title,
                    address =
                    address,
                    distance =
                    distanceText,
                    isElligible =
                    isElligible,
                    operators =
                    operators,
                    connectorsOverview =
                    connectorsOverview,
                    connectorsGroup =
                    connectorsGroup,
                    openingHours =
                    openingHours,
                    isPlugged =
                    isPlugged,
                    refreshCountdown =
                    refreshCountdown,
                    notificationsEnabledState =
                    popularTimes,
                    authorizations =
                    authorizations,
                    contact =
                    contact,
                    hasBillingNotification =
                    hasBillingNotification,
                ),
            false,
            false,
        )
    }

    // Shows the remaining time, then counts down once per tick while time is left.
    suspend fun runCountdown(remaining: Duration) {
        // Waits one tick at a time until a POI is loaded before showing the countdown.
        var poi = currentState().poi
        // Checked on every call, recursive steps included, so if poi turns null mid-countdown the
        // step waits again before going on.
        while (poi == null) {
            delay(tickInterval)
            poi = currentState().poi
        }
        // From 30 seconds the text goes "30", "29", … "1", then the fixed string shown at zero: 31
        // updates about one second apart.
        val countdown =
            if (remaining > 0.toDuration(DurationUnit.SECONDS)
            ) {
                remaining.toLong(
                    DurationUnit.SECONDS,
                ).toString()
            } else {
                stringProvider.getString(2131887274)
            }
        // Nothing suspends between reading poi and this read, so poi belongs to this same state
        // and only refreshCountdown changes.
        val state = currentState()
        setState(
            state.copy(poi = poi.copy(refreshCountdown = countdown),
            ),
        )
        // The pause also follows the zero step, so the function returns one tick after showing the
        // fixed string.
        delay(tickInterval)
        if (remaining > 0.toDuration(DurationUnit.SECONDS)
        ) {
            // Each step recurses with one tick less, ending once a call sees zero.
            runCountdown(remaining - tickInterval,
            )
        }
    }


    // The drawer's phone and web links go out through the navigation events it delegates to.
    fun onOpenPhoneLink(phoneNumber: String) = callPhone(phoneNumber)

    fun onOpenWeb(web: String) = openWebsite(web)

    // The explore button runs the navigator action the view model holds for it.
    fun onExploreZensania() {
        sessionRepository.invoke()
    }

    // A tapped connector stores its start parameters for the start-charging flow, then opens the
    // charging session screen.
    fun onChargingConnector(params: charging.StartChargingParams) {
        // The params are stored before the action is invoked, so they are already set when the
        // charging session opens.
        locationProvider.setInput(params)
        chargingStateSource.invoke()
    }

    /**
     * Forwards the waypoint unchanged to the navigation delegate.
     */
    fun navigate(p: Waypoint) {
        delegate.navigate(p)
    }

    /**
     * Forwards to the same delegate that class delegation would use.
     */
    override fun callPhone(phoneNumber: String) {
        delegate.callPhone(phoneNumber)
    }

    override fun openWebsite(web: String) {
        delegate.openWebsite(web)
    }
    /**
     * Returns the delegate's Job as is.
     */
    fun events(): Job {
        return  delegate.events()
    }

}
