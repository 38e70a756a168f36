package permissiontypes

/** The app's runtime permissions under their other name. */
typealias AudioPermission = AppPermission
