/*
 * Room table map_tile_type: one row per integer id, with a type string.
 */
package app.maptiles

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "map_tile_type")
data class MapTileTypeEntity(
    @PrimaryKey val id: Int,
    val type: String,
)
