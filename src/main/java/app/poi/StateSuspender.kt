/*
 * Lets callers run the ParkingFlagReader's handle with Unit by invoking this object.
 */
package app.poi

import app.parking2.ParkingFlagReader

class StateSuspender(private val source: ParkingFlagReader) {
    suspend operator fun invoke() = source.handle(Unit)
}
