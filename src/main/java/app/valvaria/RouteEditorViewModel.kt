package app.valvaria

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.R
import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.action3.asFlow
import app.data.RequestHandler
import app.map5.MapSearchOnlyAction
import app.map5.MapSearchRefreshAction
import app.account2.UserNameFetcher
import app.places.NameLoader
import app.places2.FavouritePlace
import app.resources.StringResource
import app.route.importer.ItemMover
import app.route.importer.ItemRemover
import app.route.importer.RouteRepository
import app.route.importer.RouteStateUpdater
import app.route.importer.StateGetter
import app.route.importer.StateReset
import app.route2.Start
import app.route2.Waypoint
import app.screens2.counter
import app.screens2.duplicateCounter
import app.screens2.maxStops
import app.state5.BaseViewModel
import app.ui9.detailImportMessage
import app.ui9.waypointTitle
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

class RouteEditorViewModel(
    stateGetter: StateGetter,
    private val routeRepository: RouteRepository,
    private val stopRepository: NameLoader,
    private val settingsRepository: UserNameFetcher,
    private val chargerRepository: ItemRemover,
    private val routeHelper: ItemMover,
    private val stopHelper: RouteStateUpdater,
    private val tariffHelper: StateReset,
    private val geoResolver: ListenerInvoker,
    private val analytics: MapSearchRefreshAction,
    private val navigator: MapSearchOnlyAction,
    val settingsStore: RequestHandler,
    val stringResolver: StringResource,
) : BaseViewModel<RouteEditorState>(
    RouteEditorState(
        routeItems = listOf(),
        warning = null,
        routeImportWarning = null,
        isApplyEnabled = false,
    )
) {
    private var maxStops = 0
    private var allowsDuplicates = false
    private lateinit var pendingStops: List<Waypoint>

    init {
        viewModelScope.launch {
            // Limits must be loaded before the first route update, since the warnings and add rows
            // depend on them.
            val capabilities = settingsRepository.fetchName()

            maxStops = capabilities.maxStops
            allowsDuplicates = capabilities.hasCapability(CapabilityId.ExtendedChargingSettings)

            launch { refreshWarning() }

            // Collection starts only after maxStops and allowsDuplicates are set, so no update
            // sees the defaults.
            runAction {
                stateGetter.asFlow().withIndex().collect {
                    val event = it.value
                    // The edited stops with their ids (none while nothing is edited).
                    if (event != null) updateState(event as List<Pair<Int, Waypoint>>)
                }
            }
        }
    }

    private suspend fun refreshWarning() {
        val capabilities = settingsRepository.fetchName()

        setState {
            copy(
                routeImportWarning = capabilities?.let { detailImportMessage(it, stringResolver) }
            )
        }
    }

    private suspend fun updateState(stations: List<Pair<Int, Waypoint>>) {
        // Kept for later use, replaced on every update.
        pendingStops = stations.map { it.second }
        val stationList = buildStopItems(stations)

        val stations = stations.map { it.second }
        // When several warnings apply, the first matching branch wins, so their order sets
        // priority.
        val hasMultipleStops = stations.counter()
        val hasMultipleDuplicateStops = stations.duplicateCounter(maxStops)
        val hasMultipleStopsAndNoDuplicateSettings = hasMultipleStops && !allowsDuplicates
        val hasMultipleDuplicateStopsAndSettings = hasMultipleStops && hasMultipleDuplicateStops
        val hasMultipleStopsAndDuplicateSettings = hasMultipleStops && !hasMultipleDuplicateStops

        val warning = stringResolver.run {
            when {
                hasMultipleStopsAndNoDuplicateSettings -> getString(R.string.routeEditorStopsUnavailableWarning)
                hasMultipleDuplicateStopsAndSettings -> getString(R.string.routeEditorStopsDuplicateWarning)
                // The limit is passed as the format argument of the message.
                hasMultipleStopsAndDuplicateSettings -> getString(R.string.routeEditorStopsWarning, maxStops)
                hasMultipleDuplicateStops -> getString(R.string.routeEditorDuplicateWarning)
                else -> null
            }
        }

        // Apply stays disabled until the route holds at least one waypoint that is not the start.
        val numberOfChargingStops = stations.count { it.type !is Start }

        setState {
            copy(routeItems = stationList, warning = warning, isApplyEnabled = numberOfChargingStops > 0)
        }

        // Saved after the new state is set, so every update is persisted.
        routeRepository.persist()
    }

    /**
     * One Stop per station, keyed by its index, plus at most one add row at the end.
     */
    suspend fun buildStopItems(stations: List<Pair<Int, Waypoint>>): List<Item> {
        val result = stations.map { station ->
            val name = station.second.id?.let { stopRepository.loadByName(it) as FavouritePlace? }

            Stop(station.first, station.second.waypointTitle(stringResolver, name?.type))
        }.let {
            val stations = stations.map { it.second }
            // The import row wins over the charger row; the charger row needs duplicates allowed
            // and the duplicate check to pass.
            val import = if (!stations.counter()) {
                AddStop(stringResolver.getString(R.string.listImportRouteTitle))
            } else if (allowsDuplicates && !stations.duplicateCounter(maxStops)) {
                AddCharger(stringResolver.getString(R.string.listImportChargerTitle))
            } else
                null

            (it + import).filterNotNull()
        }

        return result
    }

    /**
     * The route screen's drag of a stop from row [from] to row [to] (reported once, when the drag ends): the stop moves
     * to that place in the edited route. The rows after the stops (the import or add charger row, draggable as well) are
     * none of the route's: dragged, nothing moves; a stop dragged below them goes last.
     */
    fun onItemMove(from: Int, to: Int) {
        val stops = state.routeItems.count { it is Stop }
        if (from != to && from < stops) routeHelper.moveItem(Pair(from, minOf(to, stops - 1)))
    }

    /** Removes the stop shown in row [index] (rows hold the stops by their ids; add rows have none to remove). */
    fun onItemRemove(index: Int) {
        val item = state.routeItems.getOrNull(index) as? Stop ?: return
        chargerRepository.removeItemWithId(item.id)
    }

    /** Adds a stop: the map's search opens, the place picked there joining the edited stops. */
    fun onAddStop() {
        navigator.invoke()
    }

    /** A row was tapped: the map's search opens to choose the route's start (the list state's start choice set). */
    fun onSelectStart() {
        analytics.invoke()
    }

    /** Puts the edited stops into the route (which ends the editing) and goes back. */
    fun onApply() {
        if (!::pendingStops.isInitialized) return
        stopHelper.apply(RouteStateUpdater.Update(pendingStops.mapIndexed { index, waypoint -> index to waypoint }))
        geoResolver.invoke()
    }

    /** Leaves the editor without applying: the edited stops are dropped and the screen goes back. */
    fun onBack() {
        tariffHelper.invoke()
        geoResolver.invoke()
    }

    companion object {
        /** Java entry for [updateState]; a resumed frame carries the saved stations. */
        @JvmStatic
        fun updateState(vm: RouteEditorViewModel, stations: List<Pair<Int, Waypoint>>?, continuation: Continuation<Any?>): Any? {
            @Suppress("UNCHECKED_CAST")
            val items = stations ?: (continuation as ListContinuation).items as List<Pair<Int, Waypoint>>
            return suspend { vm.updateState(items) }.startCoroutineUninterceptedOrReturn(continuation)
        }

        /** Java entry for [refreshWarning]. */
        @JvmStatic
        fun refreshWarning(vm: RouteEditorViewModel, continuation: Continuation<Any?>): Any? =
            suspend { vm.refreshWarning() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
