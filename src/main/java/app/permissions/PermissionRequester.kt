package app.permissions

/** Asks about runtime permissions, under the name the notification settings take. */
typealias PermissionRequester = app.permission.PermissionRequester
