package app.permissions

/** The runtime permissions that the app asks the user for, under the name its checkers take. */
typealias AudioPermission = app.permission.AudioPermission
