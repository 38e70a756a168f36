/*
 * Turns one upstream item into LockState emissions for the collector, with behaviour chosen by
 * mode. Mode 0 reads the item as a Result and forwards a flow picked by its outcome. Any other
 * mode reads it as a DeviceConfiguration and relays the host's connection state through a
 * dispatching collector.
 */
package app.vehicle

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.collect.Flow2
import app.events8.AsyncEvent
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.Result
import app.flow.map.MappingCollector
import app.lock.NotifyParams
import app.poi.DispatchingCollector2
import device.config.DeviceConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionEffect(private val mode: Int, private val host: VehicleViewModel) {

    suspend operator fun invoke(collector: FlowCollector<LockState>, item: Any?) {
        if (this.mode == 0) {
            // Mode 0 requires a Result item; any other type fails this cast with
            // ClassCastException.
            val result = item as Result<*>
            var source = if (result is SuccessResult) {
                val event = result.value as AsyncEvent<*>
                host.stateFlowSource.execute(NotifyParams(false))
            } else if (result is ErrorResult) {
                Flow2(result, 2)
            } else {
                // Only SuccessResult and ErrorResult are handled; any other Result subtype ends
                // the call with this exception.
                throw NoWhenBranchMatchedException()
            }
            // Whichever flow was picked is forwarded, value by value, into the collector until
            // that flow completes.
            FlowUtils.emitAll(source as Flow<LockState>, collector)
        } else {
            val deviceConf = item as DeviceConfiguration
            val connectionState = FlowHelper.toFlow(host.connectionState)
            FlowUtils.ensureActive(collector)
            // The device configuration travels with the wrapped collector, so every mapped
            // connection-state value is dispatched together with it.
            val dispatcher = DispatchingCollector2(16, collector, deviceConf)
            (connectionState as Flow<kotlin.Any?>).collect(MappingCollector(dispatcher, 28))
        }
    }
}
