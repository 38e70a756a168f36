package app.poi

import app.genx.mapping.GetUnitPreference
import app.places2.ServicePartner
import app.places2.VenueDetails
import app.resources.StringResource
import app.route.importer.ListUseCase
import app.route2.Waypoint
import app.places2.OpeningHours
import app.servicedetail.ServiceDataSource
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.VehicleRequestService
import app.ui9.buildDayRangeMap
import app.ui9.formatEnergyValue
import app.ui9.toRequestModel
import map.poi.NavigationEvents
import map.poi.SelectedPoiRefresher
import map.poi.StateProvider

/**
 * View model for service-partner details; navigation events are forwarded to the delegate, and
 * only setListener is overridden explicitly to the same delegate.
 */
class PoiDetailsRepository(
    stateProvider: StateProvider,
    private val checker: ListUseCase,
    @JvmField val config: StringResource,
    private val remoteSource: GetUnitPreference,
    private val delegate: NavigationEvents,
    private val addressFormatter: VehicleRequestService,
    private val priceFormatter: ServiceDataSource,
    private val hoursFormatter: ServiceSaveFlow,
    private val listener: SelectedPoiRefresher,
    private val distanceFormatter: ServiceRefreshFactory,
): PoiBaseViewModel<ServicePartner>(stateProvider, ServicePartner::class), NavigationEvents by delegate {

    /**
     * The cast throws ClassCastException for any VenueDetails that is not a ServicePartner, so
     * callers must pass only service partners.
     */
    override suspend fun onEvent(details: ServicePartner): DetailState2? = toPoiDetails(details as ServicePartner)

    /**
     * A missing name becomes an empty title, while absent opening hours, contact or travel data
     * stay null rather than defaulting.
     */
    suspend fun toPoiDetails(service: ServicePartner): DetailState2 = DetailState2(
        title = service.name ?: "",
        address = service.formattedAddress,
        // The checker is always consulted; a true result hides the distance
        distance = service.travelData
            .takeIf { !checker.check() }
            ?.let { formatEnergyValue(it, config, remoteSource.getUnitOrDefault(), false) },
        isOpen = service.isOpenNow,
        openingHours = service.openingHours
            ?.let { (it as List<OpeningHours>).buildDayRangeMap(config) },
        contact = service.contact?.toRequestModel(),
        isPreferredServicePartner = service.isPreferredServicePartner,
        serviceId = service.id,
    )

    /**
     * Overridden explicitly so the call goes to the delegate rather than to the base view model's
     * version.
     */
    override fun setListener(waypoint: Waypoint) = delegate.setListener(waypoint)
}
