package app.map5;

/**
 * The command and result channels of the map's network requests, bound once in the dependency
 * graph.
 */
public interface NetworkConfig {
}
