package app.vehicle.events

import androidx.lifecycle.viewModelScope
import app.climate4.AirConditionerViewModel
import app.emitter.OperationRequest
import app.lanvezo.overview2.OnUpsellClick
import app.lanvezo.overview2.KeyStatus
import app.map.compose.ProducerDoneLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Message

/**
 * Runs one of several small callbacks, selected by [kind], with [receiver] and [argument].
 *
 * The kinds that callers build (ClickAction.kt, left out of the build, holds every arm of the merged class): 0
 * ConnectionDelegate's log text, 8 CallbackFlowLambda's frame wait, 14 ClimateEventCollector's completed-request
 * callback, 29 ComposeRouteContent's upsell click (the default arm). Any other kind below 29 throws
 * [IllegalStateException].
 */
class ClickAction(
    val kind: Int,
    val receiver:
    Any?,
    val argument:
    Any?
) : Function0<Any?> {

    /**
     * Each kind fixes the types of receiver and argument, and a mismatch throws
     * ClassCastException. Kind 0 returns the log text; every other kind returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return "onConnectionReceived(): connection = ${receiver as Vehicle.Connection}, message = ${argument as Message}"
            8 -> {
                // Launches the job only once; the flag records that it was started.
                val move = receiver as Ref.BooleanRef

                if (!move.element) {
                    val baseJob = argument as CoroutineScope
                    // The job waits for the next frame, sends the view's invalidation and clears the flag
                    // (runOnceJob in the merged class: the map view's ProducerDoneLambda).
                    @Suppress("UNCHECKED_CAST")
                    baseJob.launch { ProducerDoneLambda(baseJob as ProducerScope<Unit>, move).invoke(this) }
                    // The flag is set on the calling thread right after launching, so a second
                    // call skips the launch even if the job has not started yet.
                    move.element = true
                }
            }
            14 -> {
                val vm = receiver as AirConditionerViewModel
                val scope = vm.viewModelScope
                val op = (argument as OperationRequest)
                scope.launch { op.plugStatusSync(vm, op) }
            }

            in 1..28 -> throw IllegalStateException("ClickAction kind $kind is built by no caller")

            else -> {
                // Every kind not matched above lands here, including negatives and values above
                // 28.
                @Suppress("UNCHECKED_CAST")
                val cmd = receiver as (OnUpsellClick) -> Unit
                cmd(OnUpsellClick(argument as KeyStatus))
            }
        }
        return Unit
    }
}
