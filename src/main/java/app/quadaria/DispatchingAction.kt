/*
 * A zero-argument function object holding an integer selector and two untyped values; invoke casts
 * both values to whatever the selected branch expects, runs it and returns its result, or Unit for
 * side-effect branches. A value of the wrong type makes the cast throw ClassCastException. Most
 * branches either pass the pair to a static helper or hand a field of one value to a callback held
 * in the other.
 */
package app.quadaria

import kotlinx.coroutines.CoroutineScope
import Bu.G_2
import Bw.ObstacleArea
import app.battery.SuspendLambdaRunner
import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.capture.PairHolder
import app.charging10.ChargingSessionCache
import app.flow15.FuelDataCombiner
import app.onboarding3.QuadaRiaStep
import app.onboarding3.OnboardingState
import app.onboarding3.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder as ParameterValues
import app.polling.AndroidResources
import app.subscription2.CancelClick
import app.subscription2.SubscriptionOverviewUiState
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType
import app.trip.stats.TripStatisticsOverview
import app.ui9.enumToStringRes
import app.viewmodel6.FuelCostState
import app.viewmodel6.FuelPriceRow
import app.viewmodel6.FuelTypeTab
import app.viewmodel6.ScreenViewModel
import analytics2.TabChangeEvent
import s0.P0_2
import tariff.confirmation.TariffConfirmation
import technology.veltenor.cat.genx.Channel
import technology.veltenor.cat.genx.Client
import technology.veltenor.cat.genx.ClientCrossDelegate
import technology.veltenor.cat.genx.ClientManagerCrossDelegate
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.KeyExchangeInformation
import technology.veltenor.cat.genx.QRCode
import technology.veltenor.cat.genx.VehicleImpl
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager
import technology.veltenor.cat.genx.protocol.Message
import Yt.o_2
import ui.loadingcontent.ErrorState
import st.StatusEvent
import st.StatusSuccess
import vy.FailureWrapper

// Runs one of several actions on [first] and [second], selected by [kind]
class DispatchingAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The list's size and the string are packed into an array in that order; through the
        // secondary constructor the string is always "quadaRiaDetailOnboarding".
        0 -> ParameterValues(o_2.R(arrayOf<Any?>((first as List<*>).size, second as String?)), 2)
        1 -> {
            (first as OnboardingViewModel).setState((first.getState() as OnboardingState).copy(false, QuadaRiaStep.Start, false, 0))
            (second as () -> Any?).invoke()
            Unit
        }
        // Fetches or creates the cache entry for the fuel type, forces its lazy value and returns
        // whether it is valid; this value must be both an AppContext and a ValidityTracker.
        2 -> ((((first as FuelDataCombiner).store as ChargingSessionCache).getOrCreateEntry(second as StatusType).lazyData.value as AppContext) as ValidityTracker).isValid()
        3 -> (first as (TariffConfirmation) -> Unit).invoke(TariffConfirmation((second as ErrorState).holder.current()))
        4 -> ClientCrossDelegate.b(first as ByteArray, second as Channel?)
        5 -> ClientCrossDelegate.g(first as ClientCrossDelegate, second as ByteArray?)
        6 -> ClientManagerCrossDelegate.b(first as ClientManagerCrossDelegate, second as GenXError)
        7 -> ClientManagerCrossDelegate.h(first as ClientManagerCrossDelegate, second as Client?)
        8 -> VehicleImpl.L0(first as VehicleImpl, second as VehicleImpl.VehicleCredentialsInfo)
        9 -> VehicleImpl.w0(first as ConnectionState, second as VehicleImpl)
        10 -> VehicleImpl.J0(first as LongArray, second as VehicleImpl)
        11 -> VehicleImpl.n0(first as Set<*>, second as VehicleImpl)
        12 -> VehicleImpl.v(first as VehicleImpl, second as RemoteCredentials)
        // Unlike the neighbouring branches, this one passes second before first.
        13 -> VehicleImpl.ConnectionImpl.h(second as VehicleImpl.ConnectionImpl?, first as Message)
        14 -> VehicleImpl.ConnectionImpl.v(first as VehicleImpl.ConnectionImpl, second as GenXError?)
        15 -> EdDSASigning.KeyPair.Companion.a(first as ByteArray, second as ByteArray?)
        16 -> KeyExchangeManager.Z(first as KeyExchangeInformation, second as VehicleImpl)
        17 -> KeyExchangeManager.f(first as QRCode, second as KeyExchangeInformation?)
        18 -> KeyExchangeManager.l(first as KeyExchangeManager, second as KeyExchangeInformation?)
        19 -> {
            val failure = first as FailureWrapper
            // The message is produced only here, when the branch runs.
            val messageProducer = second as () -> Any?
            val cause = failure.cause
            // For example, a producer returning "Load failed" with any other cause yields "Load
            // failed - " followed by the failure's string form.
            if (cause is ObstacleArea) {
                messageProducer().toString() + System.lineSeparator() + P0_2.m(cause.javaClass.simpleName).append(cause.detail).toString()
            } else {
                messageProducer().toString() + " - " + failure
            }
        }
        // The callback receives a CancelClick carrying the id of the state's active entry.
        20 -> (first as (CancelClick) -> Unit).invoke(CancelClick((second as SubscriptionOverviewUiState).active.id))
        // The fuel type is mapped to a string resource id, and that resource's entry name is used
        // as the event value.
        21 -> TabChangeEvent(((first as ScreenViewModel).stringResolver as AndroidResources).getResourceEntryName2(enumToStringRes(second as StatusType)))
        22 -> {
            val event = first as StatusEvent
            // Only StatusSuccess events reach the callback; any other event is dropped.
            if (event is StatusSuccess) (second as (StatusEvent) -> Unit).invoke(event)
            Unit
        }
        // Iterating under the holder's monitor keeps other code that synchronizes on the same
        // holder from changing the list mid-loop, and the lock is held for the whole time the
        // action runs.
        23 -> { val holder = first as PairHolder; val action = second as (Any?) -> Unit; synchronized(holder) { (holder.second as ArrayList<*>).forEach(action) } }
        24 -> {
            (first as FuelCostState).buildFuelPrice()?.let { (second as (FuelPrice) -> Unit).invoke(it) }
            Unit
        }
        25 -> (first as (FuelPrice) -> Unit).invoke((second as FuelPriceRow).fuelPrice)
        26 -> (first as (StatusType) -> Unit).invoke((second as FuelTypeTab).fuelType)
        27 -> (first as (StatusType) -> Unit).invoke(second as StatusType)
        28 -> (first as (TripStatisticsOverview) -> Unit).invoke(second as TripStatisticsOverview)
        else -> {
            // Every kind outside 0 to 28, negatives included, lands here and hands the scope and a
            // runner wrapping second to G_2.D.
            G_2.D(first as CoroutineScope, null, null, SuspendLambdaRunner(second as (Any?) -> Unit, null), 3)
            Unit
        }
    }

    /**
     * Builds a kind 0 action for the given list.
     */
    constructor(list: List<*>) : this(0, list, "quadaRiaDetailOnboarding")
}
