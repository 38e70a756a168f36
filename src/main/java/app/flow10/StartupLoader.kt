package app.flow10

/**
 * Built over the certificates' state holder (the charging module's definition kind 14) and held by
 * the services backup's apply action; the start calls no member of it.
 */
class StartupLoader(val holder: StateHolder)
