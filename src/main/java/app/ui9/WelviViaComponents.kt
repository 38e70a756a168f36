/*
 * Holds two screen composables and two stream helpers. renderTitledSection centres a large
 * progress indicator with an optional caption beneath it. renderHistoryDetail builds a detail view
 * model for one charging record, collects its state and passes that state and the model's event
 * handler to the current brand's UI. readAllBytes fills growing byte chunks queued in an
 * ArrayDeque until the stream ends, then combineBuffers joins them into one array of exactly the
 * bytes read. The four-argument renderTitledSection maps a default-bit mask onto the
 * named-argument overload.
 */
@file:JvmName("WelviViaComponents")
package app.ui9

import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.compose3.LocalBrand
import app.compose3.UrlCallbackHandler
import app.chargehistory.detail.PublicWelviViaDetailViewModel
import app.lanvezo.tabs.PublicWelviViaUi
import app.screens2.LargeProgress
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui10.rememberViewModel
import welvivia.models.ChargingRecordItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.io.IOException
import java.util.ArrayDeque

@Composable
fun renderTitledSection(modifier: Modifier = Modifier, title: String? = null) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The inner box wraps its content and is centred, so the progress indicator and caption
        // sit in the middle of the full-width outer box.
        Box(modifier = Modifier.Companion.wrapContentSize().align(Alignment.Companion.Center)) {
            Column(modifier = Modifier.Companion,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.CenterHorizontally) {
                LargeProgress()
                title?.let { title ->
                    Spacer(modifier = Modifier.height(SurfaceStyle.style.current.small))
                    StyledText(
                        text = title,
                        style = TypographyDefaults.current().bodyLarge
                    )
                }
            }
        }
    }
}

@Composable
fun renderHistoryDetail(record : ChargingRecordItem, callbacks: UrlCallbackHandler) {
    // The factory gets a locator from rememberViewModel and builds the model from the record and
    // the URL callbacks.
    val detailViewModel = rememberViewModel<PublicWelviViaDetailViewModel> { locator ->
        PublicWelviViaDetailViewModel(record, callbacks, locator)
    }
    // This cast throws if the current brand is not a PublicWelviViaUi.
    val ui = LocalBrand.current as PublicWelviViaUi
    // Collecting the flow as state recomposes the brand UI on every new state.
    val uiState = detailViewModel.uiState.collectAsState()
    ui.Content(uiState = uiState.value, onEvent = detailViewModel::onUiEvent)
}

/**
 * The buffers must be queued in read order, and totalLength must equal the bytes actually filled
 * in them. The queue is consumed.
 */
fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }
    val first = buffers.remove()
    // When a single buffer is exactly full, it is returned without copying.
    if (first.size == totalLength) {
        return first
    }
    var remaining = totalLength - first.size
    // copyOf places the first buffer's bytes and pads or truncates to totalLength. If the first
    // buffer holds 128 bytes with 50 read, remaining is -78, the loop is skipped and a 50-byte
    // array is returned.
    val result = first.copyOf(totalLength)
    while (remaining > 0) {
        val buffer = buffers.remove()
        val count = Math.min(remaining, buffer.size)
        // The destination offset totalLength - remaining equals the number of bytes already
        // placed.
        System.arraycopy(buffer, 0, result, totalLength - remaining, count)
        remaining -= count
    }
    return result
}

@Throws(IOException::class)
fun readAllBytes(input: java.io.InputStream): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the first chunk is 128 bytes.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalLength = 0
    while (totalLength < 2147483639) {
        // The last chunk is trimmed so the total never passes the cap.
        val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)
        var offset = 0
        // A single read may return fewer bytes than asked, so the loop keeps reading until the
        // chunk is full.
        while (offset < chunkSize) {
            val read = input.read(buffer, offset, chunkSize - offset)
            // At end of stream, the current chunk may be only partly filled. combineBuffers copies
            // only totalLength bytes.
            if (read == -1) {
                return combineBuffers(buffers, totalLength)
            }
            offset += read
            totalLength += read
        }
        // grow the next chunk, clamped to the Int range
        val next = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = if (next > 2147483647L) {
            Int.MAX_VALUE
        } else if (next < -2147483648L) {
            Int.MIN_VALUE
        } else {
            next.toInt()
        }
    }
    // At the cap, reading one probe byte decides whether more input exists. If it does, that byte
    // is consumed before the error is thrown.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(buffers, 2147483639)
}

/**
 * [renderTitledSection] as compiled callers pass it: [defaults] marks the arguments left at their defaults (bit 0: the
 * modifier, bit 1: the title, which then is none); [changed] is the caller's change mask, which only the compiler uses.
 */
@Composable
fun renderTitledSection(changed: Int, defaults: Int, modifier: Modifier, title: String?) {
    // With defaults = 2, for example, the passed modifier is kept but the title is dropped; with
    // 3, both fall back.
    renderTitledSection(
        modifier = if (defaults and 1 != 0) Modifier else modifier,
        title = if (defaults and 2 != 0) null else title,
    )
}
