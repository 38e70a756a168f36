/*
 * Holds the garage state and exposes its collaborators as public properties, so helpers such as
 * GuestStartupSequence and GuestUserObserver reach them through the view model. Construction
 * starts four actions that each receive the view model. Methods read state through getState and
 * build a copied GarageState. dismissMatchingUser and onRefresh write their copies with writeState
 * or setState, while refreshGuestRole returns its copy. mapErrorToState turns guest-access and
 * Outcome causes into an error built from three string resources, and sends every other cause to
 * the default mapping.
 */
package app.garage

import androidx.lifecycle.viewModelScope
import app.account2.ModeLoader
import app.account2.SessionLoadAction
import app.action3.ListenerInvoker
import app.activation.EnrollmentResetSupplier
import app.activation.NominationFlowMerger
import app.auth.AuthHolder
import app.data.store.FlowCollectorAdapter
import app.demo.DemoDisableRunner
import app.demo.VehicleRefreshAction
import app.modules4.CoroutineDispatchers
import app.enrollment2.CloseSessionAction
import app.enrollment2.EventEmitter
import app.errors.ErrorReporter
import app.flow14.ConnectivityInitializer
import app.flow14.FlowCollector
import app.flow14.VehicleSource
import app.flow6.BatchRunner
import app.onboarding2.RenameVehicleAction
import app.onboarding2.ShowFlowAction
import app.onboarding2.VinEnrollmentAction
import app.mapping2.DetailPresenter
import app.mapping2.OverviewPresenter
import app.pins.CarPinLookup
import app.pins.PinSearchSource
import app.screens2.withMinimumLoading
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.ui10.buildErrorState
import app.ui10.toErrorState
import app.vehicle.delivery.GuestAccessException
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.Vin
import app.vehicles.VehicleGroups
import app.ui9.StateUpdater
import app.ui9.QuavoMexDetail
import app.ui9.isGuestOnly
import app.resources.StringResource
import app.polling.AndroidResources
import app.flows.RequestKeyMapper
import app.userprofile.ObserveValidityAction
import app.flow3.ErrorResult
import app.result.Outcome
import app.action5.ActionExecutor
import app.vehicle.delivery.DeliveredVehicle
import app.state5.Listener
import kotlinx.coroutines.launch

/**
 * The initial state has every boolean false, an empty card list and null in the remaining fields.
 */
