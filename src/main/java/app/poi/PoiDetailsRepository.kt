/*
 * Builds the detail state for a selected service partner and handles that screen's actions.
 * onEvent passes each ServicePartner to toPoiDetails, which fills a DetailState2 from the
 * partner's fields and the formatters. Dialog and preferred-partner actions change that state only
 * through updatePartner, which copies the current poi and writes it back. Saving or clearing the
 * preferred partner runs in viewModelScope and sets the flag on each success result its flow
 * emits.
 */
package app.poi

import app.genx.mapping.GetUnitPreference
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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
 * NavigationEvents members that are not overridden here are answered by delegate.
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

    override suspend fun onEvent(details: ServicePartner): DetailState2? = toPoiDetails(details)

    /**
     * A null name becomes an empty title. Opening hours are cast to a list of OpeningHours and
     * grouped into day ranges, and a null value stays null.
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

    override fun setListener(waypoint: Waypoint) = delegate.setListener(waypoint)

    /** The service-partner screen reads the state under this name. */
    val uiState get() = readState

    /** Asks in a dialog before this partner becomes the preferred one. */
    fun onSelectServicePartner() = updatePartner { copy(isSelectServiceDialogVisible = true) }

    fun onSelectServiceDialogDismiss() = updatePartner { copy(isSelectServiceDialogVisible = false) }

    /** Confirmed: the partner is saved as the preferred one through the service-detail command. */
    fun onSelectServiceDialogConfirm() {
        onSelectServiceDialogDismiss()
        // With no poi held, the call ends here after the dialog is already hidden, so nothing is
        // saved.
        val partner = currentState().poi as DetailState2? ?: return
        viewModelScope.launch {
            // Each SuccessResult emitted sets the flag to true, and other results leave the state
            // as it is. The dialog stays closed either way.
            addressFormatter.loadServiceDetail(partner.serviceId).collect { result ->
                if (result is SuccessResult<*>) updatePartner { copy(isPreferredServicePartner = true) }
            }
        }
    }

    /** The preferred partner is cleared through the save flow. */
    fun onRemoveServicePartner() {
        viewModelScope.launch {
            // No partner id is passed here. Collection stops when viewModelScope is cancelled.
            val flow = hoursFormatter.handle(Unit) as Flow<*>
            flow.collect { result ->
                if (result is SuccessResult<*>) updatePartner { copy(isPreferredServicePartner = false) }
            }
        }
    }

    fun onOpenPhoneLink(phoneNumber: String) = callPhone(phoneNumber)

    fun onOpenWeb(web: String) = openWebsite(web)

    /**
     * Reads the poi, applies transform to it and stores the result, and does nothing when no poi
     * is held. For example, onSelectServicePartner on a state whose dialog flag is false stores a
     * copy with that flag true and every other field kept.
     */
    private fun updatePartner(transform: DetailState2.() -> DetailState2) {
        val partner = currentState().poi as DetailState2? ?: return
        updateState(currentState().withPoi(partner.transform()))
    }
}
