package api

/**
 * The kinds of charging that the Zensania SDK's charging history (MultiChargeSdkImpl.WelviViaFlow) lists: the history
 * entries' charging type (public, home; app.garvivia.ChargingType).
 */
typealias ChargingHistoryType = app.garvivia.ChargingType
