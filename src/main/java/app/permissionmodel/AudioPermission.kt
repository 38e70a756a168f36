package app.permissionmodel

/** The runtime permissions that the app asks the user for (the pairing screen's name for them). */
typealias AudioPermission = permission.AudioPermission
