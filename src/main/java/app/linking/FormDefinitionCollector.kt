package app.linking

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import app.screens2.asResultFlow

class FormDefinitionCollector(private val owner: LinkViewModel) {

    suspend fun collect() {
        // The collector is tagged 22, which identifies this form-definition flow to
        // EventCollector.
        val flow = FlowHelper.toFlow(owner.config).asResultFlow()
        flow.collect(EventCollector(owner, 22))
    }
}
