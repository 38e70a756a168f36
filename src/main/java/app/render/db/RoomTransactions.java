package app.render.db;

import androidx.room.TransactionElement;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * The dispatcher of the transaction that a coroutine context carries. room-ktx keeps the accessor
 * internal to Kotlin, so it is reached from Java.
 */
public final class RoomTransactions {
    private RoomTransactions() {
    }

    public static ContinuationInterceptor dispatcherOf(TransactionElement element) {
        return element.getTransactionDispatcher$room_ktx_release();
    }
}
