package cache

import app.cache2.ValidityTracker

/** The validity of a repository's stored data (its stamp), as the repositories name it. */
typealias CacheHandler = ValidityTracker

/** The stored data no longer counts as valid. */
fun CacheHandler.evict() = clear()

/** The stored data counts as valid from now on. */
fun CacheHandler.validate() = markValid()
