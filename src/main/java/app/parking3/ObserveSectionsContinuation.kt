/*
 * Turns the source getter into a flow through FlowHelper and collects it into a
 * DispatchingCollector built on the filter view model. invoke suspends until that flow ends.
 */
package app.parking3

import app.places.SourceGetter
import app.poi.DispatchingCollector
import app.action3.FlowHelper

class ObserveSectionsContinuation(
    private val source: SourceGetter,
    private val sectionSink: FilterViewModel
) {
    public suspend operator fun invoke() {
        val sourceFlow = FlowHelper.asFlow(this.source)

            (sourceFlow).collect(DispatchingCollector(sectionSink, 4))


    }
}
