package app.vehicle.status

import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag

/** The access rights a user must hold ([AccessPermissions.requiredAccessRights]), under the name its callers import. */
val requiredAccessRights: List<CapabilityFlag> get() = AccessPermissions.requiredAccessRights

/** Whether these capabilities allow access ([AccessPermissions.isAccessAllowed]); no capabilities allow none. */
fun Capabilities?.isAccessAllowed(): Boolean = this != null && AccessPermissions.isAccessAllowed(this)
