package app.flow5

import app.service.config.BindingOptions

/**
 * Shares a link (an image of the viewer, a feed item's url) through the activity's share
 * requests: the FlowSink of the scope is the activity's BindingOptions, whose shareLink flow the
 * activity collects while it is started.
 */
class ExperimentFlags(private val sink: FlowSink) {

    suspend fun submit(url: String) {
        (sink as BindingOptions).shareLink.emit(url)
    }

    suspend fun handle(url: String) = submit(url)
}
