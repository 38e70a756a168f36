/*
 * Holds small mapping helpers. One derives a bottom inset from Compose PaddingValues, and one
 * rebuilds PaddingValues keeping or replacing the top and bottom edges. A third copies a stored
 * NetworkLogEntity row into a NetworkLog.
 */
@file:JvmName("ChargingSessionMappers")

package app.ui9

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.network2.LogType
import app.network2.NetworkLog
import app.network2.NetworkLogState
import app.networklog.NetworkLogEntity

fun PaddingValues.insetWithoutBar(hasBar: Boolean): Dp {
    val bottomPadding = this.calculateBottomPadding()
    val barInset: Dp? = if (hasBar) Dp(24f) else null
    // With a bar, 24 dp is subtracted and the result is clamped at zero. For example, 16 dp of
    // bottom padding gives 0 dp, while 40 dp gives 16 dp.
    return (bottomPadding - (barInset ?: 0.dp)).coerceAtLeast(0.dp)
}

/** Bit 4 of [mask] keeps the current top padding, bit 0x10 the current bottom padding. */
fun copy(
    padding: PaddingValues,
    layoutDirection: LayoutDirection,
    top: Dp,
    bottom: Dp,
    mask: Int
): PaddingValues {
    val start = padding.calculateStartPadding(layoutDirection)
    // Start and end edges always come from the resolved padding. A mask of 0x14 keeps both the top
    // and the bottom, and 0 uses the given top and bottom.
    val newTop = if (mask and 4 != 0) padding.calculateTopPadding() else top
    val end = padding.calculateEndPadding(layoutDirection)
    val newBottom = if (mask and 0x10 != 0) padding.calculateBottomPadding() else bottom
    return PaddingValues(start, newTop, end, newBottom)
}

internal fun toChargingSession(entity: NetworkLogEntity): NetworkLog {
    // Enum valueOf needs the stored text to match a constant name exactly, and throws
    // IllegalArgumentException otherwise.
    val type = NetworkLogState.valueOf(entity.requestState)
    val serviceLabel = entity.serviceLabel
    val exception = entity.exception
    val rowId = entity.id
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
    // The arguments are positional, with the parsed state placed between requestProtocol and
    // requestUrl, so this order must follow the NetworkLog constructor.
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
