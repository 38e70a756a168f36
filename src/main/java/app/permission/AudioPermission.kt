package app.permission

/** The runtime permissions that the app asks the user for. */
typealias AudioPermission = permission.AudioPermission
