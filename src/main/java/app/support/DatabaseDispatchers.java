package app.support;

import androidx.room.CoroutinesRoomKt;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The coroutine dispatcher that Room runs a database's queries on (outside a transaction), for the
 * DAO code that dispatches its statements itself. room-ktx keeps this accessor internal to Kotlin, so
 * it is reached from Java (as app.ui10.RoomDispatchers does for the transaction dispatcher).
 */
public final class DatabaseDispatchers {
    private DatabaseDispatchers() {
    }

    public static CoroutineDispatcher queryDispatcher(RoomDatabase db) {
        return CoroutinesRoomKt.getQueryDispatcher(db);
    }
}
