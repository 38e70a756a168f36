// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: whether the SDK's park assist is
// present on this phone. The stand-in has no park-assist engine, so it never is.
package car.rpa.api

object RPASupport {
    fun isAvailable(): Boolean = false
}
