/*
 * Groups small helpers: a snackbar host whose messages are drawn by AppSnackbar, packing and
 * validity checks for float coordinates and Offset values, and two mappers that turn travel DTOs
 * from two API packages into one TravelData type. The two mappers share the same logic, so callers
 * get identical distance and time handling whichever API version supplied the data.
 */
@file:JvmName("TravelDataMapper")

package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import theme.LocalColors
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import cz.prinenix.api.bff.v1.MapPlaceTravelDataDto
import cz.prinenix.api.bff_maps.v3.MapPlaceTravelDataDto as MapPlaceTravelDataDtoV3
import app.measure.Distance
import travel.TravelData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Suppress("UNUSED_PARAMETER")
@Composable
fun AppSnackbarHost(hostState: SnackbarHostState, modifier: Modifier, isCompact: Boolean) {
    // Every snackbar message the host state shows is drawn with AppSnackbar, so all snackbars get
    // its shape, color and elevation.
    SnackbarHost(hostState, modifier) { data -> AppSnackbar(data) }
}

// Packs both coordinates into one value: x in the high 32 bits, y in the low 32 bits
fun packOffset(x: Float, y: Float): Long {
    val xBits = x.toRawBits().toLong()
    // A negative y has its sign bit set, and toLong sign-extends it, filling the high 32 bits with
    // ones that would overwrite x. The mask keeps only y's own 32 bits. x needs no mask because
    // shifting left by 32 pushes its extended bits out.
    return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

@Composable
fun AppSnackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.padding(8.dp).fillMaxWidth(),
        shape = RoundedCornerShape(4),
        color = LocalColors.current.onSurface,
        elevation = 8.dp,
    ) {
        Text(text = snackbarData.message)
    }
}

/**
 * Returns true only when neither component is infinite or NaN. If either check fails, it falls
 * through to false.
 */
fun isFiniteOffset(offset: Offset): Boolean {
    val x = offset.x
    if (!x.isInfinite() && !x.isNaN()) {
        val y = offset.y
        if (!y.isInfinite() && !y.isNaN()) {
            return true
        }
    }
    return false
}

/**
 * Only detects the Unspecified sentinel. A specified offset can still hold non-finite values,
 * which isFiniteOffset catches.
 */
fun isSpecifiedOffset(offset: Offset): Boolean = offset != Offset.Unspecified

fun MapPlaceTravelDataDto.toTravelData(): TravelData {
    // Null fields stay null in TravelData. The toInt call drops any fraction before the value
    // reaches Distance, so 1234.7 becomes 1234.0.
    val distance = distanceInMeters?.let { Distance(it.toInt().toDouble()) }
    val time = durationInSeconds?.toDuration(DurationUnit.SECONDS)
    return TravelData(distance = distance, time = time)
}

/**
 * Applies the same conversion as toTravelData, so both DTO versions yield equal TravelData for
 * equal values.
 */
fun MapPlaceTravelDataDtoV3.toMapsTravelData(): TravelData {
    val distance = distanceInMeters?.let { Distance(it.toInt().toDouble()) }
    val time = durationInSeconds?.toDuration(DurationUnit.SECONDS)
    return TravelData(distance = distance, time = time)
}
