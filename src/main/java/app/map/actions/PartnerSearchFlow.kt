package app.map.actions

import app.action3.Producer
import app.action3.invoke
import app.flow.transform.VehicleFlowProvider
import app.map.EmitResultFlow
import app.places.UserIdProvider
import app.screens2.debounceFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class PartnerSearchFlow(private val context: BraveLinState,
                                private val searchGateway: UserIdProvider, private val dispatcher: EmitResultFlow,
                                private val filterStore: VehicleFlowProvider
)
: Producer<String, Flow<PartnersState?>> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(query: String): Flow<PartnersState?>  {
        // The filter flow is read anew on every search request
        val filterFlow = filterStore().debounceFlow().map { dispatcher(it) }
        // flatMapLatest cancels the search for an older filter value when a new one arrives, so
        // only the latest filter's results are emitted.
        return filterFlow.flatMapLatest {
             searchGateway(context.searchParams(), query, it)
        }

}

}
