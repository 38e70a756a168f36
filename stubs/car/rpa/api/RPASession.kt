// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: the session of one car that its
// plug-in hands out (the app's car.rpa.RpaStarter implements it).
package car.rpa.api

import java.io.Closeable

/** One car's park-assist session; closing it ends the manoeuvre's link. */
interface RPASession : Closeable {
    override fun close()
}
