package app.linking

import app.action3.FlowHelper
import app.dispatch5.EventCollector
import app.screens2.asResultFlow

class FormDefinitionCollector(private val owner: LinkViewModel) {

    suspend fun collect() {
        // The collector is tagged 22, which identifies this form-definition flow to
        // EventCollector.
        val flow = asResultFlow(FlowHelper.toFlow(owner.config))
        flow.collect(EventCollector(owner, 22))
    }
}
