package app.vehicle.events

/**
 * The task queue that a connection controller posts its work to (ConnectionManager hands the
 * session's [TaskDispatcher] to app.p2c2.P2CController under this name).
 */
typealias CoroutineDispatcher = TaskDispatcher
