/*
 * Binds a NetworkLogEntity into an UPDATE OR REPLACE statement keyed by id, for
 * NetworkLogDao.update. Room's EntityDeletionOrUpdateAdapter compiles createQuery and calls bind
 * for each entity it handles.
 */
package app.networklog

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Update adapter that replaces the stored network log row having the entity's id.
 * */
class NetworkLogUpdateAdapter(
    database: RoomDatabase,
    val dao: NetworkLogDao
) :
    EntityDeletionOrUpdateAdapter<NetworkLogEntity>(database) {

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: NetworkLogEntity
    ) {
        // The id fills both the SET id parameter 1 and the WHERE parameter 18, so the row is
        // rewritten under the same key.
        val id = entity.id


        statement.run {

            bindLong(1, id)
            bindString(2, entity.serviceLabel)
            bindString(3, entity.exception)
            bindString(4, entity.responseBody)
            bindLong(5, entity.responseCode.toLong())
            bindString(6, entity.responseHeaders)
            bindString(7, entity.responseMessage)
            bindLong(8, entity.responseTime)
            bindString(9, entity.responseUrl)
            bindString(10, entity.requestBody)
            bindString(11, entity.requestHeaders)
            bindString(12, entity.requestMethod)
            bindString(13, entity.requestProtocol)
            bindString(14, entity.requestState)
            bindString(15, entity.requestUrl)
            // Stored as logTypeToString text so the query callable can read it back with
            // logTypeFromString.
            bindString(16, dao.logTypeToString(entity.logType))
            bindLong(17, entity.timestamp)


            bindLong(18, id)

        }

    }

    override fun createQuery(): String {

        // Placeholders 1 to 17 follow the bind order above, and 18 is the WHERE id.
        return "UPDATE OR REPLACE `network_log` SET `id` = ?,`service_label` = ?,`exception` = ?,`response_body` = ?,`response_code` = ?,`response_headers` = ?,`response_message` = ?,`response_time` = ?,`response_url` = ?,`request_body` = ?,`request_headers` = ?,`request_method` = ?,`request_protocol` = ?,`request_state` = ?,`request_url` = ?,`log_type` = ?,`timestamp` = ? WHERE `id` = ?"

    }
}
