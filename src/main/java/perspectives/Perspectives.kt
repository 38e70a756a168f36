package perspectives

import app.render.ViewType

/** The unmodified exterior and interior views that a vehicle's gallery shows, in order. */
fun defaultPerspectives(): List<ViewType> = listOf(
    ViewType.UnmodifiedExteriorSide,
    ViewType.UnmodifiedExteriorFront,
    ViewType.UnmodifiedExteriorRear,
    ViewType.UnmodifiedInteriorFront,
    ViewType.UnmodifiedInteriorSide,
    ViewType.UnmodifiedInteriorBoot,
)
