/*
 * Resolves a status description and title for the request, then passes them to the executor as one
 * request.
 */
package app.notice

import app.action5.ActionExecutor
import app.emitter.OperationRequest
import app.execution.ExecutionRequest
import app.resources.StringResource
import app.ui9.statusDescription
import app.ui9.statusDescriptionRes

internal suspend fun NoticeSendSuspend(
    repository: ActionExecutor,
    request: OperationRequest,
    stringResolver: StringResource,
) {
    val description = request.statusDescription(stringResolver)
    val titleRes = request.statusDescriptionRes()
    // The title is the entry name of the description resource, not its localized text.
    val title = stringResolver.getResourceEntryName(titleRes)
    // The ActionId is always null here, and the call always passes false.
    repository.execute(ExecutionRequest(Priority = 2, Message = description, ActionId =null, Title = title), false)
}
