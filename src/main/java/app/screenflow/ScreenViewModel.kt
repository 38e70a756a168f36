package app.screenflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.common.IllegalStateError
import app.account2.AccountFetcher
import app.action3.ListenerInvoker
import app.action3.asFlow
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow6.DealerLookup
import app.zensania.ZensaniaSubscribeAction
import app.zensania.SubscriptionStatusProvider
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.ui10.toErrorState
import app.ui10.hasCapability
import app.ui9.ZensaniaSdk
import app.vehicle.delivery.CapabilityId
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.Commission
import app.resources.StringResource
import app.vehicle.delivery.Vin

class ScreenViewModel(
    subscriptionStatusProvider: SubscriptionStatusProvider,
    private val vehicleSource: DealerLookup,
    private val tariffSource: AccountFetcher,
    private val screenRepository: ZensaniaSubscribeAction,
    private val connectionSource: ListenerInvoker,
    private val accessSource: StringResource
) : BaseViewModel<State>(State(null, null)) {

    /**
     * Every emitted subscription status re-resolves the screen and replaces the whole state.
     */
    init {
        viewModelScope.launch {
            subscriptionStatusProvider.asFlow().collect { resolveScreen(it) }
        }
    }

    /** The store's value as it comes (a flow's request, or null before one was stored): anything else shows the error. */
    private suspend fun resolveScreen(item: Any?) = resolveScreen(item as? Commission)

    private suspend fun resolveScreen(item: Commission?) {
        // Dealer and account are fetched again on each emission, not cached.
        val car = vehicleSource.findDealer()
        // The vin is only passed on when the car supports Zensania tariffs
        val vin = when (val tariffResult = tariffSource.fetchAccount()) {
            is ErrorResult -> null
            is SuccessResult<*> -> (tariffResult.value as Vin).value.takeIf { car.hasCapability(CapabilityId.ZensaniaTariffs) }
            else -> null
        }

        val screenFlow: ZensaniaSdk? = when (item) {
            app.navigation.EventData -> BraveLinViewModel
            app.navigation.ErrorCallbackTask -> MessagesDependencies
            app.navigation.BraveLinViewModel -> Coupons(vin = vin)
            app.navigation.MessagesDependencies -> app.screenflow.Commission
            app.navigation.CustomDriveAvailability -> CommissionSpec
            // Plug and Charge cannot open without a vin, so a missing vin falls through to the
            // error state below.
            app.navigation.CommissionWithSpecs -> vin?.let { LanveZo(vin = it) }
            app.navigation.DragMath -> Subscribe(vin = vin)
            app.navigation.ParkingScenario -> SubscribeManagement(vin = vin)
            app.navigation.ParkingManeuverDirectionSideStatus -> ChargeStatements
            app.navigation.CarStatus -> CustomDriveAvailability
            // A null item also produces an error state, because screenFlow is null.
            null -> null
            else -> null
        }

        // The error message includes the item class name and vin, both possibly null.
        val errorInfo: ErrorInfo? = if (screenFlow != null) null else (ErrorResult(IllegalStateError("Unable to show screen ${item?.javaClass?.simpleName} with vin $vin", 0))).toErrorState(
            accessSource
        )

        // Setting both fields together clears any earlier error when a screen resolves.
        setState(State(errorInfo, screenFlow))
    }

    /** The error's close button: the flow can't be shown, so the screen closes (back to the previous one). */
    fun onCloseError() {
        connectionSource.invoke()
    }

    /** The Zensania SDK is not set up (none provided): the screen shows the error instead of the flow. */
    fun onZensaniaSdkError() {
        setState(State(ErrorResult(IllegalStateError("ZensaniaSDK not available", 0)).toErrorState(accessSource), null))
    }

    /** The subscription was bought in the subscribe flow: the flow's screen closes and the success screen opens. */
    fun onSubscribeSuccess() {
        connectionSource.invoke()
        screenRepository.invoke()
    }

    companion object {
        /** Java entry for [resolveScreen]; a resumed frame carries the saved item. */
        @JvmStatic
        fun resolveScreen(vm: ScreenViewModel, item: Commission?, continuation: Continuation<Any?>): Any? {
            val saved = item ?: (continuation as? ItemSaveContinuation)?.item
            return suspend { vm.resolveScreen(saved) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
