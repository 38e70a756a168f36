/*
 * Inserts go through a Room insertion adapter and deletes through a shared statement, each inside
 * its own transaction. Reads run one query sorted by timestamp and map each row back to an entity.
 * The event type is stored as the name in EVENT_TYPE_NAMES at the constant's ordinal and read back
 * by that name's index, so the list must keep the same order and length as EventType's constants.
 * Every method first asserts that it is not inside a suspending transaction.
 */
package eventstore

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import event.storage.EventEntity
import eventtypes.EventType

/**
 * Reads and writes the `event` table of the offline event database: the events that waited for a connection, kept
 * until they are sent. The event type is stored by its name in the log format (Log, TracingEndWithFailure,
 * TracingEndWithSuccess, TracingStart), in the order of the event type's constants.
 */
class OfflineEventDao(private val database: RoomDatabase) {

    private val insertionAdapterOfEventEntity = object : EntityInsertionAdapter<EventEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `event` (`id`,`eventType`,`payload`,`timestamp`,`toadStamp`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EventEntity) {
            statement.bindString(1, entity.id)
            // For example, ordinal 2 stores "TracingEndWithSuccess". A constant beyond the list's
            // four names would throw IndexOutOfBoundsException here.
            statement.bindString(2, EVENT_TYPE_NAMES[entity.eventType.ordinal])
            statement.bindString(3, entity.payload)
            statement.bindLong(4, entity.timestamp)
            statement.bindLong(5, entity.toadStamp)
        }
    }

    private val deleteEventByIdStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM `event` WHERE `id` = ?"
    }

    /** Keeps one event; an event whose id is stored already is refused. */
    internal fun insertEvent(event: EventEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // With INSERT OR ABORT, a duplicate id throws before setTransactionSuccessful, so
            // endTransaction rolls the transaction back.
            insertionAdapterOfEventEntity.insert(event)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Every stored event, oldest first. */
    internal fun getStoredEvents(): List<EventEntity> {
        // The query takes no arguments. It comes from Room's pool and is handed back by release in
        // the finally block.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `event` ORDER BY `timestamp` ASC", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            val id = cursor.getColumnIndexOrThrow("id")
            val eventType = cursor.getColumnIndexOrThrow("eventType")
            val payload = cursor.getColumnIndexOrThrow("payload")
            val timestamp = cursor.getColumnIndexOrThrow("timestamp")
            val toadStamp = cursor.getColumnIndexOrThrow("toadStamp")
            val events = ArrayList<EventEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val typeName = cursor.getString(eventType)
                val typeIndex = EVENT_TYPE_NAMES.indexOf(typeName)
                // A stored name missing from the list gives -1 and fails the whole read rather
                // than mapping to a wrong type.
                require(typeIndex >= 0) { "Can't convert value to enum, unknown value: $typeName" }
                events += EventEntity(
                    cursor.getString(id),
                    EventType.entries[typeIndex],
                    cursor.getString(payload),
                    cursor.getLong(timestamp),
                    cursor.getLong(toadStamp),
                )
            }
            return events
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Forgets the event once it has been sent. */
    fun deleteEventById(id: String) {
        database.assertNotSuspendingTransaction()
        // The statement is shared and reused. The outer finally returns it even when the delete or
        // its transaction throws.
        val statement = deleteEventByIdStatement.acquire()
        statement.bindString(1, id)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteEventByIdStatement.release(statement)
        }
    }

    private companion object {
        val EVENT_TYPE_NAMES = listOf("Log", "TracingEndWithFailure", "TracingEndWithSuccess", "TracingStart")
    }
}
