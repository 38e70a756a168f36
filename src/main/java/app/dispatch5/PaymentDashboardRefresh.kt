package app.dispatch5

import app.net.request.UrlRequestInvoker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import web.WebRequest

/**
 * The payment methods dashboard's refresh: combines the user's and the card history's flows and
 * publishes each pair (DashboardViewModel.combineFlows); returns when those flows end.
 */
suspend fun DashboardViewModel.refresh() {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        DashboardViewModel.combineFlows(this, continuation)
    }
}

/**
 * The dashboard's first job, started by its constructor (`runAction(new RefreshEffect(this, null))`): the refresh
 * ([refreshEffect]).
 */
class RefreshEffect(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshEffect()
}

/**
 * Opens [url] through the deeplink handler with the request flags the other view models' links use
 * (`WebRequest(url, true, true, false, false)`) and waits for the handler's result.
 */
internal suspend fun UrlRequestInvoker.openUrl(url: String) {
    requestWith(WebRequest(url, true, true, false, false)).collect()
}
