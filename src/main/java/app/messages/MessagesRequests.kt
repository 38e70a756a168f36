package app.messages

import app.collect.ChainedFlow
import app.data.remote.ApiRequester
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

// How MessagesLoader runs the inbox's request and keeps its result.

/** Runs [block] as a flow of its one finished result, a successful body mapped by [mapper] ([ApiRequester.callMapped]). */
internal fun ApiRequester.execute(
    block: suspend () -> Any?,
    mapper: (Any?) -> Any?,
    onError: ((response: Response<*>) -> Any?)?,
): Flow<*> = callMapped(block, mapper, onError)

/** [action] runs on each result before it is passed on (ChainedFlow kind 4, onEach). */
@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.chain(action: suspend (UiEvent<*>) -> Unit): ChainedFlow<*> {
    val step: suspend (Any?) -> Unit = { action(it as UiEvent<*>) }
    return ChainedFlow(this as Flow<Any?>, step, 4)
}
