/*
 * Runs the given suspending block once, in the caller's coroutine.
 */
package app.vehicle.events

suspend fun BlockRunner(block: suspend () -> Unit) {
    block()
}
