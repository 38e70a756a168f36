package app.places;

/**
 * The nearby places' source as CombinedStateAction holds it (its mapper); none of its members is called in the tree,
 * so it declares none (a marker, as MapSource).
 */
public interface NearbyPlacesProvider {
}
