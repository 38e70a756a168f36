package permissions

/** Asks the user for runtime permissions: the permission processor, which PermissionManager is. */
typealias PermissionRequester = app.client.Processor
