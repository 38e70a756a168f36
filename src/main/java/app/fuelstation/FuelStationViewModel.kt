package app.fuelstation

import androidx.lifecycle.viewModelScope
import app.account2.ProviderAction
import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.flow3.ErrorResult
import app.flow3.LoadableData
import app.flow3.Loading
import app.flow3.SuccessResult
import app.fuel.LocalStartSessionParameters
import app.fuel.ParkingAccount
import app.fuel.ParkingState
import app.fuel.PayToFuelGasStation
import app.fuel.FuelingSessionStartSessionParams
import app.meldenor.flow.LocationSender
import app.meldenor.flow.OpenAccountDetails
import app.meldenor.flow.OpenCardEnrollment
import app.meldenor.flow.OpenLicensePlate
import app.meldenor.flow.OpenTermsConditions
import app.meldenor.flow.StoreStateSetter
import app.meldenor.flow.StringStateSetter
import app.parking2.HolderValueGetter
import app.parking2.ParkingStateProvider
import app.parking2.StoreStartCallable
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui10.toErrorState
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The pay-to-fuel station screen (ChargingComponents.AccountViewModelScreen): the user's parking
 * account is loaded first (its licence plate is the car that fuels; a missing plate opens its
 * registration, a missing card its enrollment); then the gas station opened from the map is loaded by its
 * location id (the start params its pay-to-fuel link kept) with its pumps and their fuels, the user
 * picks a pump and a fuel, and continuing stores the terms link and the session's start parameters
 * for the terms screen (which starts the session) and opens it.
 */
