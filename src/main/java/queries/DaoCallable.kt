package queries

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.maptiles.MapTileDaos
import app.maptiles.MapTileTypeEntity
import java.util.concurrent.Callable

/**
 * A map tile type database task run by the Room helpers: [kind] selects the work on [daos] with
 * [argument]. 3: writes a MapTileTypeEntity in a transaction; 4: reads the first row of the
 * map_tile_type query [argument] (null when there is none).
 */
class DaoCallable(
    @JvmField val kind: Int,
    @JvmField val daos: MapTileDaos,
    @JvmField val argument: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        3 -> {
            daos.database.beginTransaction()
            try {
                daos.insertionAdapter.insert(argument as MapTileTypeEntity)
                daos.database.setTransactionSuccessful()
            } finally {
                daos.database.endTransaction()
            }
            Unit
        }
        4 -> {
            val cursor = query(daos.database, argument as RoomSQLiteQuery, false, null)
            try {
                if (cursor.moveToFirst()) {
                    MapTileTypeEntity(
                        cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(getColumnIndexOrThrow(cursor, "type")),
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
            }
        }
        else -> throw IllegalArgumentException("no map tile task of kind $kind")
    }
}
