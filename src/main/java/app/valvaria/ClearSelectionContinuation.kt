/*
 * Passes any selected value to filters.confirmRoute, then calls locationSource.asFlow().
 */
package app.valvaria

import app.action3.asFlow

private suspend fun FilterViewModel.clearSelection() {
    selected?.let { select ->
        filters.confirmRoute(select)
    }
    locationSource.asFlow()
}