class FuelStationViewModel(
    /** The opened station's start params (the map's pay-to-fuel link keeps them: its location id). */
    val stationIdSource: HolderValueGetter,
    /** The gas station by its location id: pumps, fuels, currency and terms link. */
    val stationRepository: LocationSender,
    /** The user's parking account (licence plate and payment cards). */
    val accountRepository: StoreStartCallable,
    /** Where the terms link of the station is kept for the terms screen. */
    val termsRepository: StringStateSetter,
    /** Where the session's start parameters are kept for the terms screen. */
    val sessionRepository: StoreStateSetter,
    val resources: StringResource,
    /** Back to the previous screen. */
    val navigateBack: ListenerInvoker,
    /** The account details (an expired payment card is renewed there). */
    val navigationEvents: OpenAccountDetails,
    /** The terms, whose screen starts the session. */
    val startSessionEvents: OpenTermsConditions,
    /** A licence plate is missing: its registration. */
    val openRegistrationEvent: OpenLicensePlate,
    /** A payment card is missing: the card enrollment (route MeldeNorCardEnrollment, the provider's card page). */
    val openPaymentEvent: OpenCardEnrollment,
    /** The selected car's capabilities (its PayToFuel licence status). */
    val capabilitySource: ProviderAction,
) : BaseViewModel<FuelStationState>(FuelStationState()) {

    /** How the account's state is told (no licence plate, no payment card, enrolled). */
    val accountResolver = ParkingStateProvider

    /** Closing the screen (the account callback's name for going back). */
    val closeEvent: ListenerInvoker get() = navigateBack

    /** The licence plate of the account's car, which the session is started for. */
    var stationCode: String = ""

    init {
        viewModelScope.launch { loadAccount() }
        viewModelScope.launch { observeCapabilities() }
    }

    /** Each capabilities value of the car puts its PayToFuel status into the state (PayToFuelLambda). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun observeCapabilities() {
        (FlowHelper.execute(capabilitySource) as Flow<Any?>).collect { event ->
            val capabilities = (event as? SuccessResult<*>)?.value as? Capabilities ?: return@collect
            (PayToFuelLambda(this, null) as suspend (Capabilities) -> Unit).invoke(capabilities)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadAccount() {
        (FlowHelper.execute(accountRepository) as Flow<Any?>).collect { event ->
            onAccountLoaded(event as? LoadableData<ParkingAccount>)
        }
    }

    /** Each step of the account's loading: an error shows, the account decides the next screen. */
    suspend fun onAccountLoaded(event: LoadableData<ParkingAccount>?) {
        when (event) {
            is ErrorResult -> updateState(state.copy(loading = false, error = event.toErrorState(resources)))
            Loading -> updateState(state.copy(loading = true))
            is SuccessResult<*> -> {
                val account = event.value as ParkingAccount
                when (accountResolver.resolveState(account)) {
                    ParkingState.NoLicensePlate -> {
                        updateState(state.copy(loading = false))
                        FlowHelper.trigger(openRegistrationEvent)
                    }
                    ParkingState.NoPaymentCard -> {
                        updateState(state.copy(loading = false))
                        FlowHelper.trigger(openPaymentEvent)
                    }
                    ParkingState.Enrolled -> handleActiveAccount(account)
                }
            }
            else -> Unit
        }
    }

    /**
     * An enrolled account: its first car's plate fuels (the resolver has checked that it has one),
     * an expired default card asks for another, and the station is loaded.
     */
    suspend fun handleActiveAccount(account: ParkingAccount) {
        stationCode = account.vehicles.first().licensePlate
        val card = account.paymentCards.firstOrNull { it.default } ?: account.paymentCards.firstOrNull()
        updateState(state.copy(showExpiredPaymentCardDialog = card?.isExpired == true))
        onStationSelected(account)
    }

    /** The account is known: the opened station is followed. */
    suspend fun onStationSelected(account: ParkingAccount?) {
        observeLocationId()
    }

    /** Loads the opened station by its location id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun observeLocationId() {
        val locationId = (stationIdSource.invoke() as FuelingSessionStartSessionParams?)?.locationId
        if (!locationId.isNullOrBlank()) {
            (stationRepository.sendLocation(locationId) as Flow<Any?>).collect { onStationLoaded(it) }
        }
    }

    private fun onStationLoaded(event: Any?) {
        when (event) {
            is ErrorResult -> updateState(state.copy(loading = false, error = event.toErrorState(resources)))
            Loading -> updateState(state.copy(loading = true, error = null))
            is SuccessResult<*> -> {
                val station = event.value as PayToFuelGasStation
                // A pump the user already picked stays picked while the station still has it.
                val stand = station.pumps.firstOrNull { it.id == state.selectedStand?.id }
                val fuel = stand?.fuels?.firstOrNull { it.id == state.selectedFuel?.id }
                updateState(
                    state.copy(
                        station = station,
                        stands = station.pumps,
                        selectedStand = stand,
                        fuels = stand?.fuels.orEmpty(),
                        selectedFuel = fuel,
                        currency = station.currencyCode,
                        loading = false,
                        error = null,
                    )
                )
            }
            else -> Unit
        }
    }

    /** The account details, where an expired card is replaced. */
    fun onAccountDetails() {
        updateState(state.copy(showExpiredPaymentCardDialog = false))
        FlowHelper.emit(navigationEvents)
    }

    /**
     * The terms link and the start parameters (station, pump, fuel and the car's plate) are kept
     * for the terms screen, which is opened.
     */
    fun onContinue() {
        val current = state
        termsRepository.stringHolder.value = current.station?.termsConditionsLink ?: ""
        current.station?.let { station ->
            val stand = current.selectedStand
            sessionRepository.stateHolder.parameters = LocalStartSessionParameters(
                station = station,
                fuel = current.selectedFuel,
                pumpId = stand?.id ?: "",
                pumpName = stand?.name,
                paymentType = stand?.paymentType,
                licensePlate = stationCode,
            )
        }
        FlowHelper.emit(startSessionEvents)
    }

    /** The error is cleared and the screen closed. */
    fun onErrorDismiss() {
        updateState(state.copy(error = null))
        FlowHelper.trigger(navigateBack)
    }

    fun onShowSelectStand() {
        updateState(state.copy(showStandSelect = true))
    }

    /** A pump picked: the fuel stays only while the same pump stays picked; its picker closes. */
    fun onSelectStand(standId: String) {
        val current = state
        val stand = current.stands.firstOrNull { it.id == standId }
        val fuel = if (current.selectedStand == stand) current.selectedFuel else null
        updateState(
            current.copy(
                selectedStand = stand,
                selectedFuel = fuel,
                fuels = stand?.fuels.orEmpty(),
                showStandSelect = false,
            )
        )
    }

    fun onShowSelectFuel() {
        updateState(state.copy(showFuelSelect = true))
    }

    /** A fuel of the picked pump chosen; its picker closes. */
    fun onSelectFuel(fuelId: String) {
        val fuel = state.selectedStand?.fuels?.firstOrNull { it.id == fuelId }
        updateState(state.copy(selectedFuel = fuel, showFuelSelect = false))
    }

    /** One close hides both pickers, whichever was open. */
    fun onHideSelect() {
        updateState(state.copy(showStandSelect = false, showFuelSelect = false))
    }

    fun onBack() {
        FlowHelper.trigger(navigateBack)
    }
}
