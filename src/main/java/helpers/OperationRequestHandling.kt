package helpers

import app.action5.ActionExecutor
import app.data.RequestHandler
import app.emitter.OperationRequest
import app.events.EventHandler
import app.resources.StringResource
import app.ui9.ChargeStatusHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the progress of this operation request as ChargeStatusHelper.handleState does (notice,
 * warning or error overlay by its state), with the defaults for loading and silence; [onNoAction]
 * runs when the request is in its first state (nothing to report). Its result is dropped.
 */
suspend fun OperationRequest.handleStateWithDefaults(
    context: ActionExecutor,
    eventHandler: EventHandler,
    emitter: RequestHandler,
    stringResource: StringResource,
    scope: CoroutineScope,
    onNoAction: () -> Any?,
) = ChargeStatusHelper.handleState(this, context, eventHandler, emitter, stringResource, scope, onNoAction = { onNoAction() })
