/*
 * Turns route planning events into the screen state for a navigation options view. Events from the
 * combined flow provider pass through handleUiEvent, which builds either an empty or error state
 * or, on success, records the waypoints, fills the external navigation app list, hands the route
 * to the polyline loader and builds the summary and destination rows. Every result goes through
 * updateState, and later steps copy getState(), so the order of these writes decides which fields
 * survive. The remaining public methods forward user actions to the injected map actions, the
 * share link builder or the route import handler. The companion exposes two suspend methods as
 * static calls that take a Continuation.
 */
package app.valvaria

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.R
import androidx.lifecycle.viewModelScope
import app.account2.ProviderAction
import app.account2.UserNameFetcher
import app.action3.ListenerInvoker
import app.action3.resetState
import app.action5.ActionExecutor
import app.deeplink.EmailUpdateHandler
import app.deeplink.isInstalled
import app.demo.VehicleRefreshAction
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.GetUnitPreference
import app.map5.MapBatteryLevelsAction
import app.map5.MapChargingStationAction
import app.map5.MapRouteEditAction
import app.map5.MapRouteSettingsAction
import app.map5.MapSearchRefreshAction
import app.map5.PolylineRouteLoader
import app.map5.RouteShareLinkBuilder
import app.measure.DistanceAccuracy
import app.pipeline2.DemoFlagReader
import app.places.NameLoader
import map.poi.PoiSelectionUseCase
import app.resources.StringResource
import app.polling.AndroidResources
import app.route.importer.CombinedFlowProvider
import app.route.importer.DelegatingCollector
import app.route.importer.ImportRouteHandler
import app.route.importer.RouteStateUpdater
import app.route.importer.StateClearer
import app.route.importer.StateReset
import app.route.ListStateHolder
import app.route2.CurrentLocation
import app.route2.HomeLocation
import app.route2.Route
import app.route2.Waypoint
import app.routecache.RouteCache
import app.routeinfo.formatDistance
import app.routeinfo.isChargingStop
import app.routeinfo.isOverLimit
import app.state5.BaseViewModel
import app.ui10.toDisplayString
import app.ui10.hasCapability
import app.ui10.isCapabilityEnabled
import app.ui9.isChargingStation
import app.ui9.waypointTitle
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import openapp.AppInfo
import java.util.concurrent.atomic.AtomicBoolean
import app.genx.mapping.getUnits
import app.account2.loadCapabilities

