package app.poi

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.flow3.SuccessResult
import app.zensania.ProductFlag
import app.zensania.ProductState
import kotlinx.coroutines.flow.flatMapLatest

class ChargingPointCheck(private val store: PlacesViewModel) {
    suspend fun check(): Boolean {
        val flow = FlowHelper.toFlow(store.locationFlow)
            .flatMapLatest { FlowUtils.asState(it) }
        // Only the first emitted value is inspected; later emissions are ignored.
        val awaitFirst = FlowUtils.awaitFirst(flow)
        // Only a successful result carries a product state to inspect
        val productState = (awaitFirst as? SuccessResult<*>)?.value as ProductState?
        return productState?.flag is ProductFlag
    }
}
