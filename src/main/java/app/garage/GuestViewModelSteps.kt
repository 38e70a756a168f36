package app.garage

import app.account2.SessionLoadAction
import app.errors.ErrorReporter
import app.featureflags.model.FeatureFlag
import app.flow14.FlowCollector
import app.flow14.VehicleSource
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.pins.PinSearchSource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.DeliveredVehicle
import connected.ConnectedVehicle
import app.vehicle.delivery.Vin
import app.vehicle.delivery.OrderedVehicle
import app.vehicles.GaragedVehicles
import app.render.ViewType
import app.renderhelpers.createRender
import garage.render.VehicleIdentifierRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.R

// The garage view model's start-up steps (run in this order from its init), its card selection and the calls it
// makes under the names it gives them.

/**
 * The garage list: [FlowCollector] combines the stored delivered and ordered vehicles (syncing them under its lock);
 * each result sets the loading and fetch flags (a success the cards, [vehicleCards]), an error shows through
 * [GuestViewModel.mapErrorToState].
 */
class CarStatus(
    private val flowCollector: FlowCollector,
    private val viewModel: GuestViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (flowCollector.handle(Unit) as Flow<*>).collect { result ->
            val state = viewModel.getState()
            when (result) {
                is Loading -> viewModel.setState(state.copy(isLoading = true))
                is ErrorResult -> viewModel.setState(
                    state.copy(
                        error = viewModel.mapErrorToState(result),
                        isLoading = false,
                        isRefreshing = false,
                        isFetchGarageFail = true,
                        isFetchGarageSuccess = false,
                    )
                )
                is SuccessResult<*> -> viewModel.setState(
                    state.copy(
                        vehicleCards = viewModel.vehicleCards(result.value as GaragedVehicles, state.vehicleCards),
                        isLoading = false,
                        isRefreshing = false,
                        isFetchGarageFail = false,
                        isFetchGarageSuccess = true,
                        expectGarageUpdate = false,
                    )
                )
                else -> Unit
            }
        }
    }
}

/** Demo mode: the garage shows as demo while the stored demo flag is on. */
class BraveLinViewModel(private val viewModel: GuestViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isDemo = viewModel.rideStatusSource.source.isDemoEnabled()
        viewModel.setState(viewModel.getState().copy(isDemo = isDemo))
    }
}

/** The selected vehicle: the card of the stored selection is the selected one. */
class GarageStateObserver(private val viewModel: GuestViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.guestRegistry.holder as VehicleIdentifierRepository).sharedIdentifiers.collect { selected ->
            val state = viewModel.getState()
            viewModel.setState(state.copy(vehicleCards = state.vehicleCards.map { it.copy(isSelected = it.id == selected) }))
        }
    }
}

/** The test drive card shows while the TestDrive feature flag is on. */
class Commission(
    private val viewModel: GuestViewModel,
    private val featureFlags: ErrorReporter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val enabled = featureFlags.isEnabled(FeatureFlag.TestDrive)
        viewModel.setState(viewModel.getState().copy(shouldShowTestDriveCard = enabled))
    }
}

/** Selecting a card stores its vehicle as the selected one (GarageStateObserver marks the card). */
class SelectVehicleCard(
    private val card: VehicleCard,
    private val viewModel: GuestViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.guestRegistry.holder as VehicleIdentifierRepository).saveIdentifier(card.id)
    }
}

/**
 * Pull to refresh and the garage refresh: the garage list is fetched from the backend again (ConnectivityInitializer
 * stores what it gets, so the garage list above updates); the refresh ends with the first settled result.
 */
suspend fun GuestViewModel.refreshGarage() {
    val settled = vehicleRepository.execute(Unit).first { it !is Loading }
    val state = getState()
    setState(
        if (settled is ErrorResult) {
            state.copy(error = mapErrorToState(settled), isRefreshing = false, isFetchGarageFail = true, isFetchGarageSuccess = false)
        } else {
            state.copy(isRefreshing = false, isFetchGarageFail = false, isFetchGarageSuccess = true)
        }
    )
}

