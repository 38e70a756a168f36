package flow;

/**
 * A holder of a boolean toggle's flow (app.toggle.ToggleState); it has no members of its own.
 */
public interface ToggleFlow extends KeyStatus {
}
