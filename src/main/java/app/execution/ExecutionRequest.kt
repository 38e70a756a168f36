package app.execution

import app.action5.ActionRequest

/**
 * A notice for the [app.action5.ActionExecutor] under the names the notice sender gives it: its priority is the
 * message's style, [Title] its action label and [ActionId] the action (none for a plain notice).
 */
fun ExecutionRequest(Priority: Int, Message: String?, ActionId: (() -> Unit)?, Title: String?): ActionRequest =
    ActionRequest(Priority, Message, Title, ActionId)
