package app.renderhelpers

import app.render.Render
import app.render.ViewType

/**
 * The render of the given view of a car from its list of renders (the first of that view), or
 * null when the car has none of that view.
 */
fun createRender(renders: List<Any>, viewType: ViewType): Render? =
    renders.filterIsInstance<Render>().firstOrNull { it.viewType == viewType }
