package app.state7

import kotlin.coroutines.Continuation

/**
 * What VinFlowFactory's flow runs on each result: ResultCollector (it stores the result in the
 * factory's use case), as the suspend action that onEach takes.
 */
@Suppress("UNCHECKED_CAST")
internal fun ErrorCallbackTask(owner: VinFlowFactory, completion: Continuation<*>?): suspend (Any?) -> Unit =
    ResultCollector(owner, completion) as suspend (Any?) -> Unit
