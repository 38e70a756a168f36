package app.ui10

import app.ui9.loadingPlaceholder
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import app.base2.ImageRequest
import app.ui.components.Bounds
import app.ui8.ImageSource
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Placeholder and fallback are set only when a size is given; a null size leaves the request
 * without that option.
 */
internal fun createImageRequest(
    source: ImageSource?,
    mode: Int,
    imageSize: Bounds,
    fallbackSize: Bounds?,
    placeholderSize: Bounds?,
): ImageRequest {
    val builder = ImageRequest(source, imageSize, mode)
    if (placeholderSize != null) {
        builder.loadingPlaceholder(placeholderSize)
    }
    if (fallbackSize != null) {
        builder.fallback(fallbackSize)
    }
    return builder
}

internal suspend fun <R> RoomDatabase.executeInTransaction(
    block: suspend () -> R,
): R {
    // The commit is marked only if block returns normally; if it throws, endTransaction runs
    // without it and the transaction is rolled back.
    val transactionBlock: suspend CoroutineScope.() -> R = {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            result
        } finally {
            endTransaction()
        }
    }
    // Already inside a transaction: reuse its dispatcher.
    val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    // Captured here because coroutineContext cannot be read inside the executor's callback.
    val context = coroutineContext
    return suspendCancellableCoroutine { continuation ->
        try {
            transactionExecutor.execute {
                try {
                    // The caller's dispatcher is removed so the block runs on this executor
                    // thread, while the caller's other context elements are kept.
                    val result = runBlocking(context.minusKey(ContinuationInterceptor)) {
                        transactionBlock(this)
                    }
                    continuation.resume(result)
                } catch (e: Throwable) {
                    // Any failure, including one thrown by block, reaches the caller as the
                    // cancellation cause.
                    continuation.cancel(e)
                }
            }
        } catch (e: RejectedExecutionException) {
            // An executor that refuses the task fails the call instead of leaving the caller
            // suspended.
            continuation.cancel(
                IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
            )
        }
    }
}
