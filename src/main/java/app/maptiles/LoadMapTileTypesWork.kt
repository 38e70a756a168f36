/*
 * Emits map tile types into the calling collector from a Room flow that watches the map_tile_type
 * table. It first takes the DAO holder from the repository's loader, then passes each query result
 * through a mapping collector.
 */
package app.maptiles

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.genx.mapping.MappingFlowCollector
import kotlinx.coroutines.flow.FlowCollector
import queries.DaoCallable
import tilekinds.MapTileType

suspend fun FlowCollector<MapTileType?>.loadMapTileTypes(repository: MapTileTypeRepository) {
    val daos = with(repository.source)
    { loadNext<MapTileDaos>() }
    // There are no bind arguments, hence the zero count, and LIMIT 1 reads at most one row per
    // run.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM map_tile_type LIMIT 1", 0)
    // Re-runs the query whenever the map_tile_type table changes.
    val tileTypes = CoroutinesRoom.createFlow(
        daos.database,
        false,
        arrayOf("map_tile_type"),
        DaoCallable(4, daos, query)
    )
    tileTypes.collect(MappingFlowCollector(this as FlowCollector<Any?>, 23))
}
