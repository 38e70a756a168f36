/*
 * Room database for stored events, exposing only the offline event DAO.
 */
package technology.veltenor.cat.network.tracing.offline.database

import androidx.room.RoomDatabase
import eventstore.OfflineEventDao

abstract class EventDatabase: RoomDatabase() {
    abstract fun eventDao(): OfflineEventDao
}
