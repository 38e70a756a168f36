package app.ui5

import technology.veltenor.cat.genx.Vehicle

/**
 * The one place that holds the car link currently open: the GenX connection that the app's vehicle connection
 * (the Bluetooth link of the vehicle events package) made last, or null while no car is connected. The connection
 * sets it when its link is made and clears it when the link is closed; the park assist's GenX vehicle and the
 * app-status relay of the grid dialog read it.
 */
object SharedViewModel {

    @Volatile
    private var active: Vehicle.Connection? = null

    /** The car link currently open, or null. */
    @JvmStatic
    fun activeConnection(): Vehicle.Connection? = active

    /** Records [connection] as the open link; null when the link is closed. */
    @JvmStatic
    fun setActiveConnection(connection: Vehicle.Connection?) {
        synchronized(this) { active = connection }
    }

    /** Clears the open link only if it is still [connection], so a newer link is kept. */
    @JvmStatic
    fun clearActiveConnection(connection: Vehicle.Connection) {
        synchronized(this) {
            if (active === connection) active = null
        }
    }
}
