// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: the status the plug-in reports for
// the park assist of a session.
package car.rpa.api

/** Whether the park assist can run, or what keeps it from running. */
enum class RPAStatus {
    AVAILABLE,
    BLUETOOTH_OFF,
    PAIRING_IN_PROGRESS,
}
