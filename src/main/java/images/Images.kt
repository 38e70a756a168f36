package images

import app.render.Render
import app.render.ViewType

/** The vehicle's render of [perspective] (the first one of that view), or null when it has none. */
fun findImage(images: List<*>, perspective: ViewType): Render? =
    images.filterIsInstance<Render>().firstOrNull { it.viewType == perspective }

/** The vehicle's renders of [perspectives], in their order; views it has no render of are left out. */
fun selectImages(images: List<*>, perspectives: List<ViewType>): List<Render> {
    val renders = images.filterIsInstance<Render>()
    return perspectives.mapNotNull { view -> renders.firstOrNull { it.viewType == view } }
}
