/*
 * Builds the request flow for one service detail by id. It observes the dispatcher, passes that
 * and a VehicleCommandLambda carrying this service and the id to FlowUtils.flatMapLatest, and
 * attaches loading handling with retryPolicy. execute and observeService both route through
 * loadServiceDetail.
 */
package app.servicedetail

import app.account2.AccountFetcher
import app.action3.FlowHelper
import app.action3.UseCase
import app.booking.VehicleCommandLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.collect.FlowUtils
import app.enrollment2.CommissionSpec
import app.events6.EventEmitter
import app.ui9.withLoading
import teldatro.ResultStore

class VehicleRequestService internal constructor(
    val state: ProfileStore,
    val api: ResultStore,
    val dispatcher: AccountFetcher,
    val retryPolicy: EventEmitter,
    val detailUpdater: CommissionSpec,
) : UseCase<String, Flow<*>> {
    fun loadServiceDetail(input: String): Flow<*> {
        val i = VehicleCommandLambda(null, this, input, 20)
        return FlowUtils.flatMapLatest(FlowHelper.observe(dispatcher), i).withLoading(retryPolicy, null)
    }

    /** The selected service's partner request flow, as the booking view model observes it by the state's service id. */
    @Suppress("UNCHECKED_CAST")
    fun observeService(serviceId: String?): Flow<Any?> =
        serviceId?.let { loadServiceDetail(it) as Flow<Any?> } ?: emptyFlow()

    override fun execute(input: String) = loadServiceDetail(input)
}
