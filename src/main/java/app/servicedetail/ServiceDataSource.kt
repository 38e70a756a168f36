/*
 * Builds the service refresh flow: handle delegates to loadFlow, which passes the observed fetcher
 * and a ParkingStateFlow over the source to FlowUtils.flatMapLatest and then wraps the result in a
 * TransformedFlow.
 */
package app.servicedetail

import app.action3.FlowHelper
import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import app.collect.FlowUtils
import app.parking.ParkingStateFlow
import billing.address.TransformedFlow

class ServiceDataSource(
    private val source: ServiceRefreshFlow,
) : SuspendHandler<Unit, Flow<*>?>, ServicePartnerRepository {

    override suspend fun handle(input: Unit): Flow<*> = loadFlow()

    @Suppress("UNCHECKED_CAST")
    suspend fun loadFlow(): Flow<*> {
        val states = ParkingStateFlow(null, source, 26)
        return TransformedFlow(FlowUtils.flatMapLatest(FlowHelper.observe(source.fetcher), states) as Flow<Any>, 6)
    }
}
