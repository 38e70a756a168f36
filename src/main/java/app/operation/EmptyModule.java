/*
 * Memberless ImageCacheKey; with no equals override, two instances compare by identity.
 */
package app.operation;

import app.imagecache.ImageCacheKey;

public final class EmptyModule implements ImageCacheKey {
}
