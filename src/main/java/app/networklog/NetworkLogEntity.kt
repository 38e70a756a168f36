/*
 * Defines the Room row for table network_log, one row per recorded request. InsertNetworkLogJob
 * writes these rows and NetworkLogDao queries read them back.
 */
package app.networklog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.network2.LogType

@Entity(tableName = "network_log")
data class NetworkLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "service_label") val serviceLabel: String,
    @ColumnInfo(name = "exception") val exception: String,
    @ColumnInfo(name = "response_body") val responseBody: String,
    @ColumnInfo(name = "response_code") val responseCode: Int,
    @ColumnInfo(name = "response_headers") val responseHeaders: String,
    @ColumnInfo(name = "response_message") val responseMessage: String,
    @ColumnInfo(name = "response_time") val responseTime: Long,
    @ColumnInfo(name = "response_url") val responseUrl: String,
    @ColumnInfo(name = "request_body") val requestBody: String,
    @ColumnInfo(name = "request_headers") val requestHeaders: String,
    @ColumnInfo(name = "request_method") val requestMethod: String,
    @ColumnInfo(name = "request_protocol") val requestProtocol: String,
    @ColumnInfo(name = "request_state") val requestState: String,
    @ColumnInfo(name = "request_url") val requestUrl: String,
    @ColumnInfo(name = "log_type") val logType: LogType,
    @ColumnInfo(name = "timestamp") val timestamp: Long
)
