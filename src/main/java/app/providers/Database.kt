package app.providers

/**
 * The type under which a holder of the device's reported configuration ([app.flow17.FlowHolder])
 * is known; it declares no members of its own.
 */
interface Database
