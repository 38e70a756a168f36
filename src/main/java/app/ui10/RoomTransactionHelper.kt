/*
 * Builds image requests with an optional placeholder and fallback, and runs suspend blocks inside
 * a Room transaction.
 */
package app.ui10

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.base2.ImageRequest
import app.ui.components.Bounds
import app.ui8.ImageSource

internal fun createImageRequest(
    source: ImageSource?,
    mode: Int,
    imageSize: Bounds,
    fallbackSize: Bounds?,
    placeholderSize: Bounds?,
): ImageRequest {
    val builder = ImageRequest(source, imageSize, mode)
    // The placeholder and fallback are set only when their sizes are given, so a null leaves the
    // request without them.
    if (placeholderSize != null) {
        builder.placeholder(placeholderSize)
    }
    if (fallbackSize != null) {
        builder.fallback(fallbackSize)
    }
    return builder
}

/**
 * Room's withTransaction commits when block returns and rolls back if it throws, and the block's
 * result is returned.
 */
internal suspend fun <R> RoomDatabase.executeInTransaction(
    block: suspend () -> R,
): R = withTransaction { block() }
