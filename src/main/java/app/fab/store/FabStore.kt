package app.fab.store

/**
 * The location button's store: the last constructor argument of app.fab.ScreenViewModel, which keeps it as its
 * `store` field. No caller reads a member of it.
 */
interface FabStore
