/*
 * Empty marker interface; FlowCombiner casts its instance to RouteRepository to read the state
 * flow.
 */
package app.route.importer;

public interface StateMarker {
}
