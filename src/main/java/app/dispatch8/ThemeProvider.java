package app.dispatch8;

/**
 * The shared event stream of a screen's state, bound once in the dependency graph.
 */
public interface ThemeProvider {
}
