/*
 * Turns a ResourceText into a Compose AnnotatedString by converting platform text spans into
 * SpanStyles. It also routes taps on the rendered text to the link under the finger. The resolved
 * text is parsed as HTML when the receiver says so. The resulting Spanned is then walked segment
 * by segment between span transitions, and each supported span becomes a style over that segment.
 * Link spans also get a "URL_RESOURCE" string annotation, which is the tag the tap modifier looks
 * up. The tap modifier only works if the caller stores the TextLayoutResult of the same text into
 * the state it passes.
 */
@file:JvmName("HtmlAnnotatedStrings")

package app.richtext

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.core.text.HtmlCompat
import app.screens2.GuestUserScreens
import app.text.ResourceText
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.log

// Optional Resources override; when it yields null the context's resources are used.
public val spanStyleCache: ProvidableCompositionLocal<Resources?> = staticCompositionLocalOf { null }

/**
 * On each tap, it maps the position to a character offset in the latest stored layout and calls
 * onClick with the first "URL_RESOURCE" annotation at that offset. Taps before any layout is
 * stored, or taps off a link, do nothing.
 */
public fun Modifier.withTextLayoutClick(
    layoutResult: MutableState<TextLayoutResult?>,
    onClick: (String) -> Unit,
): Modifier = pointerInput(onClick) {
    // The gesture handler restarts only when onClick changes. layoutResult is read at tap time, so
    // later layouts need no restart.
    detectTapGestures(
        onTap = { offset ->
            val result = layoutResult.value ?: return@detectTapGestures
            val index = result.getOffsetForPosition(offset)
            result.layoutInput.text
                .getStringAnnotations("URL_RESOURCE", index, index)
                .firstOrNull()
                ?.let { onClick(it.item) }
        }
    )
}

@Composable
public fun ResourceText.htmlToAnnotatedString(linkStyle: SpanStyle?): AnnotatedString {
    // A non-null value from the composition local takes precedence over the context's resources.
    var resources = spanStyleCache.current
    if (resources == null) {
        resources = LocalContext.current.resources
    }
    var text: Any? = GuestUserScreens.resolveText(resources, this)
    // For HTML text, the resolved value must be a String, otherwise the cast throws.
    // HtmlCompat.fromHtml with flags 0 uses legacy mode and no image getter or tag handler.
    if (isHtml) {
        text = HtmlCompat.fromHtml(text as String, 0, null, null)
    }
    // Only a Spanned gets styles. Any other value is shown as its toString().
    return when (text) {
        is Spanned -> {
            val spanned = text as Spanned
            // The builder starts from the spanned's plain text, so span offsets can be used
            // unchanged as builder offsets.
            AnnotatedString.Builder(spanned.toString()).apply {
                val textSpan = spanned
                // Links use the given style, or bold when none is given.
                val fallbackLinkStyle = linkStyle ?: SpanStyle(fontWeight = FontWeight.Bold)
                var cursor = 0
                // Each span is re-added for every segment it covers, so one span can produce
                // several adjacent styles. For example, "<b>ab<i>cd</i></b>" has a transition at
                // 2, so [0,2) gets bold and [2,4) gets bold plus italic. The loop always advances
                // because nextSpanTransition returns the limit when no transition remains.
                while (cursor < textSpan.length) {
                    val next = textSpan.nextSpanTransition(cursor, textSpan.length, Any::class.java)
                    val spans = textSpan.getSpans(cursor, next, Any::class.java)
                    for (span in spans) {
                        when (span) {
                            is StyleSpan -> when (span.style) {
                                Typeface.BOLD -> addStyle(
                                    SpanStyle(fontWeight = FontWeight.Bold),
                                    cursor,
                                    next
                                )

                                Typeface.ITALIC -> addStyle(
                                    SpanStyle(fontStyle = FontStyle.Italic),
                                    cursor,
                                    next
                                )

                                // Italic and bold are added as two separate styles over the same
                                // range, and Compose merges them.
                                Typeface.BOLD_ITALIC -> {
                                    addStyle(
                                        SpanStyle(fontStyle = FontStyle.Italic),
                                        cursor,
                                        next
                                    )
                                    addStyle(
                                        SpanStyle(fontWeight = FontWeight.Bold),
                                        cursor,
                                        next
                                    )
                                }

                                else -> span.log(LogLevel.Warn, LogCategory.Kitten) {
                                    "Unsupported style ${span.style}"
                                }
                            }

                            is ForegroundColorSpan -> addStyle(
                                SpanStyle(color = Color(span.foregroundColor)),
                                cursor,
                                next
                            )

                            is BackgroundColorSpan -> addStyle(
                                SpanStyle(background = Color(span.backgroundColor)),
                                cursor,
                                next
                            )

                            is UnderlineSpan -> addStyle(
                                SpanStyle(textDecoration = TextDecoration.Underline),
                                cursor,
                                next
                            )

                            is StrikethroughSpan -> addStyle(
                                SpanStyle(textDecoration = TextDecoration.LineThrough),
                                cursor,
                                next
                            )

                            is SuperscriptSpan -> addStyle(
                                SpanStyle(baselineShift = BaselineShift(0.5f)),
                                cursor,
                                next
                            )

                            is SubscriptSpan -> addStyle(
                                SpanStyle(baselineShift = BaselineShift(-0.5f)),
                                cursor,
                                next
                            )

                            is RelativeSizeSpan -> addStyle(
                                SpanStyle(fontSize = span.sizeChange.em),
                                cursor,
                                next
                            )

                            is TypefaceSpan -> {
                                // Straight and curly double quotes are stripped so that a quoted
                                // family such as "serif" still matches. A null family or any other
                                // family adds no style and logs nothing.
                                val normalized = span.family
                                    ?.replace("\"", "")
                                    ?.replace("\u201c", "")
                                    ?.replace("\u201d", "")
                                when (normalized) {
                                    "sans-serif" -> addStyle(
                                        SpanStyle(fontFamily = FontFamily.SansSerif),
                                        cursor,
                                        next
                                    )

                                    "serif" -> addStyle(
                                        SpanStyle(fontFamily = FontFamily.Serif),
                                        cursor,
                                        next
                                    )

                                    "monospace" -> addStyle(
                                        SpanStyle(fontFamily = FontFamily.Monospace),
                                        cursor,
                                        next
                                    )
                                }
                            }

                            is URLSpan -> {
                                // The style and the annotation cover the same segment, so a tap
                                // anywhere on the styled text finds the URL.
                                addStyle(fallbackLinkStyle, cursor, next)
                                addStringAnnotation("URL_RESOURCE", span.url, cursor, next)
                            }

                            else -> span.log(LogLevel.Warn, LogCategory.Kitten) {
                                "Unsupported span $span"
                            }
                        }
                    }
                    // The next segment starts where this one ends, so segments never overlap.
                    cursor = next
                }
            }.toAnnotatedString()
        }

        else -> AnnotatedString(text.toString())
    }
}
