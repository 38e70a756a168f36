/*
 * Emits Loading into the collector, then emits the success or error result of running the request
 * block through the requester.
 */
package app.data.remote

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResultEmitter(
    private val repository: ApiRequester,
    private val block: suspend () -> Response<*>
) {
    suspend fun FlowCollector<UiEvent<*>>.emitResult() {
        emit(Loading)
        when (val remoteData = repository.execute(block)) {
            is SuccessResult -> emit(remoteData)
            is ErrorResult -> emit(remoteData)
        }
    }
}
