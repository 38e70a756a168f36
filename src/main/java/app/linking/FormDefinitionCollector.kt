package app.linking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.dispatch5.EventCollector
import app.screens2.asResultFlow

class FormDefinitionCollector(private val owner: LinkViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(owner: LinkViewModel, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope): Unit = collect()


    suspend fun collect() {
        // The collector is tagged 22, which identifies this form-definition flow to
        // EventCollector.
        val flow = FlowHelper.toFlow(owner.config).asResultFlow()
        flow.collect(EventCollector(owner, 22))
    }
}
