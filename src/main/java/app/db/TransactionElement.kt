package app.db

import app.render.db.RoomTransactions
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The Room transaction that a coroutine context carries, seen through Room's own transaction
 * element (room-ktx keeps it internal; RoomTransactions reads it): [transactionDispatcher] is the
 * dispatcher of the thread that holds the transaction. Looked up as `context[TransactionElement.KEY]`.
 */
class TransactionElement(val transactionDispatcher: ContinuationInterceptor) {
    /** The look-up key of `context[TransactionElement.KEY]`. */
    object KEY

    companion object {
        /** The Room transaction of [context], or null outside one. */
        @JvmStatic
        fun of(context: CoroutineContext): TransactionElement? =
            RoomTransactions.dispatcherOf(context)?.let { TransactionElement(it) }
    }
}

