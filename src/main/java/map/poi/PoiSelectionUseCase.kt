package map.poi

import app.account2.AccountFetcher
import app.action3.SuspendHandler
import app.action3.asHotFlow
import app.collect.MultiStepCollector
import app.collect.PoiMatchTransform
import app.flow.transform.VehicleFlowProvider
import app.flow15.ProcessingCollector
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flows.IndexedFlow
import app.fuel.ParkingSession
import app.maps.ui.DtoMapper
import app.pairing.RequestHandlers
import app.parking2.FlowCollectorRunner
import app.places2.ChargingStation
import app.places2.PaidPlace
import app.places2.VenueBasics
import app.places2.VenueDetails
import app.zensania.SubscriptionFlowProvider
import app.screens2.asResultFlow
import app.screens2.debounceFlow
import app.screens2.mapItems
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class PoiSelectionUseCase(
    private val repository: RequestHandlers,
    private val selectionStore: StateHolder,
    private val mapController: AccountFetcher,
    private val routeRepository: SubscriptionFlowProvider,
    private val poiRepository: VehicleFlowProvider,
    private val settings: FlowCollectorRunner,
) : SuspendHandler<Any?, Unit> {
    override suspend fun handle(input: Any?) {
        updateSelectedPoi(input as PoiRefreshParams)
    }

    /** The store of the selected place that the loaded poi is published into (ProcessingCollector). */
    val selectedPlaceSource: StateHolder get() = selectionStore

    /** The maps API's requester and loader that the poi's detail is asked through (PoiMatchTransform). */
    internal val placeRequests: RequestHandlers get() = repository

    /**
     * A charging station's poi follows the user's charging tariff ([hasActiveTariff], MultiStepCollector
     * kind 15): each tariff state reloads its detail (a charging station has no parking session).
     */
    internal suspend fun onTariffState(request: PoiRefreshParams, hasActiveTariff: Boolean?, vin: String?) =
        collectPoiUpdates(request, hasActiveTariff, null, vin)

    private suspend fun collectPoiUpdates(
        request: PoiRefreshParams,
        isLoading: Boolean?,
        initialParkingSession: ParkingSession?,
        vin: String?,
    ) {
        // transformLatest cancels work for an older emission when a newer one arrives, so only the
        // latest poi update is processed.
        IndexedFlow(poiRepository.asHotFlow().debounceFlow(), 2)
            .transformLatest(
                PoiMatchTransform(
                    key = isLoading,
                    repository = this,
                    request = request,
                    vin = vin,
                ),
            ).collect(
                ProcessingCollector(18, this, initialParkingSession),
            )
    }

    suspend fun loadPoi(request: PoiRefreshParams): ParkingSession? {
        // Only paid places have a parking session; others skip the settings lookup.
        if (request.poi !is PaidPlace) {
            return null
        }
        // The session's first settled result (the session flow's results start with Loading)
        val sessionResult = settings.asHotFlow().first { it != app.flow3.Loading }
        // A failed or non-success session result yields null instead of an error.
        return (sessionResult as? SuccessResult<*>)?.value as ParkingSession?
    }

    // True when the poi is already the selected one, with the same parking session for paid places.
    suspend fun matchesSelection(poi: VenueDetails, initialParkingSession: ParkingSession?): Boolean {
        // Reads the current selection once rather than observing it.
        val selectedPoi = selectionStore.stateFlow.first()
        val venueBasics = (selectedPoi as? SuccessResult<*>)?.value as VenueBasics?
        return venueBasics?.address == poi.address &&
            (venueBasics !is PaidPlace || venueBasics.parkingSession == initialParkingSession)
    }

    suspend fun updateSelectedPoi(request: PoiRefreshParams) {
        val initialParkingSession = loadPoi(request)
        // An account error leaves vin null; the updates still run without it.
        val vin = (when (val vinResult = mapController.fetchAccount()) {
            is ErrorResult -> null
            is SuccessResult<*> -> vinResult.value
            else -> null
        } as Vin?)?.value
        // Skips reloading when the same address, and for paid places the same parking session, is
        // already selected, unless a refresh is forced.
        if (request.shouldRefresh || !matchesSelection(request.poi, initialParkingSession)) {
            // Charging stations are loaded through the route flow with a multi-step collector;
            // every other poi goes through the debounced poi matching flow.
            when (request.poi) {
                is ChargingStation -> IndexedFlow(routeRepository.asHotFlow(), 3)
                    .debounceFlow()
                    .mapItems { (it as? SuccessResult<*>)?.value?.let(DtoMapper(2)) }
                    .collect(
                        MultiStepCollector(this, request, vin, 15),
                    )
                else -> collectPoiUpdates(request, null, initialParkingSession, vin)
            }
        }
    }
}
