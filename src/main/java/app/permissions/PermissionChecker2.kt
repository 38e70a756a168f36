package app.permissions

/** Tells whether a runtime permission is granted, without asking for it. */
typealias PermissionChecker2 = app.permission.PermissionChecker2
