/*
 * Runs an EventDispatcher on each repository update, sequentially in order.
 */
package app.push

internal suspend fun collectStateUpdates(controller: PushController) {
    controller.repository.updates.collect { action -> EventDispatcher(action, controller, null).invokeSuspend(Unit) }
}
