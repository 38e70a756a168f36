package image.cache

/** Key of a cached bitmap: the request's memory-cache key and the extras that tell its variants apart. */
data class CacheKey(val key: String, val extras: Map<String, String> = emptyMap())