internal class NavigationOptionsViewModel(
    routeEventsProvider: CombinedFlowProvider,
    private val launcher: PolylineRouteLoader,
    private val tracker: StateClearer,
    private val geocoder: NameLoader,
    private val routeRepository: DelegatingCollector,
    private val chargingSource: UserNameFetcher,
    private val listenerInvoker: ListenerInvoker,
    private val providerAction: ProviderAction,
    private val mapSearchRefreshAction: MapSearchRefreshAction,
    private val mapChargingStationAction: MapChargingStationAction,
    private val mapRouteEditAction: MapRouteEditAction,
    private val mapBatteryLevelsAction: MapBatteryLevelsAction,
    private val mapRouteSettingsAction: MapRouteSettingsAction,
    private val timeFormatter: GetUnitPreference,
    private val appAvailability: EmailUpdateHandler,
    private val importRouteHandler: ImportRouteHandler,
    private val routeShareLinkBuilder: RouteShareLinkBuilder,
    private val actionExecutor: ActionExecutor,
    private val vehicleUserCheck: VehicleRefreshAction,
    internal val stringProvider: StringResource,
    private val poiSelectionUseCase: PoiSelectionUseCase
) : BaseViewModel<AppSettings>(AppSettings()) {

    /**
     * Waypoints of the last successful route; replaced on each SuccessResult and kept through
     * loading and error events.
     */
    private var routeOptions: List<Waypoint> = emptyList()
    /**
     * Passed to isOverLimit and used as the format argument of the charging stops text; starts at
     * 0.
     */
    private var selectedIndex = 0
    private val initialized = AtomicBoolean(false)

    /**
     * The event collection lasts as long as viewModelScope, and collect handles each event fully
     * before taking the next.
     */
    init {
        viewModelScope.launch { updateCharging() }
        runAction { updateCharging() }
        viewModelScope.launch {
            routeEventsProvider.events().collect { handleUiEvent(it) }
        }
    }

    private suspend fun handleUiEvent(uiEvent: UiEvent<*>) {
        // The cached route is read once per event; with no cached route every event, a success
        // included, yields the untitled empty state.
        val routeInput = (this.routeRepository.source as RouteCache).route.firstOrNull()
        if (routeInput == null) {
            updateState(buildEmptyState(null))
            return
        }
        val newState: AppSettings? = when (uiEvent) {
            // Clearing the loader's route first removes the previous polyline while the new route
            // loads; the copy keeps every other field, such as the app list.
            Loading -> {
                this.launcher.setRoute(null)
                getState().copy(isLoading = true, isSummaryVisible = false, isNavigationVisible = false)
            }
            is SuccessResult<*> -> {
                val navigationRoute = uiEvent.value as Route
                this.routeOptions = navigationRoute.waypoints
                // Must run before buildRouteState, which copies getState(): this call writes
                // navigationApps into the state, so swapping the two would drop the fresh app
                // list.
                fillAppOptions(navigationRoute)
                this.launcher.setRoute(navigationRoute)
                buildRouteState(navigationRoute)
            }
            is ErrorResult -> {
                // The error title takes the first waypoint of the cached route, not of the failed
                // result; an empty waypoint list gives a null name and so an empty title.
                val firstWaypoint = routeInput.waypoints.firstOrNull()
                buildEmptyState(firstWaypoint?.name)
            }
        }
        // A null result from the branches falls back to the untitled empty state.
        updateState(newState ?: buildEmptyState(null))
    }

    internal suspend fun updateCharging() {
        val capabilities = chargingSource.loadCapabilities()
        val chargingMebEnabled = hasCapability(capabilities, CapabilityId.ChargingMeb)
        updateState(getState().copy(isChargingMebEnabled = chargingMebEnabled))
    }

    suspend fun buildRouteState(uRoute: Route): AppSettings? {
        // When demo mode is on, isVehicleActionsVisible is set to false.
        val demoMode = (this.vehicleUserCheck.reader as DemoFlagReader).isEnabled()
        val destinations = buildItems(uRoute.waypoints as ArrayList<Waypoint>)
        val capabilities = chargingSource.loadCapabilities()
        // Send to vehicle is enabled from the Destinations capability, checked against the two
        // listed flags.
        val sendToVehicleEnabled = isCapabilityEnabled(
            capabilities,
            CapabilityId.Destinations,
            listOf(CapabilityFlag.VehicleDisabled, CapabilityFlag.DeactivatedByActiveVehicleUser)
        )
        val distanceMeters = uRoute.distanceMeters
        val pointUnitsSystem = timeFormatter.getUnits()
        val distanceText = formatDistance(distanceMeters, pointUnitsSystem, DistanceAccuracy.High)
        val durationText = uRoute.duration.toDisplayString(this.stringProvider)
        // Shown only when the route's waypoints exceed the current limit
        val chargingStopsText = if (isOverLimit(this.selectedIndex, uRoute.waypoints)) {
            (this.stringProvider as AndroidResources).getString(2131887470, this.selectedIndex)
        } else {
            null
        }
        return getState().copy(
            isLoading = false,
            isSummaryVisible = true,
            isSendToVehicleEnabled = sendToVehicleEnabled,
            isVehicleActionsVisible = !demoMode,
            isNavigationVisible = true,
            durationText = durationText,
            distanceText = distanceText,
            destinations = destinations,
            chargingStopsText = chargingStopsText
        )
    }

    private fun buildEmptyState(message: String?): AppSettings {
        // With message "X" the title is the short select-vehicle string, a space, then "X"; with
        // null the title is null and errorTitle becomes "".
        val title = if (message != null) {
            "${(this.stringProvider as AndroidResources).getString(R.string.select_vehicle_short)} $message"
        } else {
            null
        }
        // A fresh AppSettings rather than a copy, so the route, loading and app list fields return
        // to their defaults.
        return AppSettings(
            // The charging flag is kept: it is loaded only at startup.
            isChargingMebEnabled = getState().isChargingMebEnabled,
            errorTitle = title ?: "",
            errorMessage = (this.stringProvider as AndroidResources).getString(R.string.navigation_options),
            errorIcon = R.drawable.gmaps
        )
    }

    suspend fun fillAppOptions(navigationRoute: Route) {
        val items = ArrayList<NavigationAppItem>()
        // Rows follow the order of navigationApps and skip any entry without a label;
        // onOpenNavigationApp maps a row index back through this same list.
        for (appInfo in navigationApps) {
            var availability = appAvailability.isInstalled(appInfo)
            // Waze cannot navigate through more than one intermediate stop
            val userWaypointCount = navigationRoute.waypoints.size > 2
            val appInfoLabelResId = appLabelRes(appInfo)
            if (appInfoLabelResId != null) {
                val str = (stringProvider as AndroidResources).getString(appInfoLabelResId)
                if (appInfo == AppInfo.Waze && userWaypointCount) {
                    availability = false
                }
                items.add(NavigationAppItem(str, availability))
            }
        }
        updateState(getState().copy(navigationApps = items))
    }

    private fun appLabelRes(appInfo: AppInfo): Int? {
        return when (appInfo) {
            AppInfo.GoogleMaps -> R.string.google_maps
            AppInfo.MapyCz -> R.string.mapy_cz
            AppInfo.Waze -> R.string.waze
            else -> null
        }
    }

    private suspend fun buildItems(list: ArrayList<Waypoint>): List<DestinationItem> {
        // Only waypoints that are not the current location take a letter: for current location,
        // stop and destination the markers are the current-location marker, A and B.
        var letter = 'A'
        return list.mapIndexed { index, waypoint ->
            val isCharger = waypoint.venue?.let { isChargingStation(it) } ?: false
            val placeId = waypoint.placeId
            // Place details are loaded only when the waypoint has a place id; when the load
            // returns null, waypointTitle receives null details.
            val placeDetails = if (placeId != null) geocoder.load(placeId)?.details else null
            val title = waypointTitle(waypoint, this.stringProvider, placeDetails)
            val address = waypoint.address
            val departureLevel = waypoint.batteryOnDeparture
            // The first waypoint shows the departure level, all others the arrival level
            val level = if (index == 0) departureLevel else waypoint.batteryOnArrival
            val battery = if (level != null) {
                BatteryLevel(
                    "$level%",
                    when {
                        level > 90 -> BatteryIcon.Full
                        level > 20 -> BatteryIcon.TwoThirds
                        level > 10 -> BatteryIcon.OneThird
                        else -> BatteryIcon.Empty
                    }
                )
            } else {
                null
            }
            // The departure level and the charging time are shown only on charging stops that are
            // not the last waypoint, and only when the value is present.
            val departureText = if (isChargingStop(waypoint) && index != list.lastIndex && departureLevel != null) {
                "$departureLevel%"
            } else {
                null
            }
            val chargingDuration = waypoint.chargingDuration
            val chargingTimeText = if (isChargingStop(waypoint) && index != list.lastIndex && chargingDuration != null) {
                chargingDuration.toDisplayString(this.stringProvider)
            } else {
                null
            }
            val marker = if (waypoint.type == CurrentLocation) CurrentLocationMarker() else LetterMarker(letter++)
            // The last waypoint has no leg after it, so it gets no subtitle.
            val subtitle = if (index != list.lastIndex) buildSubtitle(waypoint) else null
            // Rows start expanded for the first waypoint and for each charging stop.
            val expanded = index == 0 || isChargingStop(waypoint)
            val typeLabel = when (waypoint.type) {
                CurrentLocation -> (this.stringProvider as AndroidResources).getString(2131887442)
                HomeLocation -> (this.stringProvider as AndroidResources).getString(2131887451)
                else -> null
            }
            DestinationItem(
                isCharger,
                typeLabel,
                title,
                address,
                marker,
                battery,
                departureText,
                chargingTimeText,
                subtitle,
                expanded
            )
        }
    }

    suspend fun buildSubtitle(waypoint: Waypoint): String? {
        // Returns null when either the distance or the duration to the next waypoint is missing;
        // otherwise it returns the distance, " - ", then the duration, in the user's units.
        val distanceToNextWaypoint = waypoint.distanceToNext ?: return null
        val durationToNextWaypoint = waypoint.durationToNext ?: return null
        val units = timeFormatter.getUnits()
        return "${formatDistance(distanceToNextWaypoint.meters, units, DistanceAccuracy.High)} - ${durationToNextWaypoint.toDisplayString(this.stringProvider)}"
    }

    /**
     * Resets the tracker, clears the loader's route and resets the listener invoker; the cached
     * route and the screen state stay as they are.
     */
    fun stopTracking() {
        resetState(this.tracker)
        this.launcher.setRoute(null)
        resetState(this.listenerInvoker)
    }

    // The route detail's actions (route mapRouteDetail, app.map7 RouteDetailScreen): each hands on to the action the
    // view model holds for it.

    /** Edits the route's stops (mapRouteEdit). */
    fun onEditRoute() {
        mapRouteEditAction.invoke()
    }

    /** Opens the route's settings (mapRouteSettings). */
    fun onOpenRouteSettings() {
        mapRouteSettingsAction.invoke()
    }

    /** Opens the route's battery levels (mapRouteBatteryLevels). */
    fun onOpenBatteryLevels() {
        mapBatteryLevelsAction.invoke()
    }

    /**
     * Adds a stop: the place search (mapSearch) opens over the route detail with the route's stops pending (its picker:
     * mapSearchRefreshAction chooses the route's start instead), the place picked there joining them; the route is then
     * planned through them and shown here again. Left without a pick, the search drops the pending stops.
     */
    @Suppress("UNCHECKED_CAST")
    fun onAddStop() {
        val holder = routeRepository.source as ListStateHolder
        // The stops are read after the id assigner runs, so the wait below compares against that
        // snapshot and resumes only on a later value.
        mapRouteEditAction.waypointIdAssigner.invoke()
        val stops = holder.pairsReader.value
        app.map5.MapSearchOnlyAction(mapRouteEditAction.client).invoke()
        viewModelScope.launch {
            // The check uses identity, not equality, so a new list instance ends the wait; a null
            // value ends the coroutine without updating the route.
            val picked = holder.pairsReader.first { it !== stops } as List<Pair<Int, Waypoint>>? ?: return@launch
            RouteStateUpdater(holder, StateReset(holder)).apply(RouteStateUpdater.Update(picked))
        }
    }

    /** Opens the route in the navigation app of the [index]th row (the rows follow [navigationApps]). */
    fun onOpenNavigationApp(index: Int) {
        // An index outside the app list is ignored.
        val appInfo = navigationApps.getOrNull(index) ?: return
        viewModelScope.launch { routeShareLinkBuilder.handle(appInfo) }
    }

    /** Sends the planned route to the car (the route detail's Send to car, shown while its Destinations capability is on). */
    fun onSendToVehicle() {
        viewModelScope.launch { importRouteHandler.importRoute() }
    }

    companion object {
        /**
         * This order sets both the order of the app rows and the index mapping used by
         * onOpenNavigationApp.
         */
        private val navigationApps: List<AppInfo> = listOf(AppInfo.GoogleMaps, AppInfo.MapyCz, AppInfo.Waze)

        /** Java entry for [updateCharging]. */
        @JvmStatic
        fun updateCharging(vm: NavigationOptionsViewModel, continuation: Continuation<Any?>): Any? =
            suspend { vm.updateCharging() }.startCoroutineUninterceptedOrReturn(continuation)

        /** Java entry for [handleUiEvent]; a resumed frame carries the saved event. */
        @JvmStatic
        fun handleUiEvent(vm: NavigationOptionsViewModel, uiEvent: UiEvent<*>?, continuation: Continuation<Any?>): Any? {
            // Uses the event passed in, or, when that is null on a resumed call, the event stored
            // on the continuation.
            val event = uiEvent ?: (continuation as RepositoryContinuation).event as UiEvent<*>
            // The suspend lambda starts on the caller's continuation without an interceptor, so
            // its result or the suspension marker goes straight back to the caller.
            return suspend { vm.handleUiEvent(event) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
