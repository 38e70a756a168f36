package rpa

/**
 * The app's side of a park-assist session's status, as [Disabled] carries it: a state in which the park assist
 * can't start now (the SDK's own status is car.rpa.api.RPASessionStatus).
 */
interface ObstacleArea

/** Why the park-assist plug-in is switched off: the SDK's plug-in status. */
typealias CommissionSpec = car.rpa.api.RPAStatus
