/*
 * Serves as the body of a flow that submits a test-drive request. It always emits Loading first,
 * then builds the request from the owner's state, using the query as additional text. A build
 * error is emitted and ends the flow. A success is submitted through the API and every value of
 * that submission flow is forwarded. Any other result emits nothing further.
 */
package app.booking3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.services2.TripDataSource

class RequestFlowCollector(
    private val owner: StateFlowLauncher,
    private val query: String?
) : suspend (FlowCollector<UiEvent<*>>) -> Unit {
    // Flow2 (kind 3) runs it as the flow's body.
    override suspend fun invoke(collector: FlowCollector<UiEvent<*>>) = collect(collector)

    suspend fun collect(collector: FlowCollector<UiEvent<*>>) {
        collector.emit(Loading)
        val request = owner.state.buildRequest(query)
        when (request) {
            is ErrorResult -> collector.emit(request)
            is SuccessResult<*> -> {
                val tripDataSource = owner.validator as TripDataSource
                val testDriveRequest = request.value
                val requestSubmitter = RequestSubmitter(tripDataSource, testDriveRequest)
                val testDriveFlow = tripDataSource.api.request { requestSubmitter.load() }
                collector.emitAll(testDriveFlow)
            }
            else -> Unit
        }
    }
}
