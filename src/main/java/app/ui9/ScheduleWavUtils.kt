/*
 * Gathers three sets of helpers: composables that show a TimeRange as two HoursSlider controls, a
 * mapper from OpeningHours entries to display labels, and readers for a WAV stream's chunk
 * headers. showHoursEditor hands its arguments to showHoursSliders, which turns each slider's
 * change into a copy of the whole range and passes that copy to onValueChange. isWavFile checks
 * the container id and form type. findWavChunk skips whole chunks until it finds a header with the
 * requested id.
 */
package app.ui9

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.media3.common.ParserException
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import app.R
import app.places2.OpeningHours
import app.location3.OpeningTimeFormatter
import app.resources.StringResource
import app.schedule.HourLabels
import app.schedule.TimeRange
import app.ui10.toDisplayName
import app.wav.WavChunkHeader

@Composable
fun showHoursSliders(
    modifier: Modifier,
    value: TimeRange,
    is24Hour: Boolean,
    hoursRange: Iterable<Int>,
    endHoursRange: Iterable<Int>?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    onValueChange: (TimeRange) -> Unit,
    step: Long,
    textStyle: TextStyle,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Label lambdas are remembered per is24Hour, so HoursSlider gets a stable function until
        // the clock format changes.
        val startLabel = remember(is24Hour) { { hour: Int -> HourLabels.start(hour, is24Hour) } }
        // Keyed on value as well as onValueChange because the lambda copies the current range; a
        // stale value would reset the other bound. For example, with value 8..17, dragging the
        // start to 9 calls onValueChange(9..17).
        val onStartChange = remember(onValueChange, value) {
            { s: Int -> onValueChange(value.copy(start = s)) }
        }
        HoursSlider(
            modifier = Modifier.weight(1f),
            label = startLabel,
            value = value.start,
            onValueChange = onStartChange,
            step = step,
            range = hoursRange,
            textStyle = textStyle
        )

        // leading sits between the two sliders and trailing comes after the end slider; either one
        // is skipped when null.
        if (leading != null) leading()

        val endLabel = remember(is24Hour) { { hour: Int -> HourLabels.end(hour, is24Hour) } }
        val onEndChange = remember(onValueChange, value) {
            { e: Int -> onValueChange(value.copy(end = e)) }
        }
        // The end slider may use its own range; a null endHoursRange is passed to HoursSlider
        // unchanged.
        HoursSlider(
            modifier = Modifier.weight(1f),
            label = endLabel,
            value = value.end,
            onValueChange = onEndChange,
            step = step,
            range = endHoursRange,
            textStyle = textStyle
        )

        if (trailing != null) trailing()
    }
}

fun isWavFile(input: ExtractorInput): Boolean {
    // Eight bytes hold one chunk header: a four-byte id and a four-byte size.
    val scratch = ParsableByteArray(8)
    val id = WavChunkHeader.peek(input, scratch).id
    // "RIFF" and "RF64" container ids
    if (id != 1380533830 && id != 1380333108) {
        return false
    }
    // With allowEndOfInput false, peekFully throws at end of input instead of returning false; the
    // form type comes from the four bytes peeked here.
    input.peekFully(scratch.data, 0, 4, false)
    // Reset to position 0 so that readInt reads the bytes just peeked, in big-endian order.
    scratch.setPosition(0)
    val formType = scratch.readInt()
    // "WAVE" form type
    if (formType != 1463899717) {
        Log.e("WavHeaderReader", "Unsupported form type: $formType")
        return false
    }
    return true
}

fun List<OpeningHours>.buildDayRangeMap(
    stringResource: StringResource
): Map<String, String> = associate { hours ->
    val availableDaysRestricted = buildString {
        val isRestricted = hours.isRestricted
        if (hours.isEndingDayBeforeStart() && isRestricted) {
            append(stringResource.getString(R.string.restricted_all_week))
        } else {
            if (isRestricted) {
                append(stringResource.getString(R.string.restricted, ""))
            }
            val first = hours.start
            append(first.toDisplayName())
            val last = hours.endDayOfWeek
            if (first != last) {
                append(" - ${last.toDisplayName()}")
            }
        }
    }

    // Each opening time becomes one line; an empty list gives the closed label rather than an
    // empty string.
    val rangeLabels = hours.openingTimes.takeIf { it.isNotEmpty() }
        ?.joinToString(
            separator = "\n",
            transform = OpeningTimeFormatter::getDisplayString
        ) ?: stringResource.getString(R.string.closed)

    // associate keeps the last pair for a repeated key, so two entries with the same day text
    // collapse into one.
    availableDaysRestricted to rangeLabels
}

@Throws(ParserException::class)
fun findWavChunk(chunkId: Int, input: ExtractorInput, scratch: ParsableByteArray): WavChunkHeader {
    var header = WavChunkHeader.peek(input, scratch)
    // Each chunk whose id doesn't match is logged and skipped as a whole.
    while (header.id != chunkId) {
        Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: " + header.id)
        // Chunk header plus payload, padded to an even length
        var bytesToSkip = 8L + header.size
        // An odd size adds one padding byte; for example, size 5 skips 8 + 5 + 1 = 14 bytes.
        if (header.size % 2L != 0L) {
            bytesToSkip = 9L + header.size
        }
        // skipFully takes an Int, so a skip above Int.MAX_VALUE is rejected with a ParserException
        // rather than being truncated by toInt.
        if (bytesToSkip > 2147483647L) {
            throw ParserException.createForUnsupportedContainerFeature(
                "Chunk is too large (~2GB+) to skip; id: " + header.id
            )
        }
        input.skipFully(bytesToSkip.toInt())
        // Reads the header at the position just past the skipped chunk.
        header = WavChunkHeader.peek(input, scratch)
    }
    return header
}

/**
 * Hands every argument on to showHoursSliders unchanged; trailing defaults to null here, while
 * showHoursSliders requires it to be passed.
 */
@Composable
fun showHoursEditor(
    modifier: Modifier,
    value: TimeRange,
    is24Hour: Boolean,
    hoursRange: Iterable<Int>,
    endHoursRange: Iterable<Int>?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)? = null,
    onValueChange: (TimeRange) -> Unit,
    step: Long,
    textStyle: TextStyle,
) {
    if (value !is TimeRange) return
    showHoursSliders(modifier, value, is24Hour, hoursRange, endHoursRange, leading, trailing, onValueChange, step, textStyle)
}
