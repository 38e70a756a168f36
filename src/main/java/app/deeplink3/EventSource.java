package app.deeplink3;

/**
 * A holder of a shared event stream, bound once in the dependency graph.
 */
public interface EventSource extends LinkEventSource {
}
