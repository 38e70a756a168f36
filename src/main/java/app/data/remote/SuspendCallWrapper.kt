/*
 * Holds a suspending block and runs it again on each call to run.
 */
package app.data.remote

class SuspendCallWrapper<T>(private val block: suspend () -> T) {
    suspend fun run() = block()
}
