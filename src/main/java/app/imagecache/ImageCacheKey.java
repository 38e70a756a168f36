package app.imagecache;

/**
 * A key of the image cache; implementations are stateless markers compared by identity.
 */
public interface ImageCacheKey {
}
