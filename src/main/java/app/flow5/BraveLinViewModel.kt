package app.flow5

import app.service.config.BindingOptions

/**
 * Shares a text (the friends invite code) through the activity's share requests: the FlowSink of
 * the scope is the activity's BindingOptions, whose shareText flow the activity collects while it
 * is started.
 */
class BraveLinViewModel(private val sink: FlowSink) {

    suspend fun handleCode(code: String) {
        (sink as BindingOptions).shareText.emit(code)
    }
}
