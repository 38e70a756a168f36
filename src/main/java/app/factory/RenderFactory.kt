package app.factory

import app.render.Render
import app.render.ViewType
import images.findImage

/**
 * The render of [view] among a vehicle's [renders] (the first of that view), or null when it has none, as the
 * enrollment screen's load (app.vehicle9.VehicleLoadCoroutine) creates its state's render: [findImage].
 */
fun create(renders: List<*>, view: ViewType): Render? = findImage(renders, view)
