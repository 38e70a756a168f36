/*
 * Hands every list it receives to the remote service's set method.
 */
package app.map

import app.maptiles.RemoteService

class ListSink<T>(private val target: RemoteService) : (List<T>) -> Unit {
    override fun invoke(value: List<T>) {
        target.set(value)
    }
}
