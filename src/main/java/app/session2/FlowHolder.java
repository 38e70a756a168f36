package app.session2;

/**
 * A holder of a feature's event channels, bound once in the dependency graph.
 */
public interface FlowHolder {
}
