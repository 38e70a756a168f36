package permissioncheck

/** Tells whether a runtime permission is granted, without asking for it. */
typealias PermissionChecker = app.permission.PermissionChecker2

/** The same checker under its second name. */
typealias PermissionChecker2 = app.permission.PermissionChecker2

/** What asks for and checks runtime permissions (the app's PermissionManager). */
typealias PermissionProvider = app.client.Processor

/** The same checker under its third name (di10 builds it over the PermissionProvider too). */
typealias PermissionChecker3 = app.permission.PermissionChecker2

/** What asks the user for a runtime permission (di10 builds it over the PermissionProvider). */
typealias PermissionRequester = app.permission.PermissionRequester
