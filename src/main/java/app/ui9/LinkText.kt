/*
 * Renders text with markdown-style links as clickable annotated text, computes the next run time
 * of scheduled work from its backoff and period settings, and escapes bytes into C-style string
 * notation. LinkText strips each link to its label, records where the label landed, then styles
 * and annotates those ranges so a click offset can be mapped back to its url. nextRunTime checks
 * an override first, then backoff, then periodic, then one-time timing. escapeBytes works on one
 * byte at a time and keeps no shared state.
 */
package app.ui9

import androidx.compose.foundation.text.ClickableText
import app.theme2.body
import app.theme2.link
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.work.BackoffPolicy
import app.battery.LinkItem
import app.theme2.LocalTypography
import com.google.crypto.tink.shaded.protobuf.ByteString

/**
 * Shows [text] in which markdown-style links `[label](url)` are replaced by their label.
 * Labels with a non-empty url get [linkStyle] and a "URL" annotation.
 */
@Composable
fun LinkText(
    text: String,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTypography.current.body,
    linkStyle: TextStyle = LocalTypography.current.link
) {
    var displayText = text
    // The label cannot contain ']' and the url cannot contain ')'. Matches are processed in order,
    // each against the text with earlier links already replaced. For "[a](x) and [b](y)", the
    // first link gets index 0 and the text becomes "a and [b](y)", so the second link gets index
    // 6.
    val links = Regex("\\[([^]]*)]\\(([^)]*)\\)").findAll(text).toList().map { match ->
        // Position of the link in the text with the previous links already replaced
        val index = displayText.indexOf(match.groupValues[0])
        val fullMatch = match.groupValues[0]
        val linkText = match.groupValues[1]
        val linkUrl = match.groupValues[2]
        val item = LinkItem(index, linkUrl, linkText, fullMatch)
        displayText = displayText.replaceFirst(fullMatch, linkText)
        item
    }
    val builder = AnnotatedString.Builder(displayText)
    builder.addStyle(textStyle.toSpanStyle(), 0, displayText.length)
    // A link written with an empty url, as in "[label]()", shows only its label with plain style
    // and no annotation.
    for (link in links.filter { it.linkUrl.length > 0 }) {
        val start = link.index
        val end = link.linkText.length + link.index
        builder.addStyle(linkStyle.toSpanStyle(), start, end)
        builder.addStringAnnotation("URL", link.linkUrl, start, end)
    }
    val annotatedText = builder.toAnnotatedString()
    // Keyed on the text and the callback, so the same click lambda is reused while neither
    // changes.
    val onClick: (Int) -> Unit = remember(annotatedText, onLinkClick) {
        { offset: Int ->
            annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
        }
    }
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = textStyle,
        onClick = onClick
    )
}

fun nextRunTime(
    isBackedOff: Boolean,
    runAttemptCount: Int,
    backoffPolicy: BackoffPolicy,
    backoffDelay: Long,
    lastEnqueueTime: Long,
    periodCount: Int,
    isPeriodic: Boolean,
    initialDelay: Long,
    flexDuration: Long,
    intervalDuration: Long,
    nextScheduleTimeOverride: Long
): Long {
    var nextRunTime = Long.MAX_VALUE
    // An override applies only to periodic work. The first period returns it unchanged.
    if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
        // Not earlier than 15 minutes after the last enqueue
        return if (periodCount == 0) nextScheduleTimeOverride
        else nextScheduleTimeOverride.coerceAtLeast(900000L + lastEnqueueTime)
    }
    if (isBackedOff) {
        // For a 30000 ms delay on attempt 3, LINEAR gives 90000 ms, while the other policy doubles
        // per attempt: 30000 × 2² = 120000 ms.
        val delay = if (backoffPolicy == BackoffPolicy.LINEAR) {
            runAttemptCount * backoffDelay
        } else {
            Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
        }
        // The backoff delay is capped at five hours
        nextRunTime = (if (delay > 18000000L) 18000000L else delay) + lastEnqueueTime
    } else if (isPeriodic) {
        val start = if (periodCount == 0) {
            lastEnqueueTime + initialDelay
        } else {
            lastEnqueueTime + intervalDuration
        }
        // On the first period with a flex window shorter than the interval, the run is pushed to
        // the start of that window. For example, an interval of 3600000 ms and a flex of 900000 ms
        // give start + 2700000 ms.
        nextRunTime = if (flexDuration != intervalDuration && periodCount == 0) intervalDuration - flexDuration + start else start
    } else if (lastEnqueueTime != -1L) {
        nextRunTime = lastEnqueueTime + initialDelay
    }
    return nextRunTime
}

/** Escapes the bytes like a C string literal; other non-printable bytes become octal escapes. */
fun escapeBytes(bytes: ByteString): String {
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        // toInt sign-extends, so bytes from 0x80 upward arrive as negative values and take the
        // octal branch.
        val b = bytes.byteAt(i).toInt()

        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Printable ASCII, from space through '~', is copied as is.
                if (b >= 32 && b <= 126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // The masks keep only the low eight bits, written as three octal digits. For
                    // example, byte 0xFF arrives as -1 and becomes "\377", and byte 0 becomes
                    // "\000".
                    builder.append((((b ushr 6) and 3) + 48).toChar())
                    builder.append((((b ushr 3) and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}
