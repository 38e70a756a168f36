package map.poi;

/**
 * Marker type; the poi code casts it to ResettableSignal.
 */
public interface StateHolder {
}
