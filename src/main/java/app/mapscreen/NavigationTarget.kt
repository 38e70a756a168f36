package app.mapscreen

/**
 * The navigator as the map screen's actions (RangeIceDetailAction, DeliveredInspectAction, StationTypeHandler) hold it: they cast it to [app.flags3.Navigator], which implements this
 * type.
 */
interface NavigationTarget
