package app.permissions

/** The third name the view model factories (di4) use for the one permission checker. */
typealias PermissionChecker3 = app.permission.PermissionChecker2
