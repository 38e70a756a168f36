package permissionevents

import permission.PermissionRequestEvent
import permission.ProcessorBase
import permission.ProcessorImpl

/** What the activity is asked to do about a permission: check it or request it. */
typealias PermissionEvent = ProcessorBase

/** Asks to check again whether the permission is granted. */
typealias PermissionCheckRequested = ProcessorImpl

/** Asks the user to grant the permission. */
typealias PermissionRequested = PermissionRequestEvent
