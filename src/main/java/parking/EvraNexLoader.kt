package parking

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.fuel.ParkingAccount
import app.fuel.ParkingPlace
import app.ui10.toErrorState
import evraNex.CardsAndLicensePlate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Loads the parking payment screen's data (at the view model's start and on pull to refresh): the place paid for and
 * the user's parking account (the view model's [ParkingPaymentViewModel.vehicleRepository] request). Its payment
 * cards and the licence plate of its default vehicle (else its first) go to [ParkingPaymentViewModel.onCardsLoaded]
 * (without a card, which it cannot choose from, the card row offers to add one);
 * while it loads the screen shows loading, an error shows its message. Assumed: the cards and plate are the parking
 * account's.
 */
class EvraNexLoader(private val viewModel: ParkingPaymentViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the view model's Java starts (the continuation slot is null and not used). */
    constructor(viewModel: ParkingPaymentViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // The place the payment is for, as the EvraNex router left it (ModelGetter): its name, address and id (the
        // location the session starts at), provider, kind and the parking space chosen
        (viewModel.locationRepository.invoke() as StateFlow<ParkingPlace?>).value?.let { place ->
            viewModel.setState(viewModel.state.copy(locationName = place.name, locationAddress = place.formattedAddress, zoneCode = place.id,
                providerName = place.providerName, isParkingZone = place.isParkingZone, selectedParkingPlaceOption = place.selectedParkingSpaceOption))
        }
        FlowHelper.toFlow(viewModel.vehicleRepository.invoke()).collect { result ->
            val state = viewModel.state
            when (result) {
                Loading -> viewModel.setState(state.copy(isLoading = true))
                is ErrorResult -> viewModel.setState(
                    state.copy(isLoading = false, showLoadingScreen = false, error = result.toErrorState(viewModel.analytics)))
                is SuccessResult<*> -> {
                    val account = result.value as ParkingAccount
                    val vehicle = account.vehicles.firstOrNull { it.isDefault } ?: account.vehicles.firstOrNull()
                    // Without a card the card row offers to add one (onAddNewCard) in place of the selector
                    viewModel.setState(state.copy(isLoading = false, showLoadingScreen = false, error = null,
                        showAddCard = account.paymentCards.isEmpty(), plateNumber = vehicle?.licensePlate.orEmpty()))
                    if (account.paymentCards.isNotEmpty()) {
                        viewModel.onCardsLoaded(CardsAndLicensePlate(state.selectedCard, account.paymentCards, vehicle?.licensePlate.orEmpty()))
                    }
                }
                else -> Unit
            }
        }
    }
}
