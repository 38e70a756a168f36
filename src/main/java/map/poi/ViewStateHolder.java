package map.poi;

/**
 * Marker type; the poi code casts it to ResettableFlow.
 */
public interface ViewStateHolder {
}