/** The selected vehicle's removal from the garage (its VIN's value). */
fun VehicleSource.observeVehicle(vin: Vin) = observeVehicle(vin.value)

/** The stored delivered vehicle of [vin], null when none is stored. */
suspend fun SessionLoadAction.getVehicle(vin: Vin): DeliveredVehicle? = loadByKey(vin.value) as DeliveredVehicle?

/** The vehicle's services backup notice is saved again for [vin] (PinSearchSource forwards it to the repository). */
suspend fun PinSearchSource.refresh(vin: String) = searchPins(vin)

/**
 * The garage state with its emptiness set: an empty garage has no cards, nothing loading, no failed fetch and no
 * update pending ([GarageState.isGarageEmpty]); a non-empty one keeps its cards and flags.
 */
fun GarageState.copy(error: ErrorInfo?, isGarageEmpty: Boolean, isRefreshing: Boolean): GarageState =
    if (isGarageEmpty) {
        copy(error = error, isRefreshing = isRefreshing, vehicleCards = emptyList(), isLoading = false, isFetchGarageFail = false, expectGarageUpdate = false)
    } else {
        copy(error = error, isRefreshing = isRefreshing)
    }

/** The garage's ordered vehicles, under the name the guest-role refresh reads. */
val ConnectedVehicle.sharedVehicles get() = orderedVehicles

/** The state written whole (BaseViewModel.setState). */
fun <S : Listener> BaseViewModel<S>.writeState(value: S) = setState(value)

/**
 * The garage's cards of the combined vehicles, as the left-out CarsCollector (kind 0) maps the same vehicle states for
 * its garage: the delivered vehicles first, then the ordered ones; a delivered one titled and drawn (opacity) by its
 * state, named by its name or else its model title, a guest's card offering its removal; an ordered one as "ordered
 * car", half opacity while it can be activated. A card stays selected as it was (GarageStateObserver marks it).
 */
fun GuestViewModel.vehicleCards(vehicles: GaragedVehicles, before: List<VehicleCard>): List<VehicleCard> {
    val selected = before.filter { it.isSelected }.map { it.id }
    val delivered = vehicles.deliveredVehicles.map { vehicle ->
        val ordinal = vehicle.state.ordinal
        val title = resources.getString(
            when (ordinal) {
                0, 5 -> 2131886760
                1, 6, 7 -> 2131886762
                2 -> 2131886765
                3 -> 2131886761
                4 -> 2131886764
                else -> R.string.garage_status_unknown
            }
        )
        val status = when (ordinal) {
            0, 3, 5 -> VehicleStatus.Active
            7 -> VehicleStatus.Waiting
            8 -> VehicleStatus.Unknown
            else -> VehicleStatus.Inactive
        }
        val alpha = if (status == VehicleStatus.Active) 1.0f else 0.5f
        VehicleCard(
            vehicle.vin, title, resources.getString(R.string.garage_car_subtitle), status, vehicle.name ?: vehicle.title,
            vehicle.vin in selected, vehicle.state in GuestViewModel.GUEST_STATES, alpha,
            createRender(vehicle.renders.filterNotNull(), ViewType.UnmodifiedExteriorSide),
        )
    }
    val ordered = vehicles.orderedVehicles.map { vehicle: OrderedVehicle ->
        val canBeActivated = vehicle.activationStatus == app.vehicle.delivery.ActivationStatus.CanBeActivated
        VehicleCard(
            vehicle.commissionId, resources.getString(R.string.garage_ordered_car), "",
            if (canBeActivated) VehicleStatus.OrderedCanBeActivated else VehicleStatus.Ordered, vehicle.name,
            vehicle.commissionId in selected, false, if (canBeActivated) 0.5f else 1.0f,
            createRender(vehicle.renders, ViewType.UnmodifiedExteriorSide),
        )
    }
    return delivered + ordered
}
