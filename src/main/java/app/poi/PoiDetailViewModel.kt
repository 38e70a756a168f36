/*
 * Builds the detail state for the place selected on the map. Whenever the selected place, the
 * charging session result or the parking session result changes, updateState picks a builder by
 * the place's type and stores the finished detail in the state. The builders share suspend helpers
 * (resolveTitle, validatePoi, checkIsSupported, canPayAtPump) that wait on three flag checks,
 * which start as deferred jobs when the view model is created. For a charging station, a countdown
 * job then rewrites the detail's refresh text once per second. A second collector turns each code
 * from the license flow into a charging-point selection, which posts start parameters and triggers
 * navigation.
 */
package app.poi

import androidx.lifecycle.viewModelScope
import app.account2.UserNameFetcher
import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.charging.ChargingSession
import app.charging.ProductState
import app.charging.StartChargingParams
import app.deeplink.LookupHandler
import app.disabled.payToFuelDisabledReasons
import app.flow3.Result
import app.flow3.SuccessResult
import formatting.energyUnitSymbol as unitSymbol
import app.genx.mapping.GetUnitPreference
import map.poi.FlowProvider
import map.poi.OpenChargingQrScannerAction
import map.poi.OpenChargingSessionAction
import map.poi.OpenFuelStartSessionAction
import map.poi.OpenRouteEditAction
import map.poi.RefreshMapAction
import map.poi.ResetAction
import map.poi.RouteDetailTracker
import map.poi.SelectedPoiRefresher
import map.poi.StateProvider
import app.measure.EnergyUnit as MeasureUnit
import app.net.request.UrlRequestInvoker
import app.parking2.ConfigHolderSetter
import app.parking2.FlowCollectorRunner
import app.parking2.ParkingFlagReader
import app.parking2.EvraNexRouter
import app.places.FavouritePlaceChangeHandler
import app.places.NameLoader
import app.places2.BasicGasStation
import app.places2.Amenity
import app.places2.BasicParkopediaVenue
import app.places2.ChargingStation
import app.places2.ChargingStatus
import app.places2.DetailedGasStation
import app.places2.DetailedParkopediaVenue
import app.places2.Hotel
import app.places2.OpeningHours
import app.places2.ParkopediaVenue
import app.places2.PayGasStation
import app.places2.PaymentMethod
import app.places2.Restaurant
import app.places2.ServicePartner
import app.places2.VenueDetails
import app.zensania.InputSubmitter
import app.zensania.SubscriptionFlowProvider
import app.resources.StringResource
import app.route.importer.FlagAGetter
import app.route.importer.ListShuffler
import app.route.importer.ListUseCase
import app.session.isActive
import app.state5.BaseViewModel
import app.ui10.displayName
import app.ui10.formatPrice
import app.ui10.isCapabilityEnabled
import app.ui10.toUri
import app.ui9.connectorIconRes
import app.ui9.createFuelPrices
import app.ui9.createPopularTimes
import app.ui9.firstLine
import app.ui9.formatDistance
import app.ui9.formatLocationHint
import app.ui9.isCurrentlyOpen
import app.ui9.toGenx
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.time.LocalTime
import kotlin.math.floor
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.resources.getRawString
import app.genx.mapping.getUnit
import app.account2.fetch
import app.poi.PositionedItems as DetailState
import kotlinx.coroutines.flow.collect

/**
 * The state starts as State(null, null), and only its detail field is written here, through copy.
 * The property names do not match their types, so the calls below are the guide to their use.
 * brandProvider, favoritesRepository, navigator and analyticsTracker are only triggered through
 * FlowHelper.
 */
