/*
 * Turns a list of delivered vehicles into a state flow of loadable results. Errors from the
 * profile flow go to the error handler through PushItem. SaveItem's charging-dialog callback is
 * given to createStateFlow.
 */
package app.coroutine

import solbevo.data.ResultPair
import app.account2.ErrorHandler
import app.account2.UserProfileFetcher
import app.collect.onEachError
import app.events6.EventEmitter
import app.flow3.LoadableResult as BaseState
import app.power.ChargingDialogFlow
import app.state.createStateFlow
import app.state.withLoading
import app.ui9.toResultFlow
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class LatestMove(
    val resultPair: ResultPair,
    val dialogFlow: ChargingDialogFlow,
    val profileFetcher: UserProfileFetcher,
    val errorHandler: ErrorHandler,
    val emitter: EventEmitter,
) : SettingsItems<List<DeliveredVehicle>, BaseState> {

    /**
     * Each profile emission restarts observation of the same input through flatMapLatest and
     * cancels the previous observation. The profile value itself is ignored. Loading is reported
     * to the emitter.
     */
    override fun process(input: List<DeliveredVehicle>): Flow<BaseState> = profileFetcher.toResultFlow()
        .onEachError(PushItem(this)::invoke)
        .flatMapLatest { resultPair.observe(input) }
        .withLoading(emitter, null)
        .createStateFlow(SaveItem(this)::invoke)
}
