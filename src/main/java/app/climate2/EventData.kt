package app.climate2

/**
 * The navigator as the auxiliary heater command (BelroZoCommand) hold it: they cast it to [app.flags3.Navigator], which implements this
 * type.
 */
interface EventData
