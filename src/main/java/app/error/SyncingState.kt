/*
 * A session event that carries the previous Result during syncing and prints as
 * Syncing(lastResult=…).
 */
package app.error

data class SyncingState(val lastResult: Result<Any?>) : SessionEvent() {
    override fun toString(): String = "Syncing(lastResult=$lastResult)"
}
