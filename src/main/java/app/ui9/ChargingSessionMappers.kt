@file:JvmName("ChargingSessionMappers")

package app.ui9

import format.FormatTag
import app.network2.LogType
import app.network2.NetworkLog
import app.networklog.NetworkLogEntity

/**
 * Bottom inset minus 24 dp when a bar is present, clamped at 0. For example, a 40 dp inset gives
 * 16, and a 10 dp inset gives 0.
 */
fun a0.a0_2.insetWithoutBar(hasBar: Boolean): Float {
    val a = this.a()
    val e: w1.e_2? = if (hasBar) w1.e_2(24f) else null
    return DetailFields.atLeast(a - (e?.d ?: 0f), 0)
}

/** Bit 4 of [mask] keeps the current top padding, bit 0x10 the current bottom padding. */
fun copy(
    padding: a0.a0_2,
    layoutDirection: w1.l_2,
    top: Float,
    bottom: Float,
    mask: Int
): a0.b0_2 {
    // Start and end are resolved for the layout direction, so RTL swaps left and right.
    val start = androidx.compose.foundation.layout.a_2.e(padding, layoutDirection)
    val newTop = if (mask and 4 != 0) padding.d() else top
    val end = androidx.compose.foundation.layout.a_2.d(padding, layoutDirection)
    val newBottom = if (mask and 0x10 != 0) padding.a() else bottom
    return a0.b0_2(start, newTop, end, newBottom)
}

fun findByTag(tag: String, tags: Map<String, *>): FormatTag? {
    val key = xu.p_2.O("format:", tag)
    // An identity match means O added no prefix. In that case the tag is looked up among the
    // predefined tags instead of in the map.
    if (key === tag) return FormatTag.predefined.value.find { it.tag == tag }
    // A value that is not a FormatTag gives null rather than throwing.
    return tags[key] as? FormatTag
}

fun toChargingSession(entity: NetworkLogEntity): NetworkLog {
    // valueOf throws IllegalArgumentException if the stored requestState names no LogType.
    val type = LogType.valueOf(entity.requestState)
    val serviceLabel = entity.serviceLabel
    val exception = entity.exception
    val rowId = entity.rowId
    val responseBody = entity.responseBody
    val responseCode = entity.responseCode
    val responseHeaders = entity.responseHeaders
    val responseMessage = entity.responseMessage
    val responseTime = entity.responseTime
    val responseUrl = entity.responseUrl
    val requestBody = entity.requestBody
    val requestHeaders = entity.requestHeaders
    val requestMethod = entity.requestMethod
    val requestProtocol = entity.requestProtocol
    val requestUrl = entity.requestUrl
    val logType = entity.logType
    val timestamp = entity.timestamp
    return NetworkLog(
        serviceLabel,
        exception,
        rowId,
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
        type,
        requestUrl,
        logType,
        timestamp
    )
}
