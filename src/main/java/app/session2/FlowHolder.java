package app.session2;

/**
 * A holder of a feature's event channels, bound once in the dependency graph and shared by screens and receivers.
 */
public interface FlowHolder {
}
