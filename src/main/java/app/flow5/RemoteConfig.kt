package app.flow5

import app.service.config.BindingOptions

/**
 * Opens a url (a feed item's) through the activity's open requests: the FlowSink of the scope is
 * the activity's BindingOptions, whose openUrl flow the activity collects while it is started.
 */
class RemoteConfig(private val sink: FlowSink) {

    suspend fun handle(url: String) {
        read(url)
    }

    /** The step that ReadContinuation resumes; a null or non-String url fails the cast. */
    suspend fun read(url: Any?): Any? {
        (sink as BindingOptions).openUrl.emit(url as String)
        return Unit
    }
}
