package app.error

/**
 * A sync session's state: [EmptyState] before any sync, [IdleState] after one with its result, and
 * [SyncingState] while one runs, still holding the last result.
 */
abstract class SessionEvent