class GuestViewModel(
    flowCollector: FlowCollector,
    @JvmField val resources: StringResource,
    val userRepository: CarPinLookup,
    val sessionRepository: VehicleSource,
    val vehicleRepository: ConnectivityInitializer,
    val analytics: OverviewPresenter,
    val userDataSource: SessionLoadAction,
    val connectivityMonitor: RequestKeyMapper,
    val stateStore: ModeLoader,
    val navigator: ListenerInvoker,
    val guestRegistry: CoroutineDispatchers,
    val vehicleStatusProvider: EnrollmentResetSupplier,
    val stateMapper: VinEnrollmentAction,
    val toastFlow: ShowFlowAction,
    val dialogFlow: RenameVehicleAction,
    val guestUserSource: BatchRunner,
    val sessionTimer: DetailPresenter,
    val locationTracker: ActionExecutor,
    val sessionClient: PinSearchSource,
    val featureFlags: NominationFlowMerger,
    val vehicleEvents: EventEmitter,
    val errorReporter: CloseSessionAction,
    val guestUserStore: FlowCollectorAdapter,
    val rideStatusSource: VehicleRefreshAction,
    val rideStatusStore: DemoDisableRunner,
    val parkingSource: AuthHolder,
    val pushNotifier: ObserveValidityAction,
    errorReporterParam: ErrorReporter
) : BaseViewModel<GarageState>(GarageState(null, false, false, false, false, false, false, false, emptyList(), null, false, false, false, false, false, null)) {

    companion object {
        val GUEST_STATES = listOf(VehicleState.GuestUser, VehicleState.GuestUserUnknownToVehicle, VehicleState.GuestUserWaiting)

        /**
         * Counts only vehicles in the Activated state; an empty list gives 0.
         */
        fun countActiveUsers(users: List<DeliveredVehicle>): Int =
            users.count { it.state == VehicleState.Activated }
    }

    init {
        // flowCollector and errorReporterParam are not kept as properties; they reach only the
        // CarStatus and Commission actions, which start in this order.
        runAction(CarStatus(flowCollector, this))
        runAction(BraveLinViewModel(this))
        runAction(GarageStateObserver(this))
        runAction(Commission(this, errorReporterParam))
    }

    suspend fun syncWithBackend(force: Boolean) {
        // Without a selected VIN the sync does nothing; the looked-up vehicle may be null, which
        // the log prints as null.
        val vin = getState().selectedVinForAction ?: return
        val vehicle = userDataSource.getVehicle(vin)
        StateUpdater.log(this) { "syncWithBackend(): removing ${vehicle?.name}" }
        // Suspends while collecting the observed vehicle, passing the force flag on to
        // QuavoMexDetail.
        withMinimumLoading(sessionRepository.observeVehicle(vin = vin)).collect(QuavoMexDetail(this, force, 3))
    }

    // Builds the refreshed state; the caller decides when to write it.
    suspend fun refreshGuestRole(groups: VehicleGroups, vinExists: String?): GarageState {
        val guestOnly = isGuestOnly(groups)
        // The guest source and session client are refreshed only when vinExists is non-empty and
        // matches a VIN in groups.vehicles; shared vehicles are not checked.
        if (!vinExists.isNullOrEmpty() && groups.vehicles.any { it.vin.value == vinExists }) {
            guestUserSource.handle(Vin(vinExists))
            sessionClient.refresh(vinExists)
        }
        val currentState = getState()
        // Empty only if both lists are empty and the groups are guest-only; with no vehicles but
        // guestOnly false, isGarageEmpty is false.
        val isEmpty = groups.vehicles.isEmpty() && groups.sharedVehicles.isEmpty() && guestOnly
        // Guest-only groups replace the error with the guest-access error; otherwise the current
        // error stays, and isRefreshing is always cleared.
        return currentState.copy(
            error = if (guestOnly) mapErrorToState(ErrorResult(GuestAccessException())) else getState().error,
            isGarageEmpty = isEmpty,
            isRefreshing = false
        )
    }

    fun mapErrorToState(cause: ErrorResult): ErrorInfo {
        val err = cause.cause
        // Outcome and GuestAccessException causes get the custom error built below; every other
        // cause uses toErrorState.
        val isError = err is Outcome || err is GuestAccessException
        return if (!isError) {
            cause.toErrorState(this.resources)
        } else {
            // This branch needs resources to be an AndroidResources, or the cast throws
            // ClassCastException.
            val resId = (this.resources as AndroidResources).getString(2131886748)
            val stringResource = this.resources as AndroidResources
            val label = stringResource.getString(2131886747)
            val retryLabel = stringResource.getString(2131886804)
            cause.buildErrorState(
                this.resources,
                resId,
                label,
                retryLabel,
                null,
                false,
                null
            )
        }
    }

    fun dismissMatchingUser() {
        // The card is found by comparing its id with selectedVinForAction.
        val card = getState().vehicleCards.find { it.id == getState().selectedVinForAction }
        if (card != null) {
            // launch returns without waiting, so loadingVehicle is cleared before the
            // SelectVehicleCard block has necessarily run.
            viewModelScope.launch(block = SelectVehicleCard(card, this))
            writeState(getState().copy(loadingVehicle = false))
            return
        }
        // Reached only when no card matches, so callers need a selection that has a card.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /** Pull to refresh: the garage list is fetched from the backend again (the selected vehicle stays). */
    fun onRefresh() {
        // The refreshing flag is set before the coroutine is launched.
        setState(getState().copy(isRefreshing = true))
        // refreshGarage runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { refreshGarage() }
    }
}
