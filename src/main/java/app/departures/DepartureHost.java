/*
 * Marker interface with no members; callers in this package cast it to DeparturePlanRepository.
 */
package app.departures;

public interface DepartureHost {
}
