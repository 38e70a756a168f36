/*
 * Drives the pay-to-fuel payment screen. On construction it reads the start parameters and either
 * closes the screen or launches ObserveStationJob in viewModelScope. submitPayment builds a
 * StartSessionRequest from the account and the current state, then collects the request flow with
 * the index-1 collector. A success there reaches checkLicensePlate, which stores the session id
 * and then runs completionCallback. Errors become ErrorInfo through createErrorState or the
 * generic mapping.
 */
package app.fuelstation

import app.R

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.account2.SessionFactoryAction
import app.data3.ServerException
import app.flow3.ErrorResult
import app.fuel.GasStationFuel
import app.fuel.LocalStartSessionParameters
import app.fuel.ParkingAccount
import app.fuel.isDefault
import app.fuel.PaymentType
import fueling2.CreatedFuelingSession
import fueling2.StartSessionRequest
import app.net.request.UrlRequestInvoker
import app.parking2.StoreStartCallable
import app.meldenor.flow.OpenFuelDisclaimer
import app.meldenor.flow.RouteRequest
import app.meldenor.flow.SessionIdStore
import app.meldenor.flow.StateGetter
import app.meldenor.flow.StringGetter
import app.polling.AndroidResources
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.ui10.createCustomError
import kotlinx.coroutines.launch

class PaymentViewModel(
    stringGetter: StringGetter,
    val pumpRepository: SessionIdStore,
    val resourceProvider: UrlRequestInvoker,
    val paymentUseCase: RouteRequest,
    val vehicleSource: StoreStartCallable,
    val defaultVehicleProvider: StateGetter,
    val onClose: ListenerInvoker,
    val completionCallback: OpenFuelDisclaimer,
    val stringResources: AndroidResources,
    val context: SessionFactoryAction,
) : BaseViewModel<PaymentState>(
    PaymentState(
        termsConditionsUrl = "",
        loading = false,
        fuel = null,
        station = null,
        pumpId = "",
        vin = null,
        licensePlate = null,
        paymentType = PaymentType.Postpay,
        error = null
    )
) {

    init {
        // When the provider returns null, the screen closes at once and no job is launched.
        val parameters = defaultVehicleProvider.invoke()
        if (parameters == null)
            onClose.invoke()
        else {
            // The cast runs inside the coroutine, so parameters of another type fail there rather
            // than in the constructor.
            viewModelScope.launch(
                block = { ObserveStationJob(this@PaymentViewModel, stringGetter, parameters as LocalStartSessionParameters)() }
            )
        }
    }

    fun createErrorState(
        @StringRes titleResourceId: Int,
        @StringRes messageResourceId: Int
    ): ErrorInfo {
        // Only the title and message vary between errors; both buttons are always return-to-map
        // and call-roadside-assistance.
        val resources = stringResources
        return createCustomError(
            stringResource = resources,
            title = resources.getString(titleResourceId),
            description = resources.getString(messageResourceId),
            primaryButton = resources.getString(R.string.CAA_RETURN_TO_MAP),
            secondaryButton = resources.getString(R.string.CAA_CALL_ROADSIDE_ASSISTANCE)
        )
    }

    companion object {

        @JvmStatic
        suspend fun checkLicensePlate(
            viewModel: PaymentViewModel,
            session: CreatedFuelingSession
        ) {
            val sessionId = session.id
            // The id is stored before completionCallback runs; reversing these two steps would run
            // the callback before the id exists in pumpRepository.
            viewModel.pumpRepository.storeSessionId(sessionId)
            FlowHelper.execute(viewModel.completionCallback)
        }

        @JvmStatic
        suspend fun submitPayment(
            viewModel: PaymentViewModel,
            account: ParkingAccount
        ) {
            val state = viewModel.state
            // The card is the first one flagged default, else the first card in the list. With an
            // empty card list, first() throws NoSuchElementException.
            val defaultCard = account.paymentCards.firstOrNull { it.isDefault }
            val defaultCardId = defaultCard?.id
            val cardId = defaultCardId ?: account.paymentCards.first().id
            // The predicate calls defaultVehicleProvider again for each vehicle it checks. The
            // first vehicle whose plate equals the parameters' plate is chosen, and if none
            // matches the vehicle id becomes an empty string.
            val vehicle = account.vehicles.firstOrNull {
                val parameters = FlowHelper.execute(viewModel.defaultVehicleProvider) as LocalStartSessionParameters?
                it.licensePlate == parameters?.licensePlate
            }
            val matchedVehicleId = vehicle?.id
            val vehicleId = matchedVehicleId ?: ""
            // With no station, the station id and country code become empty strings, but the
            // currency code stays null.
            val stationId = state.station?.id ?: ""
            val pumpId = state.pumpId
            val currencyCode = state.station?.currencyCode
            // The enum name is upper-cased, so for example Postpay is sent as POSTPAY.
            val paymentType = state.paymentType.name.uppercase()
            val stationCountryCode = state.station?.countryCode
            val fuel = state.fuel
            val countryCode = stationCountryCode ?: ""
            val fuelRequest: GasStationFuel?
            if (fuel != null) {
                val id = fuel.id
                val name = fuel.name
                val category = fuel.group
                // A fuel without a price is still sent, just with a null amount.
                val price = fuel.price?.amount
                val amount: Double?
                if (price != null) {
                    amount = price.toDouble()
                } else {
                    amount = null
                }
                fuelRequest = GasStationFuel(id, name, category, amount)
            } else {
                fuelRequest = null
            }
            val vin = state.vin?.value
            val licensePlate = state.licensePlate
            val request = StartSessionRequest(
                stationId,
                pumpId,
                paymentType,
                countryCode,
                currencyCode,
                fuelRequest,
                cardId,
                vehicleId,
                vin,
                licensePlate
            )
            // Collecting suspends until the request flow completes, and every event goes through
            // the index-1 collector.
            val flow = viewModel.paymentUseCase.requestRoute(request)
            flow.collect(PaymentEventCollector(viewModel, 1))
        }

        /**
         * Returns true only when the cause is a ServerException whose error code appears in list.
         * A null error passes null to contains, so it matches only when the list holds null.
         */
        fun isErrorOfTypes(
            result: ErrorResult,
            list: List<String?>
        ): Boolean {
            var matches = false
            val cause = result.cause
            if (cause is ServerException) {
                val error = cause.error
                if (list.contains(error?.code)) {
                    matches = true
                }
            }
            return matches
        }
    }

    /** Back to the previous screen. */
    fun onBack() {
        onClose.invoke()
    }
}
