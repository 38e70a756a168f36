package app.access

/**
 * The permission use case the camera permission screen's view model (app.permission2.PermissionViewModel) is built
 * with and holds; the screen's check runs through its PermissionGate, and none of this type's members is called in
 * the tree, so it declares none.
 */
interface PermissionUseCase
