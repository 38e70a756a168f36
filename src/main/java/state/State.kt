package state

/**
 * The map's status as FlowFactory maps a place category to it (idle, loading, done, ready); the
 * map search's rating dialog shows only while the map reports [ReadyState].
 */
sealed interface State : app.screen.ScreenState

object IdleState : State

object LoadingState : State

object DoneState : State

object ReadyState : State
