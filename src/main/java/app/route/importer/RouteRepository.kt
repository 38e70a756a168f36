package app.route.importer

import app.route.ListStateHolder

/**
 * The route editor's hold on the edited route (app.valvaria.RouteEditorViewModel): [persist] keeps the stops shown
 * after each update as the route's edit, marking it changed on the route planner's list state (its dirty flag, which
 * the planner reads as an edited route).
 */
class RouteRepository(val owner: StateOwner) {
    fun persist() {
        (owner as ListStateHolder).dirty = true
    }
}
