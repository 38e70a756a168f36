package app.lambdas

import app.billing.session.BillingRecord
import app.billing.session.VehicleStatusMapper
import app.billing.session.VehicleStatusWidgetFetcher
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.Vin
import cz.prinenix.api.bff_widgets.v2.VehicleStatusWidgetDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The transform of PaymentResultProvider's flow (kind 10, the only one built): each account result
 * of the selected car becomes the car's widget status, fetched through the request's API requester
 * and client loader and mapped by VehicleStatusMapper. A failed account or widget call is thrown,
 * so the flow's catch action and its collectors see the error.
 */
class FlowLambda(private val request: BillingRecord) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** PaymentResultProvider builds it with the continuation slot null and its kind. */
    @Suppress("UNUSED_PARAMETER")
    constructor(continuation: Continuation<*>?, request: BillingRecord, kind: Int) : this(request)

    override suspend fun invoke(collector: FlowCollector<Any?>, account: Any?) {
        if (account is ErrorResult) throw account.cause
        val vin = (account as SuccessResult<*>).value as Vin
        val fetcher = VehicleStatusWidgetFetcher(request, vin.value)
        val status = request.amount.fetch({ fetcher.fetch() }, { VehicleStatusMapper.mapper(it as VehicleStatusWidgetDto) }, null)
        if (status is ErrorResult) throw status.cause
        collector.emit((status as SuccessResult<*>).value)
    }
}
