@file:JvmName("PayToFuelDisabledReasons")
package app.disabled

import app.vehicle.delivery.CapabilityFlag

/**
 * The capability flags that switch paying for fuel off: the fixed list of disabled reasons
 * ([DisabledReasons.disabledReasons]), read as typed flags.
 */
@Suppress("UNCHECKED_CAST")
val payToFuelDisabledReasons: List<CapabilityFlag>
    get() = DisabledReasons.disabledReasons as List<CapabilityFlag>
