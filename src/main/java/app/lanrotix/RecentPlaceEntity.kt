/*
 * Room row for recent_places, keyed by its epoch-millisecond timestamp.
 */
package app.lanrotix

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_places")
data class RecentPlaceEntity(
    val id: String,
    val description: String,
    @PrimaryKey val timestamp: Long
)
