/*
 * Reads and writes the stored map tile type. It offers a flow that follows the table, a save that
 * writes a type's name and a clear that runs a database task, each taking the DAO holder from the
 * loader.
 */
package app.maptiles

import androidx.room.CoroutinesRoom
import cleanup.Clearable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.loader.Loader
import queries.DaoCallable
import tasks.DatabaseCallable
import tilekinds.MapTileType
import tilestore.MapTileTypeSource

class MapTileTypeRepository(val source: Loader) : MapTileTypeSource, Clearable {
    /**
     * The flow is cold, so each collector starts its own watch of the table.
     */
    val tileTypesFlow: Flow<MapTileType?> = flow { loadMapTileTypes(this@MapTileTypeRepository) }

    override suspend fun clear() {
        val daos = source.loadNext<MapTileDaos>()
        CoroutinesRoom.execute(daos.database, true, DatabaseCallable(daos, 19))
    }

    suspend fun saveTileType(type: MapTileType) {
        val daos = source.loadNext<MapTileDaos>()
        // Every save uses id 1, so all saved types share one primary key.
        val entity = MapTileTypeEntity(1, type.name)
        CoroutinesRoom.execute(daos.database, true, DaoCallable(3, daos, entity))
    }
}
