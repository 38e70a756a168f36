/*
 * Converts an HTML string into a Compose AnnotatedString and appends it to a caller's builder, or,
 * depending on an integer variant, writes the string into Compose semantics properties or compares
 * and joins strings with it. In the HTML path, HtmlCompat parses the markup into a Spanned, and
 * leading-margin spans are sorted and rewritten so each kept one covers whole lines without
 * overlapping the previous one. Every span is then grouped by its character range, and the groups
 * are visited in RangeComparator order. For each group, a fresh StyleState is filled by per-class
 * handlers from a lookup table, and one SpanStyle is added over that range. Image and margin spans
 * are also handed to collectors that share the same output builder.
 */
package app.ast

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.DrawableMarginSpan
import android.text.style.ForegroundColorSpan
import android.text.style.IconMarginSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.LocaleSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.HtmlCompat
import compat.SpanApi28
import handlers.UrlSpanHandler
import kotlin.jvm.internal.A_2
import kotlin.jvm.internal.Lambda
import kotlin.math.absoluteValue
import kotlin.reflect.KClass
import ordering.RangeComparator
import spans.AnnotationCollector
import spans.ColoredBulletSpan
import spans.ColoredQuoteSpan
import spans.ExtendedStyleSpan
import spans.ImageSpanInfo
import spans.MarginSpanInfo
import spans.SpanExtras
import spans.StyleHandler
import spans.StyleState
import spanutils.createMarginSpanInfo
import spanutils.isBlockSpan

/**
 * Function object whose behaviour is chosen by [variant]:
 * variant 0 appends [space] parsed as HTML to an [AnnotatedString.Builder],
 * the other variants set semantics properties from [space] or compare and join strings with it.
 */
