package app.render

/**
 * Which picture of the car a render shows: the home view, a charging or plugged-in view in dark
 * or light, or one of the unmodified exterior and interior views.
 */
enum class ViewType {
    Home,
    ChargingDark,
    ChargingLight,
    PluggedInDark,
    PluggedInLight,
    UnmodifiedExteriorFront,
    UnmodifiedExteriorRear,
    UnmodifiedExteriorSide,
    UnmodifiedInteriorFront,
    UnmodifiedInteriorSide,
    UnmodifiedInteriorBoot,
    Unknown,
}
