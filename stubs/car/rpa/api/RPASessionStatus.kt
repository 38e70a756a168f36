// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: the status of one car's park-assist
// session, which the app's car.rpa.RpaStarter combines from the car's mode, its link and the plug-in's status.
package car.rpa.api

/** Whether the park assist of a session can start now, or what keeps it from starting. */
sealed interface RPASessionStatus {
    /** The car is not (yet) reachable, or its mode does not let the park assist start. */
    object Inactive : RPASessionStatus

    /** The car is reachable and its mode lets the park assist start. */
    object Available : RPASessionStatus

    /** The plug-in keeps the park assist from running, for [reason]. */
    data class Disabled(val reason: RPAStatus) : RPASessionStatus
}
