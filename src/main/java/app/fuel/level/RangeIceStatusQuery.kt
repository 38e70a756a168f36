package app.fuel.level

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Reads the first range_ice row of [query] as its entity (null without a row): [CarStatusQuery]'s read typed for
 * Room's coroutine helpers. Kind 0 releases the query after its one read (CoroutinesRoom.execute); kind 1 keeps it
 * for repeated reads and releases it when collected (CoroutinesRoom.createFlow).
 */
class RangeIceStatusQuery(dao: RangeIceDatabaseHolder, query: RoomSQLiteQuery, kind: Int) : Callable<RangeIceStatusEntity?> {
    private val read = CarStatusQuery(dao, query, kind)

    override fun call(): RangeIceStatusEntity? = read.call() as RangeIceStatusEntity?
}
