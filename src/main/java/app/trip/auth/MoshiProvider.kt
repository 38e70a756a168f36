package app.trip.auth

import app.bridge.createUnsafeLazy
import com.squareup.moshi.Moshi

/**
 * One Moshi instance, built on first access and returned by every getMoshi call.
 */
val moshi = createUnsafeLazy {
    Moshi.Builder().build()
}

fun getMoshi(): Moshi {
    return moshi.value
}
