package permissions

/** The app's runtime permissions under their other name. */
typealias AudioPermission = permissiontypes.AppPermission
