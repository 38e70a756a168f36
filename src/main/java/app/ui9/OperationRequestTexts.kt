package app.ui9

import app.emitter.OperationRequest
import app.resources.StringResource
import app.action5.ActionExecutor
import app.data.RequestHandler
import app.events.EventHandler
import kotlinx.coroutines.CoroutineScope

/** The request's status description as text (ChargeStatusHelper.statusDescription), as its callers call it on the request. */
fun OperationRequest.statusDescription(stringResource: StringResource): String =
    ChargeStatusHelper.statusDescription(this, stringResource)

/** The string resource of the request's status description (ChargeStatusHelper.statusDescriptionRes). */
fun OperationRequest.statusDescriptionRes(): Int = ChargeStatusHelper.statusDescriptionRes(this)

/**
 * Shows the request's outcome (ChargeStatusHelper.handleState) through the screen's channels as its
 * callers hand them in: a notice while it runs, a warning, an error overlay; [onSuccess] once it
 * completed.
 */
suspend fun OperationRequest.handleOperationRequest(
    snackbars: ActionExecutor,
    warnings: RequestHandler,
    errors: EventHandler,
    stringResource: StringResource,
    scope: CoroutineScope,
    onSuccess: () -> Unit = {},
) = ChargeStatusHelper.handleState(this, snackbars, errors, warnings, stringResource, scope, onSuccess)
