package permissioncheck

/** Tells whether a runtime permission is granted, without asking for it. */
typealias PermissionChecker = app.permission.PermissionChecker2

/** The same checker under its second name. */
typealias PermissionChecker2 = app.permission.PermissionChecker2

/** What asks for and checks runtime permissions (the app's PermissionManager). */
typealias PermissionProvider = app.client.Processor
