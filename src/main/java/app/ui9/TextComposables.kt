package app.ui9

import androidx.compose.material3.Surface
import app.theme2.LocalSemanticColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import kotlin.coroutines.CoroutineContext
import richstring.Format
import richstring.InlineContent
import richstring.StringStyle
import richstring.StyledString
import richtext.LocalLinkHandler
import richtext.RichTextScope
import richtext.Text
import richtext.currentContentColor
import richtext.currentRichTextStyle

object TextComposables {
    @Composable
    fun ContentSurface(
        visible: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        // The surface is always composed; visible only decides whether the content appears inside
        // it.
        app.ui9.ContentSurface {
            if (visible) {
                content()
            }
        }
    }

    @Composable
    fun RichTextScope.StyledText(
        text: StyledString,
        modifier: Modifier = Modifier,
        onClick: (Any) -> Unit = {},
        enabled: Boolean = true,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        val stringStyle = currentRichTextStyle().stringStyle
        val contentColor = currentContentColor()
        // The styled text is rebuilt only when the text, the inherited string style or the content
        // color changes.
        val styledText = remember(text, stringStyle, contentColor) {
            val resolvedStyle = (stringStyle ?: StringStyle.Default).resolveDefaults()
            buildAnnotatedString {
                val source = text.annotatedString
                append(source)
                // Only annotations tagged Format.TAG get styled; an annotation whose key has no
                // entry in text.formats is skipped rather than failing.
                for (range in source.getStringAnnotations(Format.TAG, 0, source.length)) {
                    val format = findFormat(range.item, text.formats) ?: continue
                    format.toSpanStyle(resolvedStyle)?.let { addStyle(it, range.start, range.end) }
                }
            }
        }
        // Inline content is collected from text.formats alone, so this depends only on text.
        val spans = remember(text) {
            text.formats.entries.asSequence()
                .mapNotNull { (key, value) -> (value as? InlineContent)?.let { key to it } }
                .toMap()
        }
        // Without inline content the plain Text path handles clicks by offset; any inline content
        // goes through SelectableContent instead.
        if (spans.isEmpty()) {
            // A link handler from the composition takes precedence over the platform URI handler.
            val uriHandler = LocalLinkHandler.current ?: LocalUriHandler.current
            Text(
                text = styledText,
                softWrap = enabled,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = onClick,
                isOffsetClickable = { offset -> formatsAt(styledText, text.formats, offset).any() },
                onClick = { offset ->
                    formatsAt(styledText, text.formats, offset).firstOrNull()?.click(uriHandler)
                },
            )
        } else {
            SelectableContent(modifier = modifier) {
                InlineContentText(spans, styledText, enabled, overflow, maxLines, onClick, text)
            }
        }
    }

    /**
     * The annotation query uses the zero-width range offset..offset, giving the formats whose
     * range covers that character; keys absent from formats are dropped.
     */
    fun formatsAt(text: AnnotatedString, formats: Map<String, Format>, offset: Int): Sequence<Format> =
        text.getStringAnnotations(Format.TAG, offset, offset).asSequence().mapNotNull { formats[it.item] }

    @ReadOnlyComposable
    @Composable
    fun isAccessibilityEnabled(): Boolean = LocalInspectionMode.current

    fun plusContext(base: CoroutineContext, context: CoroutineContext): CoroutineContext = base + context
}

/**
 * The app's themed surface: the theme's background behind the content, whose text and icons take
 * the theme's color for content on that background.
 */
@Composable
fun ContentSurface(content: @Composable () -> Unit) {
    Surface(
        color = LocalSemanticColors.current.background,
        contentColor = LocalSemanticColors.current.onBackground,
        content = content,
    )
}
