/*
 * Suspends until the view model's handler finishes handling a Unit input.
 */
package app.map.search

suspend fun stateUpdate(viewModel: MapViewModel) {
    viewModel.handler.handle(Unit)
}
