/*
 * Logs a level-2 action event named route_detail_route_sent through the view model's event logger,
 * with its message taken from a string resource and no error attached.
 */
package app.valvaria

import app.events.ActionExecutorEvent
import app.resources.StringProvider
import kotlinx.coroutines.CoroutineScope

class RouteSentMessageLambda(private val viewModel: NavigationOptionsViewModel) {
    suspend fun send(scope: CoroutineScope) {
        viewModel.eventLogger.execute(
            ActionExecutorEvent(
                level = 2,
                message = (viewModel.stringProvider as StringProvider).string(id = 2131887459),
                error = null,
                name = "route_detail_route_sent",
            ),
            true,
        )
    }
}
