/*
 * Passes each received route stop on to the route state holder's set method.
 */
package app.map

import map.overlay.RouteStop

internal class ResultSink(private val target: RouteStateHolder) : (RouteStop) -> Unit {
    override fun invoke(value: RouteStop) {
        target.set(value)
    }
}
