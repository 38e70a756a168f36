/*
 * Emits Loading, then runs the request with the parameter function through the requester and emits
 * the outcome passed through requireSuccess.
 */
package app.data.remote

import app.flow3.Loading
import app.flow3.UiEvent
import app.screens2.requireSuccess
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SecondaryResultFlow(
    private val repository: ApiRequester,
    private val request: suspend () -> Response<*>,
    private val params: (Any?) -> Any?
) {
    suspend fun FlowCollector<UiEvent<*>>.collectSecondary() {
        emit(Loading)
        val response = repository.executeWithRequest(request, params)
        emit(response.requireSuccess())
    }
}