class HtmlAnnotatedStringBuilder(
    @JvmField val space: String,
    @JvmField val variant: Int
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * The no-argument form uses two spaces with variant 13, which reaches the else branch of
     * invoke, so the object joins or picks strings rather than parsing HTML.
     */
    constructor() : this("  ", 13)

    /**
     * Casts p1 to whatever type the variant expects, so an argument of the wrong type throws
     * ClassCastException. Variant 2 returns a Boolean, the else branch returns a String, and every
     * other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        // Some variants behave identically: 1, 5 and 11 do the same thing, as do 4, 6, 7 and 9,
        // and also 8 and 12.
        when (variant) {
            0 -> {
                val receiver = p1 as AnnotatedString.Builder
                val defaultLinkColor = Color.h
                // Parses space in legacy mode with no image getter and no tag handler, giving a
                // Spanned whose spans the rest of this branch reads.
                val annotatedString = HtmlCompat.fromHtml(space, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                val leadingMarginSpanArray =
                    annotatedString.getSpans(0, annotatedString.length, LeadingMarginSpan::class.java)
                // The normalisation loop below compares each span only with the end of the
                // previously kept one, so the spans must be ordered by start.
                if (leadingMarginSpanArray.size > 1) {
                    leadingMarginSpanArray.sortBy { annotatedString.getSpanStart(it) }
                }
                // Block margin spans are made to cover whole lines: spans starting inside a previous one
                // are dropped and the line breaks around each span are adjusted.
                val annotatedStringFix: Spanned = if (leadingMarginSpanArray.isNotEmpty()) {
                    // Reuses the parsed text when it is already a SpannableStringBuilder and
                    // copies it otherwise, because the loops below edit both text and spans in
                    // place.
                    val resultAnnotatedString =
                        annotatedString as? SpannableStringBuilder ?: SpannableStringBuilder(
                            annotatedString
                        )
                    // Re-applies each margin span over its current range with EXCLUSIVE_EXCLUSIVE
                    // flags, so text inserted at a span's edge by later replace calls does not
                    // stretch the span.
                    leadingMarginSpanArray.forEach { span ->
                        resultAnnotatedString.setSpan(
                            span,
                            resultAnnotatedString.getSpanStart(span),
                            resultAnnotatedString.getSpanEnd(span),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Holds the end of the last kept margin span. The value -1 means none yet, so
                    // the first span can never be dropped as overlapping.
                    var previousEnd = -1
                    leadingMarginSpanArray.forEach { span ->
                        var start = resultAnnotatedString.getSpanStart(span)
                        // A span that starts before the previous kept span ends would overlap it,
                        // so it is removed and skips all further processing.
                        if (start < previousEnd) {
                            resultAnnotatedString.removeSpan(span)
                            return@forEach
                        }
                        // The value of offset means: 0 when the span already starts on a line
                        // boundary, 1 when one character before the start must be deleted, and -1
                        // when the span starts mid-line or is not a block span.
                        var offset: Int
                        if (span.isBlockSpan()) {
                            if (start == 0 || start == previousEnd) {
                                offset = 0
                            } else if (resultAnnotatedString[start - 1] == '\n' && start == previousEnd + 1) {
                                resultAnnotatedString.replace(start - 1, start, "\r\n")
                                start++
                                offset = 1
                            } else if (resultAnnotatedString[start - 1] != '\n') {
                                offset = -1
                            } else {
                                offset = 1
                            }
                        } else {
                            offset = -1
                        }
                        // Extends a span whose last character is not '\n' to the end of its line.
                        // For example, with end 15 and the next '\n' found 3 characters later, end
                        // becomes 15 + 3 + 1 = 19, taking in the newline. With no newline found,
                        // end becomes the text length.
                        var end = resultAnnotatedString.getSpanEnd(span)
                        val supposedEnd = end - 1
                        val ch =
                            if (supposedEnd in resultAnnotatedString.indices) resultAnnotatedString[supposedEnd] else null
                        if (ch == null || ch != '\n') {
                            var actualEnd = -1
                            val prototype = resultAnnotatedString.subSequence(end, resultAnnotatedString.length)
                            prototype.forEachIndexed { index, c ->
                                if (actualEnd != -1) return@forEachIndexed
                                if (c == '\n') actualEnd = index
                            }
                            end = if (actualEnd == -1) resultAnnotatedString.length else end + actualEnd + 1
                            resultAnnotatedString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // A block span other than a bullet that starts mid-line is moved to begin
                        // after the first newline inside it, and that newline is deleted. For
                        // example, start 5, end 19, with '\n' at 8, gives a span set at 9..19 that
                        // shifts to 8..18. With no inner newline, the span stays removed and
                        // offset remains -1.
                        if (offset == -1) {
                            if (span.isBlockSpan() && span !is BulletSpan) {
                                resultAnnotatedString.removeSpan(span)
                                val prototype = resultAnnotatedString.subSequence(start, end - 1)
                                var actualEnd = -1
                                prototype.forEachIndexed { index, c ->
                                    if (actualEnd != -1) return@forEachIndexed
                                    if (c == '\n') actualEnd = index
                                }
                                if (actualEnd != -1) {
                                    actualEnd += start
                                    resultAnnotatedString.setSpan(
                                        span,
                                        actualEnd + 1,
                                        end,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    resultAnnotatedString.replace(actualEnd, actualEnd + 1, "")
                                    offset = 0
                                }
                            } else {
                                // Non-block spans, and bullet spans not starting on a line
                                // boundary, are dropped rather than moved.
                                resultAnnotatedString.removeSpan(span)
                            }
                        } else if (offset > 0) {
                            // Deletes the offset characters just before the span, leaving it
                            // aligned at 0 so that it is recorded as kept below.
                            resultAnnotatedString.replace(start - offset, start, "")
                            offset = 0
                        }
                        // Only kept spans update previousEnd. Spans still at -1 do not, so the
                        // next span is measured against the last span that was actually kept.
                        if (offset == 0) {
                            previousEnd = resultAnnotatedString.getSpanEnd(span)
                            val lastIndex = previousEnd - 1
                            val lastChar =
                                if (lastIndex in resultAnnotatedString.indices) resultAnnotatedString[lastIndex] else null
                            // Deletes a trailing newline inside the span unless it is the text's
                            // last character. For example, with span end 18 and length 30, the
                            // '\n' at 17 is removed and previousEnd becomes 17, so a following
                            // span starting there gets offset 0.
                            if (lastChar != null && lastChar == '\n' && resultAnnotatedString.length != previousEnd) {
                                resultAnnotatedString.replace(lastIndex, previousEnd, "")
                                previousEnd -= 1
                            }
                        }
                    }
                    resultAnnotatedString
                } else {
                    annotatedString
                }

                val spanReplacements = linkedMapOf<KClass<*>, Any?>(
                    AbsoluteSizeSpan::class to StyleHandler.absoluteSize,
                    RelativeSizeSpan::class to StyleHandler.relativeSize,
                    BackgroundColorSpan::class to StyleHandler.backgroundColor,
                    ForegroundColorSpan::class to StyleHandler.foregroundColor,
                    StrikethroughSpan::class to StyleHandler.strikethrough,
                    UnderlineSpan::class to StyleHandler.underline,
                    StyleSpan::class to StyleHandler.style,
                    SubscriptSpan::class to StyleHandler.subscript,
                    SuperscriptSpan::class to StyleHandler.superscript,
                    ScaleXSpan::class to StyleHandler.scaleX,
                    ExtendedStyleSpan::class to StyleHandler.extendedStyle,
                    LocaleSpan::class to StyleHandler.locale,
                    TextAppearanceSpan::class to StyleHandler.textAppearance,
                    TypefaceSpan::class to StyleHandler.typeface,
                    URLSpan::class to StyleHandler.url
                )

                val urlRef = A_2()
                // These two lists collect results across all range groups, not per group.
                val imageSpans = ArrayList<ImageSpanInfo>()
                val marginSpans = ArrayList<MarginSpanInfo>()
                val builder = AnnotatedString.Builder()
                // The builder holds exactly the normalised plain text, so span offsets taken from
                // annotatedStringFix apply to it without shifting.
                builder.append(annotatedStringFix.toString())
                annotatedStringFix.getSpans(0, annotatedStringFix.length, Any::class.java)
                    .groupBy { IntRange(annotatedStringFix.getSpanStart(it), annotatedStringFix.getSpanEnd(it)) }
                    .toSortedMap(RangeComparator(11))
                    .forEach { (span, spans) ->
                        val urlHandler = UrlSpanHandler(urlRef, builder, span, 14)
                        val imageCollector = AnnotationCollector(imageSpans, builder, 0)
                        val marginCollector = AnnotationCollector(marginSpans, builder, 1)
                        val unspecifiedColor = Color.Unspecified
                        val unspecifiedSize = TextUnit.Unspecified
                        // Each group starts from an unset style, so only properties set by
                        // handlers reach the SpanStyle. The link color starts at defaultLinkColor.
                        val state = StyleState()
                        state.linkColor = defaultLinkColor
                        state.color = unspecifiedColor
                        state.fontSize = unspecifiedSize
                        state.fontWeight = null
                        state.fontStyle = null
                        state.fontSynthesis = null
                        state.fontFamily = null
                        state.fontFeatureSettings = null
                        state.letterSpacing = unspecifiedSize
                        state.baselineShift = null
                        state.background = unspecifiedColor
                        state.textDecoration = null
                        state.textGeometricTransform = null
                        state.localeList = null
                        state.shadow = null
                        state.extraStyle = null
                        state.linkColorProvider = null
                        spans.forEach { currentSpan ->
                            when {
                                // This when has no else, and the handler lookup follows it, so
                                // image and URL spans are also styled by their table entries after
                                // being recorded here.
                                currentSpan is ImageSpan -> {
                                    // The id is the current time in milliseconds followed by the
                                    // span's hash code, written as decimal text.
                                    val spanId = "${System.currentTimeMillis()}${currentSpan.hashCode()}"
                                    imageCollector.invoke(
                                        ImageSpanInfo(currentSpan, spanId, span.first, span.last, SpanExtras())
                                    )
                                }

                                // Recording the span in state lets the color resolution after the
                                // loop know that this range is a link.
                                currentSpan is URLSpan -> {
                                    state.urlSpan = currentSpan
                                    urlHandler.invoke(currentSpan)
                                }

                                /* Calculation of left margin */
                                currentSpan is LeadingMarginSpan && currentSpan.isBlockSpan() -> {
                                    val marginInfo: MarginSpanInfo = when (currentSpan) {
                                        is BulletSpan -> {
                                            if (currentSpan is ColoredBulletSpan) {
                                                val bulletColor = currentSpan.bulletColor
                                                if (bulletColor != 0) Color(bulletColor) else Color.k
                                                createMarginSpanInfo(currentSpan, span, SpanExtras())
                                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                if (currentSpan.color != 0) Color(currentSpan.color) else Color.k
                                                SpanApi28.bulletSpanValue(currentSpan)
                                                createMarginSpanInfo(currentSpan, span, SpanExtras())
                                            } else {
                                                Color.k
                                                createMarginSpanInfo(currentSpan, span, SpanExtras())
                                            }
                                        }

                                        is QuoteSpan -> {
                                            if (currentSpan is ColoredQuoteSpan) {
                                                Color(currentSpan.stripeColor)
                                                createMarginSpanInfo(currentSpan, span, SpanExtras())
                                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                Color(currentSpan.color)
                                                SpanApi28.quoteSpanValue(currentSpan)
                                                createMarginSpanInfo(currentSpan, span, SpanExtras())
                                            } else {
                                                Color(currentSpan.color)
                                                createMarginSpanInfo(currentSpan, span, SpanExtras())
                                            }
                                        }

                                        is IconMarginSpan -> {
                                            try {
                                                val mBitmap = currentSpan.javaClass.getDeclaredField("mBitmap")
                                                mBitmap.isAccessible = true
                                                mBitmap.get(currentSpan) is Bitmap
                                            } catch (e: Exception) {
                                            }
                                            createMarginSpanInfo(currentSpan, span, SpanExtras())
                                        }

                                        is DrawableMarginSpan -> {
                                            try {
                                                val field = currentSpan.javaClass.getDeclaredField("mDrawable")
                                                field.isAccessible = true
                                                val drawable = field.get(currentSpan) as? Drawable
                                                if (drawable != null) {
                                                    // Prefers the drawable's minimum width. When that is
                                                    // zero or negative, it falls back to the absolute
                                                    // bounds width, and the height is taken the same
                                                    // way.
                                                    val dstWidth =
                                                        drawable.minimumWidth.takeIf { it > 0 } ?: drawable.bounds.width()
                                                            .absoluteValue
                                                    val dstHeight =
                                                        drawable.minimumHeight.takeIf { it > 0 } ?: drawable.bounds.height()
                                                            .absoluteValue
                                                    try {
                                                        drawable.toBitmap(dstWidth, dstHeight)
                                                    } catch (e: Exception) {
                                                    }
                                                }
                                            } catch (e: Exception) {
                                            }
                                            createMarginSpanInfo(currentSpan, span, SpanExtras())
                                        }

                                        is LeadingMarginSpan.Standard -> {
                                            // Plain standard margins share SpanExtras.DEFAULT
                                            // instead of a new SpanExtras instance.
                                            createMarginSpanInfo(currentSpan, span, SpanExtras.DEFAULT)
                                        }

                                        else -> {
                                            // Any other block leading-margin class ends the whole
                                            // conversion with this exception, so nothing is
                                            // appended to the receiver.
                                            throw IllegalArgumentException(currentSpan.javaClass.name + " is not supported!")
                                        }
                                    }
                                    marginCollector.invoke(marginInfo)
                                }
                            }
                            // Exact class first, otherwise the first handler whose class accepts the span
                            @Suppress("UNCHECKED_CAST")
                            val handler = if (!spanReplacements.containsKey(currentSpan::class)) {
                                // Fallback for classes not in the table. For example, a subclass
                                // of ForegroundColorSpan uses the ForegroundColorSpan handler. A
                                // span matching no key, such as a BulletSpan, gets no handler.
                                spanReplacements.entries.firstOrNull {
                                    it.value != null && it.key.isInstance(currentSpan)
                                }?.value as? Function2<StyleState, Any, Any?>
                            } else {
                                spanReplacements[currentSpan::class] as? Function2<StyleState, Any, Any?>
                            }
                            // Handlers write into state, so later spans in the same group can
                            // overwrite values set by earlier ones.
                            handler?.invoke(state, currentSpan)
                        }
                        val linkSpan = state.urlSpan
                        // An explicit color always wins. For an uncolored link, the provider's
                        // color is used unless it is null or Unspecified, in which case linkColor
                        // applies. For example, a URLSpan with no color handler and no provider
                        // gets defaultLinkColor.
                        val resolvedColor = if (linkSpan != null) {
                            if (state.color == Color.Unspecified) {
                                val providedColor = state.linkColorProvider?.invoke(linkSpan)
                                if (providedColor == null || providedColor == Color.Unspecified) {
                                    state.linkColor
                                } else {
                                    providedColor
                                }
                            } else {
                                state.color
                            }
                        } else {
                            state.color
                        }
                        // merge lets every property specified in extraStyle override the value
                        // built from state, while a null extraStyle leaves the style as built.
                        builder.addStyle(
                            SpanStyle(
                                color = resolvedColor,
                                fontSize = state.fontSize,
                                fontWeight = state.fontWeight,
                                fontStyle = state.fontStyle,
                                fontSynthesis = state.fontSynthesis,
                                fontFamily = state.fontFamily,
                                fontFeatureSettings = state.fontFeatureSettings,
                                letterSpacing = state.letterSpacing,
                                baselineShift = state.baselineShift,
                                textGeometricTransform = state.textGeometricTransform,
                                localeList = state.localeList,
                                background = state.background,
                                textDecoration = state.textDecoration,
                                shadow = state.shadow
                            ).merge(state.extraStyle),
                            span.first,
                            span.last
                        )
                    }
                // Built only after every group has added its style, so the result holds all ranges
                // at once.
                val result = builder.toAnnotatedString()
                if (imageSpans.size <= 1) {
                    imageSpans.toList()
                }
                if (marginSpans.size <= 1) {
                    marginSpans.toList()
                }
                // Appends the text together with its styles to the caller's builder.
                receiver.append(result)
                return Unit
            }

            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Gives the node the string as its accessibility description and marks the node as
                // an image.
                receiver.contentDescription = space
                receiver.role = Role.Image
                return Unit
            }

            // The only branch returning a Boolean: it is true when p1 equals space exactly, by
            // content and case.
            2 -> return (p1 as String) == space

            3 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.u.a(receiver, space)
                return Unit
            }

            4 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = space
                return Unit
            }

            5 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = space
                receiver.role = Role.Image
                return Unit
            }

            6 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = space
                return Unit
            }

            7 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = space
                return Unit
            }

            8 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.E, space)
                return Unit
            }

            9 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = space
                return Unit
            }

            10 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val text = AnnotatedString(space)
                // Exposes the string as the node's text semantics, as a single-element list, and
                // marks the node as a button.
                receiver.set(SemanticsProperties.Text, listOf(text))
                receiver.role = Role.Button
                return Unit
            }

            11 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = space
                receiver.role = Role.Image
                return Unit
            }

            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.E, space)
                return Unit
            }

            else -> {
                // A non-blank value is appended after space. For example, space "  " with "ab"
                // gives "  ab". A blank value replaces space only when it is at least as long:
                // three spaces against "  " returns the three spaces, while "" returns "  ".
                val value = p1 as String
                var text = space
                if (value.isBlank()) {
                    // Keep the longer of the two blank strings
                    if (value.length >= text.length) {
                        text = value
                    }
                } else {
                    text = text + value
                }
                return text
            }
        }
    }
}
