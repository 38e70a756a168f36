/*
 * Suspends until the state collector finishes handling a Unit input.
 */
package app.map.search

import app.flow8.StateCollector

suspend fun itemA(composable: StateCollector) {
    composable.handle(Unit)
}
