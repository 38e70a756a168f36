package app.viewmodel6

/**
 * State of the charging screen's battery gauge: Enabled (charge, limit and range texts) or
 * EmptyGaugeState (nothing to draw yet).
 */
abstract class FlowUtils
