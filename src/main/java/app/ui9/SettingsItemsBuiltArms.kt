@file:JvmName("SettingsItems")

package app.ui9

import app.flow3.DelayedResult
import app.flow3.ErrorResult
import app.network.HttpError
import app.notifications.settings.SettingsUpdateLambda
import app.power.CollectingBlock
import app.collect.Flow2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

// What the flow and error callers use (SettingsItems.kt, the same file class, also holds the MijnPortal settings item
// (over ServiceListLoadViewModel members isVisible/onOpenMijnPortal and a ListItem call shape that no file declares) and
// an uncalled copy of emoji2's font provider lookup under made-up names (w2, Z_2); it is left out of the build): the
// rate-limit check (HTTP 429; HttpStatusException = app.network.HttpError, as app.ui9.ApiUtilsKt settled), the state
// flow of the climate/vehicle use cases (app.actions3, app.climate2) and the observed value (app.climate4,
// app.presentation.FeatureCallbacks).

// HTTP 429: too many requests
fun ErrorResult.isRateLimited(): Boolean {
    val cause = this.cause
    val httpError = cause as? HttpError
    // True only when the cause is an HttpError with status 429; any other cause,
    // including null, gives false.
    return httpError != null && httpError.statusCode == 429
}

@Suppress("UNCHECKED_CAST")
fun createStateFlow(source: Flow<*>, errorHandler: Any): Flow2<Any?> {
    val block = CollectingBlock(source as Flow<Any?>, errorHandler as (Any?, Any?) -> Any)
    // Flow2's kind 3 is the flow { } builder (the block runs as the flow's body): the Java use cases type it Flow2.
    val body: suspend FlowCollector<Any?>.() -> Unit = { block(this) }
    return Flow2(body, 3)
}

fun createObservedValue(source: Flow<*>, observe: () -> Flow<*>, action: () -> Unit): Flow<Any?> {
    val observed = observe()
    return combine(source, observed) { first, second -> SettingsUpdateLambda(3, action).invoke(first, second) }
}
