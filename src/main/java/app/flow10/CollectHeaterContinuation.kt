package app.flow10

import app.action3.FlowHelper
import app.collect.FlowUtils

class CollectHeaterContinuation(
    private val mapper: ResultMapper
) : suspend (Any?) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    constructor(mapper: ResultMapper, completion: kotlin.coroutines.Continuation<*>?) : this(mapper)

    /** As the completion step of withCompletion: [value] is the success's value (Unit). */
    override suspend fun invoke(value: Any?) = invoke(Unit)

    suspend operator fun invoke(value: Unit) {
        // The value is ignored; each call builds a fresh flow from streamProvider: the certificates are loaded again.
        val flow = FlowHelper.flowOf(mapper.streamProvider)
        FlowUtils.collectOnce(flow)
    }
}
