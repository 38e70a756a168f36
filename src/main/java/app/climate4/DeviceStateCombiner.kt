/*
 * Watches the timer and four command streams together and turns them into screen status, a
 * one-time reload and dispatched commands. Each combined emission becomes a pair of the timer
 * state and the four commands, and consecutive equal pairs are dropped. The first timer
 * LoadFailure starts a reload instead of a status update, because hasLoaded is shared with the
 * view model. Every emission then sends each command item from its own coroutine.
 */
package app.climate4

import androidx.lifecycle.viewModelScope
import command.CommandType
import common.isRunning
import common.sendCommand
import handlers.CommandResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import listeners.ClimateScreenListener
import loading.LoadFailure
import remote.RemoteOperation
import app.actions3.ParamsData

private class DeviceStateCombiner(private val owner: ClimateScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        combine(
            owner.timerStore.observe(false),
            owner.commandStore.observeCommand(CommandType.AirConditioning),
            owner.commandStore.observeCommand(CommandType.WindowHeating),
            owner.commandStore.observeCommand(CommandType.SetTargetTemperature),
            owner.commandStore.observeCommand(CommandType.BelroZo)
        ) { timer, ventilation, windowWarming, targetTemp, heater ->
            Pair(timer, listOf(ventilation, windowWarming, targetTemp, heater))
        }
            .distinctUntilChanged()
            .collectLatest { (timer, items) ->
                // The first failure triggers a single reload instead of being reported
                if (timer is LoadFailure && !owner.hasLoaded) {
                    // The flag is set before the reload is launched, so any later LoadFailure goes
                    // to handleStatus instead of starting another load.
                    owner.hasLoaded = true
                    owner.loadUseCase.load(
                        ParamsData(
                            force = false
                        )
                    ).launchIn(owner.viewModelScope)
                } else {
                    // The running flag is true only if at least one item carries one of the five
                    // listed start, stop or set operations and isRunning reports it; a null item
                    // never counts, because its operation is null.
                    owner.handleStatus(
                        timer,
                        items.any {
                            it?.operation in setOf(
                                RemoteOperation.StartAirConditioning,
                                RemoteOperation.StopAirConditioning,
                                RemoteOperation.StartWindowHeating,
                                RemoteOperation.StopWindowHeating,
                                RemoteOperation.SetTargetTemperature
                            ) && isRunning(it)
                        }
                    )
                }

                // This runs after either branch, one launch per item on each emission; since the
                // launches use viewModelScope, they keep running when collectLatest cancels the
                // current block.
                items.forEach { item ->
                    owner.viewModelScope.launch {
                        item.sendCommand(
                            owner.ventilationStore,
                            owner.lastManualUpdate,
                            owner.tracker,
                            owner.ventBlocker,
                            this,
                            CommandResultHandler(13, owner, item),
                            ClimateScreenListener(owner, 1)
                        )
                    }
                }
            }
    }
}
