/*
 * Emits Loading, then runs the request through the requester together with the error and success
 * handlers, and emits the outcome after passing it through requireSuccess.
 */
package app.data.remote

import app.flow3.Loading
import app.flow3.UiEvent
import app.screens2.requireSuccess
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResultFlowMapper(
    private val repository: ApiRequester,
    private val mapper: suspend () -> Response<*>,
    private val onError: (Any?) -> Any?,
    private val onSuccess: (Any?) -> Any?
) {
    suspend fun FlowCollector<UiEvent<*>>.collectResults() {
        emit(Loading)
        val result = repository.executeWithHandlers(mapper, onError, onSuccess)
        emit(result.requireSuccess())
    }
}
