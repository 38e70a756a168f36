package app.enrollment;

/**
 * A store that can be reset to empty (app.state12.FlowResetter clears its state flow); it has no
 * members of its own, the reset being its SuspendAction.
 */
public interface ResettableStore {
}
