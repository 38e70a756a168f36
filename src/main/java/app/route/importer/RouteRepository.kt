package app.route.importer

/**
 * The route editor's hold on the edited route (app.valvaria.RouteEditorViewModel): [persist] keeps the stops shown
 * after each update as the route's edit. They are kept in the route planner's list state (its pairs) until the editor
 * applies them, so nothing is left to keep; the list state's flag B is the route start's choice
 * (app.map5.MapSearchRefreshAction), no mark of an edit.
 */
class RouteRepository(val owner: StateOwner) {
    fun persist() {
    }
}
