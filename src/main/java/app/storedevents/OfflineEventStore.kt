package app.storedevents

import android.content.Context
import androidx.room.Room
import technology.veltenor.cat.network.tracing.offline.database.EventDatabase

class OfflineEventStore (
    context: Context,
) : OfflineEventRepository {

    /**
     * Destructive fallback means a schema change without a migration drops every stored event
     * instead of failing to open.
     */
    val database = Room.databaseBuilder(
        context = context,
        name = "event-database",
        klass = EventDatabase::class.java,
    ).fallbackToDestructiveMigration()
        .build()

    override val batchSize: Int = 500
}
