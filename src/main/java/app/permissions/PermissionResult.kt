package app.permissions

/** A permission check's answer under its other name. */
typealias PermissionResult = permissiontypes.PermissionResult
