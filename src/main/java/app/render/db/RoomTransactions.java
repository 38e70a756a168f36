package app.render.db;

import androidx.room.TransactionElement;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * The dispatcher of the Room transaction that a coroutine context carries, or null outside one.
 * room-ktx keeps its transaction element internal to Kotlin, so it is read from Java.
 */
public final class RoomTransactions {
    private RoomTransactions() {
    }

    public static ContinuationInterceptor dispatcherOf(CoroutineContext context) {
        TransactionElement element = context.get(TransactionElement.Key);
        return element == null ? null : element.getTransactionDispatcher$room_ktx_release();
    }
}
