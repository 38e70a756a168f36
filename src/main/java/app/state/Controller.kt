package app.state

/**
 * A controller that others can wait on: [awaitCollectors] suspends until the controller's
 * collectors are in place (app.compose3's awaitEventCollector, awaitFlowCollector and
 * awaitStateCollector wait on it).
 */
interface Controller {
    suspend fun awaitCollectors()
}
