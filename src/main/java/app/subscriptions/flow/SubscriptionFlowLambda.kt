package app.subscriptions.flow

import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.hasCapabilityWithoutFlags
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.last

/**
 * The data services' refresh that [FlowBuilder] hands to Flow2 (kind 3, run on each collection), as
 * SubscriptionServicesFlowCollector words it: the services the car's capabilities offer (subscriptions: the shop
 * licences of [FlowBuilder.flowProvider]; care and insurance: [FlowBuilder.stateFactory]'s load) are refreshed side by
 * side after a Loading; the first error is reported as the refresh's error, else a success.
 */
class SubscriptionFlowLambda(
    private val builder: FlowBuilder,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A null capability set counts as having neither service, so the list below ends up empty.
        val capabilities = builder.userNameFetcher.fetchName()
        val services = buildList<() -> Flow<*>> {
            if (capabilities.hasCapabilityWithoutFlags(CapabilityId.Subscriptions)) {
                add { FlowHelper.asFlow(builder.flowProvider) }
            }
            if (capabilities.hasCapabilityWithoutFlags(CapabilityId.CareAndInsurance)) {
                add { builder.stateFactory() }
            }
        }
        // Loading is emitted before any refresh starts, even when no services are available.
        collector.emit(Loading)
        // Each refresh's last result counts; awaitAll fails as soon as any one of them throws.
        val results = coroutineScope { services.map { service -> async { service().last() } }.awaitAll() }
        val error = results.firstOrNull { it is ErrorResult } as ErrorResult?
        if (error != null) {
            collector.emit(ErrorResult(IllegalStateException("Unable to refresh Subscriptions."), error))
        } else {
            collector.emit(SuccessResult(Unit))
        }
    }
}
