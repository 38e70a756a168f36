/*
 * Two GlobalServiceID values that differ only in their last component. They are used when building
 * the addresses for VehicleConnection.connect.
 */
package app.vehicle.events

import technology.veltenor.cat.genx.protocol.GlobalServiceID

internal fun GlobalServiceID.Companion.getPrimaryServiceId(): GlobalServiceID =
    GlobalServiceID(82u, 80u, 65u)

internal fun GlobalServiceID.Companion.getSecondaryServiceId(): GlobalServiceID =
    GlobalServiceID(82u, 80u, 64u)
