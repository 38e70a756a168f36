/*
 * Turns a RoomSQLiteQuery prepared by NetworkLogDao into a result when CoroutinesRoom.execute
 * calls it. The numeric query type the DAO passes picks a branch: type 0 maps at most one row to a
 * NetworkLogEntity or null, type 5 reads one integer, and every other type maps all rows into an
 * ArrayList of entities. Each branch opens a cursor, looks up column indexes by name and converts
 * log_type text through the DAO's logTypeFromString. In a finally block it closes the cursor and
 * releases the statement, so a statement serves one call only.
 */
package app.networklog

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Runs a network log query; [queryType] 0 reads a single entity, 5 reads a count,
 * any other value reads a list of entities.
 */
class NetworkLogQueryCallable(
    val dao: NetworkLogDao,
    val statement: RoomSQLiteQuery,
    val queryType: Int
) :
    Callable<Any?> {

    /**
     * Returns Any? because the branches produce different types; the DAO casts the result to the
     * type that matches the query type it passed.
     */
    override fun call(): Any? {

        // Types 1 to 4 and the else branch have identical bodies; the number only records which
        // DAO method sent the statement, because the filters are already in the SQL and its bound
        // arguments.
        return when (queryType) {

            0 -> {
                // Nothing is bound here, so the statement must arrive with every argument already
                // bound by the DAO.
                val cursor = query(dao.database, statement, false)
                try {

                    // Indexes are found by column name once, before any row is read, so the
                    // mapping does not depend on the column order of SELECT *;
                    // getColumnIndexOrThrow throws if a column is missing, which fails the whole
                    // read instead of yielding a partial entity.
                    val idCursor = getColumnIndexOrThrow(cursor, "id")

                    val serviceLabelCursor = getColumnIndexOrThrow(cursor, "service_label")

                    val exceptionCursor = getColumnIndexOrThrow(cursor, "exception")

                    val responseBodyCursor = getColumnIndexOrThrow(cursor, "response_body")

                    val responseCodeCursor = getColumnIndexOrThrow(cursor, "response_code")

                    val responseHeadersCursor = getColumnIndexOrThrow(cursor, "response_headers")

                    val responseMessageCursor = getColumnIndexOrThrow(cursor, "response_message")

                    val responseTimeCursor = getColumnIndexOrThrow(cursor, "response_time")

                    val responseUrlCursor = getColumnIndexOrThrow(cursor, "response_url")

                    val requestBodyCursor = getColumnIndexOrThrow(cursor, "request_body")

                    val requestHeadersCursor = getColumnIndexOrThrow(cursor, "request_headers")

                    val requestMethodCursor = getColumnIndexOrThrow(cursor, "request_method")

                    val requestProtocolCursor = getColumnIndexOrThrow(cursor, "request_protocol")

                    val requestStateCursor = getColumnIndexOrThrow(cursor, "request_state")

                    val requestUrlCursor = getColumnIndexOrThrow(cursor, "request_url")

                    // log_type holds the text written by NetworkLogDao.logTypeToString, such as
                    // "ApiRequest".
                    val logTypeCursor = getColumnIndexOrThrow(cursor, "log_type")

                    // timestamp is the column every list query in the DAO sorts by, newest first.
                    val timestampCursor = getColumnIndexOrThrow(cursor, "timestamp")

                    // moveToFirst returns false for an empty result, which yields null; if several
                    // rows came back, only the first would be mapped.
                    if (cursor.moveToFirst()) {
                        // id is read as a Long, the same width getById and the update adapter bind
                        // it with.
                        val id = cursor.getLong(idCursor)

                        val serviceLabel = cursor.getString(serviceLabelCursor)

                        // Cursor.getString returns null for a NULL column, and the filter in
                        // getLogsWithException shows stored exceptions can be NULL or empty.
                        val exception = cursor.getString(exceptionCursor)

                        val responseBody = cursor.getString(responseBodyCursor)

                        // response_code is read as an Int; the update adapter writes it back with
                        // bindLong, and getLogsForCodeRange compares it as a number.
                        val responseCode = cursor.getInt(responseCodeCursor)

                        val responseHeaders = cursor.getString(responseHeadersCursor)

                        val responseMessage = cursor.getString(responseMessageCursor)

                        // response_time is read as a Long, the same width the update adapter
                        // binds.
                        val responseTime = cursor.getLong(responseTimeCursor)

                        val responseUrl = cursor.getString(responseUrlCursor)

                        // Bodies and headers are read as whole strings, one getString each, with
                        // no size limit or parsing here.
                        val requestBody = cursor.getString(requestBodyCursor)

                        val requestHeaders = cursor.getString(requestHeadersCursor)

                        val requestMethod = cursor.getString(requestMethodCursor)

                        val requestProtocol = cursor.getString(requestProtocolCursor)

                        val requestState = cursor.getString(requestStateCursor)

                        val requestUrl = cursor.getString(requestUrlCursor)

                        // Unknown log_type text makes logTypeFromString throw
                        // IllegalArgumentException, which fails the whole call instead of skipping
                        // the row.
                        val logType = dao.logTypeFromString(cursor.getString(logTypeCursor))

                        val timestamp = cursor.getLong(timestampCursor)

                        // Arguments are positional, so their order must follow the entity
                        // constructor; swapping two String arguments such as responseUrl and
                        // requestUrl would still compile but put each value in the other field.
                        NetworkLogEntity(
                            id,
                            serviceLabel,
                            exception,
                            responseBody,
                            responseCode,
                            responseHeaders,
                            responseMessage,
                            responseTime,
                            responseUrl,
                            requestBody,
                            requestHeaders,
                            requestMethod,
                            requestProtocol,
                            requestState,
                            requestUrl,
                            logType,
                            timestamp
                        )
                    } else null

                } finally {
                    // Runs even when mapping throws, so an exception never leaves the cursor open;
                    // the cursor is closed before its statement is released.
                    cursor.close()
                    // release hands the RoomSQLiteQuery back to Room's shared pool, so the
                    // statement must not be touched after this, and each DAO call acquires a new
                    // one.
                    statement.release()
                }
            }

            // Type 1 comes from getLogs, whose SQL has no WHERE clause, so every stored row is
            // mapped.
            1 -> {
                val cursor = query(dao.database, statement, false)
                try {

                    val idCursor = getColumnIndexOrThrow(cursor, "id")

                    val serviceLabelCursor = getColumnIndexOrThrow(cursor, "service_label")

                    val exceptionCursor = getColumnIndexOrThrow(cursor, "exception")

                    val responseBodyCursor = getColumnIndexOrThrow(cursor, "response_body")

                    val responseCodeCursor = getColumnIndexOrThrow(cursor, "response_code")

                    val responseHeadersCursor = getColumnIndexOrThrow(cursor, "response_headers")

                    val responseMessageCursor = getColumnIndexOrThrow(cursor, "response_message")

                    val responseTimeCursor = getColumnIndexOrThrow(cursor, "response_time")

                    val responseUrlCursor = getColumnIndexOrThrow(cursor, "response_url")

                    val requestBodyCursor = getColumnIndexOrThrow(cursor, "request_body")

                    val requestHeadersCursor = getColumnIndexOrThrow(cursor, "request_headers")

                    val requestMethodCursor = getColumnIndexOrThrow(cursor, "request_method")

                    val requestProtocolCursor = getColumnIndexOrThrow(cursor, "request_protocol")

                    val requestStateCursor = getColumnIndexOrThrow(cursor, "request_state")

                    val requestUrlCursor = getColumnIndexOrThrow(cursor, "request_url")

                    val logTypeCursor = getColumnIndexOrThrow(cursor, "log_type")

                    val timestampCursor = getColumnIndexOrThrow(cursor, "timestamp")

                    // The list is sized to the cursor's row count up front, so 300 rows give a
                    // capacity of 300 and the list never has to grow.
                    val result = ArrayList<NetworkLogEntity>(cursor.count)

                    // A new cursor sits before the first row, so the first moveToNext lands on row
                    // 0; with no rows the loop never runs and the result is an empty list, never
                    // null.
                    while (cursor.moveToNext()) {
                        // Same field order as the single-row branch; a change to the entity
                        // constructor has to be made in each branch.
                        val item = NetworkLogEntity(
                            cursor.getLong(idCursor), cursor.getString(serviceLabelCursor),
                            cursor.getString(exceptionCursor),
                            cursor.getString(responseBodyCursor),
                            cursor.getInt(responseCodeCursor),
                            cursor.getString(responseHeadersCursor),
                            cursor.getString(responseMessageCursor),
                            cursor.getLong(responseTimeCursor),
                            cursor.getString(responseUrlCursor),
                            cursor.getString(requestBodyCursor),
                            cursor.getString(requestHeadersCursor),
                            cursor.getString(requestMethodCursor),
                            cursor.getString(requestProtocolCursor),
                            cursor.getString(requestStateCursor),
                            cursor.getString(requestUrlCursor),
                            dao.logTypeFromString(cursor.getString(logTypeCursor)),
                            cursor.getLong(timestampCursor)
                        )
                        // Rows are appended in cursor order, which keeps the SQL's ORDER BY
                        // timestamp DESC, newest first.
                        result.add(item)
                    }
                    // This list is the branch's value; the finally block below still closes the
                    // cursor and releases the statement before it is returned.
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            // Type 2 comes from getLogsForCodeRange; the two bound codes already limit the rows,
            // so the mapping is the same as for type 1.
            2 -> {
                val cursor = query(dao.database, statement, false)
                try {

                    val idCursor = getColumnIndexOrThrow(cursor, "id")

                    val serviceLabelCursor = getColumnIndexOrThrow(cursor, "service_label")

                    val exceptionCursor = getColumnIndexOrThrow(cursor, "exception")

                    val responseBodyCursor = getColumnIndexOrThrow(cursor, "response_body")

                    val responseCodeCursor = getColumnIndexOrThrow(cursor, "response_code")

                    val responseHeadersCursor = getColumnIndexOrThrow(cursor, "response_headers")

                    val responseMessageCursor = getColumnIndexOrThrow(cursor, "response_message")

                    val responseTimeCursor = getColumnIndexOrThrow(cursor, "response_time")

                    val responseUrlCursor = getColumnIndexOrThrow(cursor, "response_url")

                    val requestBodyCursor = getColumnIndexOrThrow(cursor, "request_body")

                    val requestHeadersCursor = getColumnIndexOrThrow(cursor, "request_headers")

                    val requestMethodCursor = getColumnIndexOrThrow(cursor, "request_method")

                    val requestProtocolCursor = getColumnIndexOrThrow(cursor, "request_protocol")

                    val requestStateCursor = getColumnIndexOrThrow(cursor, "request_state")

                    val requestUrlCursor = getColumnIndexOrThrow(cursor, "request_url")

                    val logTypeCursor = getColumnIndexOrThrow(cursor, "log_type")

                    val timestampCursor = getColumnIndexOrThrow(cursor, "timestamp")

                    val result = ArrayList<NetworkLogEntity>(cursor.count)

                    // Rows outside the bound code range never reach this loop, because BETWEEN
                    // removes them in SQL.
                    while (cursor.moveToNext()) {
                        val item = NetworkLogEntity(
                            cursor.getLong(idCursor), cursor.getString(serviceLabelCursor),
                            cursor.getString(exceptionCursor),
                            cursor.getString(responseBodyCursor),
                            cursor.getInt(responseCodeCursor),
                            cursor.getString(responseHeadersCursor),
                            cursor.getString(responseMessageCursor),
                            cursor.getLong(responseTimeCursor),
                            cursor.getString(responseUrlCursor),
                            cursor.getString(requestBodyCursor),
                            cursor.getString(requestHeadersCursor),
                            cursor.getString(requestMethodCursor),
                            cursor.getString(requestProtocolCursor),
                            cursor.getString(requestStateCursor),
                            cursor.getString(requestUrlCursor),
                            dao.logTypeFromString(cursor.getString(logTypeCursor)),
                            cursor.getLong(timestampCursor)
                        )
                        result.add(item)
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            // Type 3 comes from getLogsByService, whose statement carries the service label bound
            // as text and compared by exact equality.
            3 -> {
                val cursor = query(dao.database, statement, false)
                try {

                    val idCursor = getColumnIndexOrThrow(cursor, "id")

                    val serviceLabelCursor = getColumnIndexOrThrow(cursor, "service_label")

                    val exceptionCursor = getColumnIndexOrThrow(cursor, "exception")

                    val responseBodyCursor = getColumnIndexOrThrow(cursor, "response_body")

                    val responseCodeCursor = getColumnIndexOrThrow(cursor, "response_code")

                    val responseHeadersCursor = getColumnIndexOrThrow(cursor, "response_headers")

                    val responseMessageCursor = getColumnIndexOrThrow(cursor, "response_message")

                    val responseTimeCursor = getColumnIndexOrThrow(cursor, "response_time")

                    val responseUrlCursor = getColumnIndexOrThrow(cursor, "response_url")

                    val requestBodyCursor = getColumnIndexOrThrow(cursor, "request_body")

                    val requestHeadersCursor = getColumnIndexOrThrow(cursor, "request_headers")

                    val requestMethodCursor = getColumnIndexOrThrow(cursor, "request_method")

                    val requestProtocolCursor = getColumnIndexOrThrow(cursor, "request_protocol")

                    val requestStateCursor = getColumnIndexOrThrow(cursor, "request_state")

                    val requestUrlCursor = getColumnIndexOrThrow(cursor, "request_url")

                    val logTypeCursor = getColumnIndexOrThrow(cursor, "log_type")

                    val timestampCursor = getColumnIndexOrThrow(cursor, "timestamp")

                    val result = ArrayList<NetworkLogEntity>(cursor.count)

                    while (cursor.moveToNext()) {
                        val item = NetworkLogEntity(
                            cursor.getLong(idCursor), cursor.getString(serviceLabelCursor),
                            cursor.getString(exceptionCursor),
                            cursor.getString(responseBodyCursor),
                            cursor.getInt(responseCodeCursor),
                            cursor.getString(responseHeadersCursor),
                            cursor.getString(responseMessageCursor),
                            cursor.getLong(responseTimeCursor),
                            cursor.getString(responseUrlCursor),
                            cursor.getString(requestBodyCursor),
                            cursor.getString(requestHeadersCursor),
                            cursor.getString(requestMethodCursor),
                            cursor.getString(requestProtocolCursor),
                            cursor.getString(requestStateCursor),
                            cursor.getString(requestUrlCursor),
                            dao.logTypeFromString(cursor.getString(logTypeCursor)),
                            cursor.getLong(timestampCursor)
                        )
                        result.add(item)
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            // Type 4 comes from getLogsByState, which filters on the request_state text in the
            // same way.
            4 -> {
                val cursor = query(dao.database, statement, false)
                try {

                    val idCursor = getColumnIndexOrThrow(cursor, "id")

                    val serviceLabelCursor = getColumnIndexOrThrow(cursor, "service_label")

                    val exceptionCursor = getColumnIndexOrThrow(cursor, "exception")

                    val responseBodyCursor = getColumnIndexOrThrow(cursor, "response_body")

                    val responseCodeCursor = getColumnIndexOrThrow(cursor, "response_code")

                    val responseHeadersCursor = getColumnIndexOrThrow(cursor, "response_headers")

                    val responseMessageCursor = getColumnIndexOrThrow(cursor, "response_message")

                    val responseTimeCursor = getColumnIndexOrThrow(cursor, "response_time")

                    val responseUrlCursor = getColumnIndexOrThrow(cursor, "response_url")

                    val requestBodyCursor = getColumnIndexOrThrow(cursor, "request_body")

                    val requestHeadersCursor = getColumnIndexOrThrow(cursor, "request_headers")

                    val requestMethodCursor = getColumnIndexOrThrow(cursor, "request_method")

                    val requestProtocolCursor = getColumnIndexOrThrow(cursor, "request_protocol")

                    val requestStateCursor = getColumnIndexOrThrow(cursor, "request_state")

                    val requestUrlCursor = getColumnIndexOrThrow(cursor, "request_url")

                    val logTypeCursor = getColumnIndexOrThrow(cursor, "log_type")

                    val timestampCursor = getColumnIndexOrThrow(cursor, "timestamp")

                    val result = ArrayList<NetworkLogEntity>(cursor.count)

                    while (cursor.moveToNext()) {
                        val item = NetworkLogEntity(
                            cursor.getLong(idCursor), cursor.getString(serviceLabelCursor),
                            cursor.getString(exceptionCursor),
                            cursor.getString(responseBodyCursor),
                            cursor.getInt(responseCodeCursor),
                            cursor.getString(responseHeadersCursor),
                            cursor.getString(responseMessageCursor),
                            cursor.getLong(responseTimeCursor),
                            cursor.getString(responseUrlCursor),
                            cursor.getString(requestBodyCursor),
                            cursor.getString(requestHeadersCursor),
                            cursor.getString(requestMethodCursor),
                            cursor.getString(requestProtocolCursor),
                            cursor.getString(requestStateCursor),
                            cursor.getString(requestUrlCursor),
                            dao.logTypeFromString(cursor.getString(logTypeCursor)),
                            cursor.getLong(timestampCursor)
                        )
                        result.add(item)
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }

            // Type 5 comes from getNumberOfLogs and reads a bare integer instead of entities, so
            // no column indexes are looked up.
            5 -> {
                val cursor = query(dao.database, statement, false)
                try {
                    // SELECT COUNT(*) returns one row even for an empty table, so an empty table
                    // gives 0 from the first branch; the else covers only a cursor with no rows.
                    if (cursor.moveToFirst()) {
                        // The count is read by position, column 0, because the query gives it no
                        // column name to look up.
                        cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    // The cursor and statement are freed here just as in the entity branches.
                    cursor.close()
                    statement.release()
                }
            }

            else -> {
                // Serves type 6 from getLogsWithException and any number not named above, so an
                // unexpected type still returns a list of entities instead of failing.
                val cursor = query(dao.database, statement, false)
                try {

                    val idCursor = getColumnIndexOrThrow(cursor, "id")

                    val serviceLabelCursor = getColumnIndexOrThrow(cursor, "service_label")

                    val exceptionCursor = getColumnIndexOrThrow(cursor, "exception")

                    val responseBodyCursor = getColumnIndexOrThrow(cursor, "response_body")

                    val responseCodeCursor = getColumnIndexOrThrow(cursor, "response_code")

                    val responseHeadersCursor = getColumnIndexOrThrow(cursor, "response_headers")

                    val responseMessageCursor = getColumnIndexOrThrow(cursor, "response_message")

                    val responseTimeCursor = getColumnIndexOrThrow(cursor, "response_time")

                    val responseUrlCursor = getColumnIndexOrThrow(cursor, "response_url")

                    val requestBodyCursor = getColumnIndexOrThrow(cursor, "request_body")

                    val requestHeadersCursor = getColumnIndexOrThrow(cursor, "request_headers")

                    val requestMethodCursor = getColumnIndexOrThrow(cursor, "request_method")

                    val requestProtocolCursor = getColumnIndexOrThrow(cursor, "request_protocol")

                    val requestStateCursor = getColumnIndexOrThrow(cursor, "request_state")

                    val requestUrlCursor = getColumnIndexOrThrow(cursor, "request_url")

                    val logTypeCursor = getColumnIndexOrThrow(cursor, "log_type")

                    val timestampCursor = getColumnIndexOrThrow(cursor, "timestamp")

                    val result = ArrayList<NetworkLogEntity>(cursor.count)

                    while (cursor.moveToNext()) {
                        val item = NetworkLogEntity(
                            cursor.getLong(idCursor), cursor.getString(serviceLabelCursor),
                            cursor.getString(exceptionCursor),
                            cursor.getString(responseBodyCursor),
                            cursor.getInt(responseCodeCursor),
                            cursor.getString(responseHeadersCursor),
                            cursor.getString(responseMessageCursor),
                            cursor.getLong(responseTimeCursor),
                            cursor.getString(responseUrlCursor),
                            cursor.getString(requestBodyCursor),
                            cursor.getString(requestHeadersCursor),
                            cursor.getString(requestMethodCursor),
                            cursor.getString(requestProtocolCursor),
                            cursor.getString(requestStateCursor),
                            cursor.getString(requestUrlCursor),
                            dao.logTypeFromString(cursor.getString(logTypeCursor)),
                            cursor.getLong(timestampCursor)
                        )
                        // As in the other list branches, rows keep the newest-first order of the
                        // SQL.
                        result.add(item)
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
