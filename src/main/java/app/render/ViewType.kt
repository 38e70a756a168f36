package app.render

/**
 * Which picture of the car a render shows: the home view, a charging or plugged-in view in dark
 * or light, or one of the unmodified exterior and interior views. The constants are in the order the first
 * commit reads them by ordinal: the render table's update (app.fuel.level.UpdateVehicleStatus kind 1, run by
 * CompositeRenderDao.upsertRender) names ordinal 1 UnmodifiedExteriorSide, 7 ChargingLight and 11 Unknown.
 */
enum class ViewType {
    Home,
    UnmodifiedExteriorSide,
    UnmodifiedExteriorFront,
    UnmodifiedExteriorRear,
    UnmodifiedInteriorSide,
    UnmodifiedInteriorFront,
    UnmodifiedInteriorBoot,
    ChargingLight,
    ChargingDark,
    PluggedInLight,
    PluggedInDark,
    Unknown,
}
