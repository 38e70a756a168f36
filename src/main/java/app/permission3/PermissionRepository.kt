package app.permission3

/**
 * The permission state source the remote parking permission screen (PermissionViewModel) holds; none of its members
 * is called in the tree.
 */
interface PermissionRepository
