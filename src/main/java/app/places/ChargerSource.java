/*
 * Marker type with no members; ChargingFlowAction and FilterAction cast it to PlacesRepository.
 */
package app.places;

public interface ChargerSource {
}
