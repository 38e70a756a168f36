package app.history

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.deeplink4.InternalDeepLink
import app.events4.EventChannelHolder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import web.WebRequest

/** The message detail's actions (HistoryViewModel, the message center's detail), as its screen calls them. */

/** Back to the message list (the release's bound reference: `FlowHelper.emit(repository)`). */
fun HistoryViewModel.onGoBack() {
    FlowHelper.emit(repository)
}

/**
 * A message button's action: an https link opens as a web page inside the app; anything else (plain http included)
 * is published as an internal deep link through the deep link events that [HistoryViewModel.analytics] emits to.
 */
fun HistoryViewModel.onButtonClicked(link: String) {
    if (link.startsWith("https")) {
        viewModelScope.launch { notifier.requestWith(WebRequest(link)).collect() }
    } else {
        (analytics.action as EventChannelHolder).sharedFlow.tryEmit(InternalDeepLink(link))
    }
}
