/*
 * Calls the time provider's handle with Unit and nothing else.
 */
package parking

private suspend fun EvraNexViewModel.triggerCoroutine(): Unit {
    timeProvider.handle(Unit)
}
