package app.permission

/** Tells whether a runtime permission is granted, without asking for it (the one checker class). */
typealias PermissionChecker = PermissionChecker2

/**
 * The checker ServiceBookingViewModel holds as its permission store; its Koin factory (di4) passes
 * PermissionChecker3 for it, which is the same checker.
 */
typealias PermissionStore = PermissionChecker2
