package app.ui10;

import androidx.room.CoroutinesRoomKt;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The coroutine dispatcher that Room runs a database's transactions on, for the DAO code that starts
 * a transaction itself. room-ktx keeps this accessor internal to Kotlin, so it is reached from Java.
 */
public final class RoomDispatchers {
    private RoomDispatchers() {
    }

    public static CoroutineDispatcher getTransactionDispatcher(RoomDatabase db) {
        return CoroutinesRoomKt.getTransactionDispatcher(db);
    }

    public static CoroutineDispatcher forDatabase(RoomDatabase db) {
        return CoroutinesRoomKt.getTransactionDispatcher(db);
    }
}