class PoiDetailViewModel(
    listUseCase: ListUseCase,
    flagAGetter: FlagAGetter,
    parkingFlagReader: ParkingFlagReader,
    flowCollectorRunner: FlowCollectorRunner,
    stateProvider: StateProvider,
    val stationRepository: FavouritePlaceChangeHandler,
    val fuelRepository: GetUnitPreference,
    val pricingRepository: NameLoader,
    val payRepository: UserNameFetcher,
    val tariffRepository: UrlRequestInvoker,
    val favoritesRepository: OpenFuelStartSessionAction,
    val priceFormatter: EvraNexRouter,
    val brandProvider: OpenChargingQrScannerAction,
    val navigator: OpenChargingSessionAction,
    val locationProvider: LookupHandler,
    val chargingStatusSource: RouteDetailTracker,
    val connectivityChecker: ListShuffler,
    val parkingSource: OpenRouteEditAction,
    val analyticsTracker: ListenerInvoker,
    val pumpSource: SelectedPoiRefresher,
    val sessionSource: ConfigHolderSetter,
    val eventBus: InputSubmitter,
    val userSettings: ActionExecutor,
    @JvmField val stringProvider: StringResource,
    val licenseSource: FlowProvider,
    val vehicleSource: ResetAction,
    val accountSource: SubscriptionFlowProvider,
    val chargingSource: RefreshMapAction
) : BaseViewModel<State>(State(null, null)) {

    /**
     * Written first by every updateState call and read by selectChargingPoint and restartLoading.
     * Reading a lateinit property before its first write throws
     * UninitializedPropertyAccessException, so those readers depend on updateState having run.
     */
    lateinit var poi: VenueDetails

    /**
     * Holds the current countdown job so restartLoading can cancel it before starting another one.
     */
    var loadJob: Job? = null

    /**
     * The three checks start eagerly in viewModelScope and each computes only once; every await
     * returns the same cached value. When this one is true, resolveTitle returns null, validatePoi
     * skips the location hint and canPayAtPump returns false.
     */
    val precheckJob: Deferred<Boolean> = viewModelScope.async { listUseCase() }
    /**
     * If flagAGetter returns something other than a Boolean, the cast fails inside the deferred,
     * and every await in validatePoi rethrows that exception.
     */
    val freeCheckJob: Deferred<Boolean> = viewModelScope.async { flagAGetter() as Boolean }
    /**
     * Consulted only by canPayAtPump, and only after the PayToFuel capability check has passed.
     */
    val payCheckJob: Deferred<Boolean> = viewModelScope.async { parkingFlagReader() }

    init {
        // combine emits only after all three flows have emitted once, then again on each change of
        // any of them. collectLatest cancels an unfinished build when a newer triple arrives, so a
        // build for an older place stops at its next suspension point and never reaches update.
        // Because updateState launches the countdown in this coroutineScope, the countdown is a
        // child of the current collection, and the next emission cancels it too.
        execute {
            combine(
                stateProvider.selectedPoi(),
                stateProvider.chargingSession(),
                flowCollectorRunner.parkingSession()
            ) { poi, chargingSession, parkingSession -> Triple(poi, chargingSession, parkingSession) }
                .collectLatest { (poi, chargingSession, parkingSession) ->
                    coroutineScope { updateState(this, poi, chargingSession, parkingSession) }
                }
        }
        // For each code, vehicleSource is invoked before the selection. A code that is not a
        // String throws a ClassCastException at the cast.
        execute { FlowHelper.produce(licenseSource).collect { code -> vehicleSource.invoke(); selectChargingPoint(code as String) } }
    }

    private suspend fun updateState(
        scope: CoroutineScope,
        poi: VenueDetails,
        chargingSession: Result<*>,
        parkingSession: Result<*>
    ) {
        // Stored before any builder runs, so selectChargingPoint and restartLoading see the place
        // now being shown.
        this.poi = poi
        // The first matching branch wins. Hotel, Restaurant, ServicePartner and any unlisted type
        // all get the generic place detail. The parking and pump builders can also fall back to it
        // for subtypes they do not detail.
        val detail = when (poi) {
            is ChargingStation -> createChargerDetail(poi, chargingSession)
            is PayGasStation -> createParkingDetail(poi)
            is Hotel, is Restaurant, is ServicePartner -> createPlaceDetail(poi)
            is ParkopediaVenue -> createPumpDetail(poi, parkingSession)
            else -> createPlaceDetail(poi)
        }
        // copy keeps every other state field as it was.
        update(getState().copy(detail = detail))
        // Must come after update, because restartLoading checks the detail that was just stored.
        restartLoading(scope)
    }

    /**
     * Does nothing once the stored detail is no longer a ChargerDetail, for example when a
     * countdown tick lands after another kind of place was selected.
     */
    private fun showRefreshCountdown(text: String) {
        val detail = getState().detail as? ChargerDetail
        if (detail != null) {
            update(getState().copy(detail = detail.copy(refreshCountdown = text)))
        }
    }

    /**
     * Produces the detail's additionalInfo line. A true freeCheckJob wins and returns the fixed
     * string. Otherwise a true precheckJob gives null, and false gives the location hint. Example:
     * free false and precheck false gives formatLocationHint(poi.location).
     */
    suspend fun validatePoi(poi: VenueDetails): String? {
        if (freeCheckJob.await()) {
            return stringProvider.getString(2131887425)
        }
        return if (precheckJob.await()) null else formatLocationHint(poi.location, stringProvider)
    }

    /**
     * A place with a phone number counts as supported without a lookup. Otherwise it is supported
     * only when loadByName finds something for its id.
     */
    suspend fun checkIsSupported(poi: VenueDetails): Boolean {
        if (poi.phone != null) return true
        return pricingRepository.loadByName(poi.id) != null
    }

    /**
     * Returns without posting anything when the current place is not a charging station. connector
     * is the first group that lists the given point id, and its prices go into the product.
     */
    fun selectChargingPoint(chargingPointId: String) {
        val station = poi as? ChargingStation ?: return
        val connector = station.connectors.firstOrNull { group ->
            group.chargingPoints.any { point -> point.id == chargingPointId }
        }

        // Maps every charging point id to the connector type of its group.
        val flatConnectorsAndPoints = station.connectors.flatMap { group ->
            group.chargingPoints.map { point -> point.id to group.connectorType }
        }
        // An id that no group lists gives a null type. The product is then null, but
        // StartChargingParams is still posted and navigation still triggered.
        val connectorType = flatConnectorsAndPoints.toMap()[chargingPointId]
        val product = connectorType?.let { type ->
            ProductState(
                poi.id,
                type.toGenx(),
                connector?.pricePerKWh,
                connector?.pricePerMinute)
        }

        // The input is set before navigation is triggered, so the next screen finds the parameters
        // already in place.
        eventBus.setInput(StartChargingParams(chargingPointId, product))
        FlowHelper.trigger(navigator)
    }

    /**
     * Returns true only when precheckJob is false, the freshly fetched capabilities enable
     * PayToFuel with payToFuelDisabledReasons, and payCheckJob is true.
     */
    suspend fun canPayAtPump(): Boolean {
        if (precheckJob.await()) return false
        val capabilities = payRepository.fetch()
        if (isCapabilityEnabled(capabilities, CapabilityId.PayToFuel, payToFuelDisabledReasons)) {
            return payCheckJob.await()
        }
        return false
    }

    /**
     * The old job is cancelled even when no new one starts, so leaving a charging station stops
     * its countdown.
     */
    fun restartLoading(scope: CoroutineScope) {
        loadJob?.cancel()

        // Both checks are needed: the stored detail must be a ChargerDetail and poi must be a
        // ChargingStation.
        if (getState().detail is ChargerDetail && poi is ChargingStation) {
            loadJob = scope.launch {
                // Counts down the seconds until the live charging data is refreshed.
                for (seconds in MAX_RETRY_POLICY) {
                    // Shows "30", "29" and so on down to "1", one second apart. After "1" the loop
                    // waits one more second and ends, and "1" stays on screen.
                    showRefreshCountdown(seconds.toString())
                    delay(TIME_SLOTS)
                }
            }
        }
    }

    /**
     * The session is used only when chargingSession is a SuccessResult; otherwise it is null. The
     * suspending helpers run one after another, so each build waits for every deferred check it
     * touches.
     */
    suspend fun createChargerDetail(poi: ChargingStation, chargingSession: Result<*>): ChargerDetail {
        val session = (chargingSession as? SuccessResult<*>)?.value as ChargingSession?
        val isOpen = isCurrentlyOpen(poi)
        // Unlike the other builders, which fall back to an empty name, this one falls back to a
        // string resource.
        val title = poi.name ?: stringProvider.getString(2131887447)
        val firstAddressLine = poi.address?.let { firstLine(it) } ?: poi.formattedAddress
        val distanceFromDestination = resolveTitle(poi)
        val additionalInfo = validatePoi(poi)
        val sortedPhotoUrls = poi.photos.map { it.toUri() }

        // Feature ordinal 0 gets no icon, ordinals 1 to 3 each get one drawable, and any higher
        // ordinal throws.
        val featureIcons = poi.features.mapNotNull { feature ->
            when (feature.ordinal) {
                0 -> null
                1 -> 2131231095
                2 -> 2131231039
                3 -> 2131231067
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Sorting by descending power before groupBy keeps the highest power first, because
        // groupBy preserves the order in which keys first appear. Example: powers 150, 50 and 150
        // give a 150 group holding two entries, then a 50 group. Inside each power group, entries
        // of the same connector type are merged and their charging points flattened into one list.
        val powerGroups = poi.connectors
            .sortedWith(compareByDescending { it.power })
            .groupBy { it.power }
            .map { (_, groupsWithPower) ->
                val connectors = groupsWithPower.groupBy { it.connectorType }.map { (_, groups) ->
                    var availableCount = 0
                    // availableCount is incremented while the points are mapped, so it is final
                    // only after this map completes.
                    val points = groups.map { it.chargingPoints }.flatten().map { point ->
                        val status = point.chargingStatus
                        if (status == ChargingStatus.Available) {
                            availableCount++
                        }
                        val statusText = if (status == ChargingStatus.Available) {
                            stringProvider.getString(2131887282)
                        } else {
                            stringProvider.getString(2131887283)
                        }
                        ChargingPointState(point.id, statusText)
                    }
                    // A single point shows its own status text. Otherwise the text is a count: 4
                    // points with 2 available gives "2/4 " followed by the available string.
                    val availabilityText = if (points.size == 1) {
                        points.first().statusText
                    } else {
                        "$availableCount/${points.size} " + stringProvider.getString(2131887282)
                    }
                    // The icon comes from the first merged group. The last argument is true when
                    // at least one point is available.
                    ConnectorState(connectorIconRes(groups.first()), availabilityText, points, availableCount > 0)
                }
                val unit = unitSymbol(MeasureUnit.KilowattHour)
                // toInt truncates, so 22.5 becomes "22 kW". The current type and the price per kWh
                // come from the first entry of the power group.
                val power = "${groupsWithPower.first().power.toInt()} kW"
                val currentType = groupsWithPower.first().currentType.name.uppercase()
                val price = groupsWithPower.first().pricePerKWh
                    ?.let { formatPrice(it, 2) }
                    ?.let { "$it/$unit" }
                    ?: stringProvider.getString(2131886431)
                PowerGroupState(power, currentType, price, connectors)
            }
            .filter { group -> group.connectors.all { (it as ChargingPointConnector).chargingPoints.isNotEmpty() } }

        // Uses the five fixed times in DEFAULT_REFRESH_RATE.
        val popularTimes = createPopularTimes(poi, stringProvider, DEFAULT_REFRESH_RATE)

        val paymentMethods = poi.paymentMethods
        // Access ordinals 0, 2 and 13 always yield an option. Ordinals 1, 3 and 6 yield one only
        // with OnlinePay, and ordinal 10 only with WeCharge. All other ordinals are dropped.
        val accessOptions = poi.accessOptions.mapNotNull { option ->
            val titleRes = when (option.ordinal) {
                0 -> 2131887244
                1, 3, 6 -> if (paymentMethods.contains(PaymentMethod.OnlinePay)) 2131887240 else null
                2 -> 2131887242
                10 -> if (paymentMethods.contains(PaymentMethod.WeCharge)) 2131887238 else null
                13 -> 2131887237
                else -> null
            }
            titleRes?.let { stringProvider.getString(it) }?.let { PaymentOption(it, null) }
        }
        // The card option appears when DebitCard or CreditCard is among the payment methods.
        val cardOption = if (!paymentMethods.contains(PaymentMethod.DebitCard) &&
            !paymentMethods.contains(PaymentMethod.CreditCard)
        ) {
            null
        } else {
            PaymentOption(stringProvider.getString(2131887241), stringProvider.getRawString(2131887236))
        }
        // distinct removes entries that are equal. Ordinals 1, 3 and 6 all use the same title, so
        // they can repeat. The card option, if any, is appended last.
        val paymentOptions = accessOptions.distinct() + listOfNotNull(cardOption)

        // Ordinal 0 adds two icons and ordinals 1 to 6 one each. A higher ordinal throws, and null
        // amenities give an empty list.
        val amenityIcons = poi.amenities?.filterIsInstance<Amenity>()?.map { amenity ->
            when (amenity.ordinal) {
                0 -> listOf(2131231404, 2131231770)
                1 -> listOf(2131231842)
                2 -> listOf(2131231320)
                3 -> listOf(2131231600)
                4 -> listOf(2131231564)
                5 -> listOf(2131231732)
                6 -> listOf(2131231772)
                else -> throw NoWhenBranchMatchedException()
            }
        }?.flatten() ?: emptyList()

        val operatingHours = poi.openingHours?.let { parseOpeningHours(it) }
        val contact = poi.contact
        val phone = contact?.phoneNumber
        // WebsiteLink keeps the host for display alongside the full URL string.
        val website = contact?.website?.let { WebsiteLink(it.host, it.toString()) }
        val isSupported = checkIsSupported(poi)

        return ChargerDetail(
            name = title,
            address = firstAddressLine,
            distance = distanceFromDestination,
            additionalInfo = additionalInfo,
            phone = phone,
            openingHours = operatingHours,
            photos = sortedPhotoUrls,
            isSupported = isSupported,
            isOpen = isOpen,
            featureIcons = featureIcons,
            powerGroups = powerGroups,
            popularTimes = popularTimes,
            paymentOptions = paymentOptions,
            amenityIcons = amenityIcons,
            website = website,
            hasZensaniaSubscription = hasZensaniaSubscription(),
            hasActiveSession = isActive(session))
    }

    /** Whether the user has the charging subscription, read at each build of the detail as the places read it. */
    suspend fun hasZensaniaSubscription(): Boolean = ChargingPointCheck(accountSource).check()

    /**
     * Despite its name, returns the distance text. It is null when precheckJob is true or the
     * place has no travelData, and the unit is fetched on each call.
     */
    suspend fun resolveTitle(poi: VenueDetails): String? {
        if (precheckJob.await()) return null
        val location = poi.travelData ?: return null
        val strings = stringProvider
        val unit = fuelRepository.getUnit()
        return formatDistance(location, strings, unit, true)
    }

    /**
     * Only a DetailedGasStation gets a ParkingDetail; any other PayGasStation gets the generic
     * place detail.
     */
    suspend fun createParkingDetail(poi: PayGasStation): DetailState {
        val station = when (poi) {
            is DetailedGasStation -> poi
            else -> return createPlaceDetail(poi)
        }
        val name = station.name ?: ""
        val firstAddressLine = station.address?.let { firstLine(it) } ?: station.formattedAddress
        val distance = resolveTitle(station)
        val additionalInfo = validatePoi(station)
        val photos = station.photos.map { it.toUri() }
        val openingHours = station.openingHours?.let { parseOpeningHours(it) }
        val phone = station.contact?.phoneNumber
        val isSupported = checkIsSupported(station)
        val fuelPrices = createFuelPrices(station)
        // Awaits precheckJob and may fetch capabilities and await payCheckJob, so this build waits
        // on all of them.
        val canPay = canPayAtPump()
        return ParkingDetail(
            name, firstAddressLine, distance, additionalInfo, phone, openingHours, photos, isSupported, canPay, fuelPrices)
    }

    /**
     * Basic and unknown venue types return the generic place detail, and only detailed venues get
     * a PumpDetail.
     */
    suspend fun createPumpDetail(poi: ParkopediaVenue, parkingSession: Result<*>): DetailState {
        val venue = when (poi) {
            is BasicParkopediaVenue -> return createPlaceDetail(poi)
            is DetailedParkopediaVenue -> poi
            else -> return createPlaceDetail(poi)
        }
        val name = venue.name ?: ""
        // Example: id 123 gives "ID: 123".
        val idText = "ID: " + venue.id
        val firstAddressLine = venue.address?.let { firstLine(it) } ?: venue.formattedAddress
        val distance = resolveTitle(venue)
        val additionalInfo = validatePoi(venue)
        val photos = venue.photos.map { it.toUri() }
        // A 24-hour venue gets a "24/7" entry with an empty value ahead of the parsed hours. If
        // neither source adds anything, the map is empty and takeIf turns it into null.
        val openingHours = buildMap {
            if (venue.isOpen24h) {
                put("24/7", "")
            }
            venue.openingHours?.let { putAll(parseOpeningHours(it)) }
        }.takeIf { it.isNotEmpty() }
        val phone = venue.contact?.phoneNumber
        val isSupported = checkIsSupported(venue)
        val hasEvCharging = venue.hasEvCharging
        val capabilities = payRepository.fetch()
        // EvraNex is offered when that capability is enabled, given the three license flags, and
        // no parking session has a successful result. A running session therefore hides it.
        val canEvraNex = isCapabilityEnabled(
            capabilities,
            CapabilityId.EvraNex,
            listOf(CapabilityFlag.LicenseMissing, CapabilityFlag.LicenseExpired, CapabilityFlag.LicenseInactive)
        ) && parkingSession !is SuccessResult<*>
        // tariffs is always empty here.
        return PumpDetail(
            name = name,
            address = firstAddressLine,
            distance = distance,
            additionalInfo = additionalInfo,
            phone = phone,
            openingHours = openingHours,
            photos = photos,
            isSupported = isSupported,
            idText = idText,
            isCovered = venue.isCovered,
            operatorName = venue.operatorName,
            priceInfo = venue.priceInfo,
            tariffs = emptyList(),
            hasEvCharging = hasEvCharging,
            canEvraNex = canEvraNex)
    }

    /**
     * The fallback builder used by every other builder. Price level is read only for restaurants
     * and stays null for other types.
     */
    suspend fun createPlaceDetail(poi: VenueDetails): PlaceDetail {
        val name = poi.name ?: ""
        val firstAddressLine = poi.address?.let { firstLine(it) } ?: poi.formattedAddress
        val distance = resolveTitle(poi)
        val additionalInfo = validatePoi(poi)
        val photos = poi.photos.map { it.toUri() }
        val isOpen = poi.isOpen
        val website = poi.contact?.website?.let { WebsiteLink(it.host, it.toString()) }
        val phone = poi.contact?.phoneNumber
        val bookingUrl = poi.contact?.bookingUrl?.toString()
        val priceLevel = (poi as? Restaurant)?.priceLevel
        val openingHours = poi.openingHours?.let { parseOpeningHours(it) }
        // The score is shown as text and as its floor, so 4.7 gives "4.7" and 4. The review count
        // is shown after a string and a space.
        val review = poi.review?.let { review ->
            val score = review.score
            RatingState(
                score?.toString(),
                score?.let { floor(it).toInt() },
                review.reviewCount?.let { stringProvider.getString(2131887262) + " " + it },
                review.reviews)
        }
        val isSupported = checkIsSupported(poi)
        return PlaceDetail(
            name, firstAddressLine, distance, additionalInfo, phone, openingHours, photos, isSupported, isOpen,
            priceLevel, website, bookingUrl, review)
    }

    /**
     * A LinkedHashMap keeps the order of the input entries. When two entries produce the same day
     * label, the later value replaces the earlier one but keeps the earlier position.
     */
    fun parseOpeningHours(openingHours: List<OpeningHours>): LinkedHashMap<String, String> =
        openingHours.associateTo(LinkedHashMap()) { hours ->
            val days = StringBuilder()
            val isWholeWeek = hours.isWholeWeek()
            val includesHolidays = hours.includesHolidays
            // A whole week that includes holidays gets one combined label. Otherwise a holiday
            // prefix comes first when needed, then the start day, and the end day after " - " only
            // when it differs from the start.
            if (isWholeWeek && includesHolidays) {
                days.append(stringProvider.getString(2131887388))
            } else {
                if (includesHolidays) {
                    days.append(stringProvider.getString(2131887387, ""))
                }
                val from = hours.from
                days.append(displayName(from))
                val to = hours.to
                if (from != to) {
                    days.append(" - " + displayName(to))
                }
            }
            val times = hours.times
            // With no times, the value is a fixed string; otherwise each time's toString goes on
            // its own line.
            val timesText = if (times.isEmpty()) {
                stringProvider.getString(2131887258)
            } else {
                times.joinToString("\n") { it.toString() }
            }
            days.toString() to timesText
        }

    /** The names its Java continuations resume (RouteLoadContinuation, RouteSaveContinuation; matched by arity: assumption). */
    suspend fun buildParkingState(poi: PayGasStation): DetailState = createParkingDetail(poi)

    /**
     * A delegate kept alongside buildParkingState; it adds nothing to createPumpDetail.
     */
    suspend fun buildPumpState(poi: ParkopediaVenue, parkingSession: Result<*>): DetailState = createPumpDetail(poi, parkingSession)

    companion object {
        /** The static form its Java continuation (RouteStateContinuation) resumes. */
        @JvmStatic
        suspend fun updateState(
            viewModel: PoiDetailViewModel,
            scope: CoroutineScope,
            poi: VenueDetails,
            chargingSession: Result<*>,
            parkingSession: Result<*>
        ) = viewModel.updateState(scope, poi, chargingSession, parkingSession)

        // The countdown's range of displayed seconds, from 30 down to 1.
        val MAX_RETRY_POLICY = 30 downTo 1
        // The delay between two countdown ticks.
        val TIME_SLOTS = 1.toDuration(DurationUnit.SECONDS)
        // Five fixed times, four hours apart from 03:00 to 19:00, passed to createPopularTimes.
        val DEFAULT_REFRESH_RATE = listOf(
            LocalTime.of(3, 0),
            LocalTime.of(7, 0),
            LocalTime.of(11, 0),
            LocalTime.of(15, 0),
            LocalTime.of(19, 0))
    }

    fun onScanQrCode() {
        // Only triggers brandProvider; the view-model state is left unchanged.
        FlowHelper.trigger(brandProvider)
    }

    fun onOpenPayToFuel() {
        // Only triggers favoritesRepository, the same way onScanQrCode triggers brandProvider.
        FlowHelper.trigger(favoritesRepository)
    }

    /** A connector picked on the detail sheet starts charging at that point. */
    fun onChargingConnector(chargingPointId: String) = selectChargingPoint(chargingPointId)

    /** Back to the previous screen. */
    fun onGoBack() {
        // Only triggers analyticsTracker; no state is changed and no job is cancelled here.
        FlowHelper.trigger(analyticsTracker)
    }
}
