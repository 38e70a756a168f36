/*
 * Provides one lazily built Moshi instance, created without thread synchronization.
 */
package app.trip.auth


import com.squareup.moshi.Moshi

val moshi = lazy(LazyThreadSafetyMode.NONE) {
    Moshi.Builder().build()
}

fun getMoshi(): Moshi {
    return moshi.value
}
