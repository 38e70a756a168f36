package app.poi

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.flow3.SuccessResult
import app.zensania.ProductFlag
import app.zensania.ProductState
import app.zensania.SubscriptionFlowProvider
import kotlinx.coroutines.flow.flatMapLatest

/** Whether the user has the charging subscription: the first settled product of [locationFlow] is a [ProductFlag]. */
class ChargingPointCheck(private val locationFlow: SubscriptionFlowProvider) {
    /** The places' check, on the places view model's subscription flow. */
    constructor(store: PlacesViewModel) : this(store.locationFlow)

    suspend fun check(): Boolean {
        val flow = FlowHelper.toFlow(locationFlow)
            .flatMapLatest { FlowUtils.asState(it) }
        // Only the first emitted value is inspected; later emissions are ignored.
        val awaitFirst = FlowUtils.awaitFirst(flow)
        // Only a successful result carries a product state to inspect
        val productState = (awaitFirst as? SuccessResult<*>)?.value as ProductState?
        return productState?.flag is ProductFlag
    }
}
