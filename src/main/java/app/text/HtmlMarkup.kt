package app.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml

// Texts with HTML markup drawn by Compose: the links keep their address as a "URL" string annotation that
// urlClickHandler reports when tapped.

/** The annotation tag under which [rememberHtmlAnnotatedString] keeps a link's address. */
const val URL_ANNOTATION_TAG: String = "URL"

/** How an HTML text is drawn: the style of its links. */
data class MarkupRenderOptions(val linkStyle: SpanStyle)

/** The markup tags that a text without formatting keeps: links and line and paragraph breaks. */
private val keptTags = Regex("^</?(a|br|p)\\b", RegexOption.IGNORE_CASE)

/**
 * A literal HTML text. With [removeFormatting] its styling markup (bold, italics, fonts, colours) is dropped,
 * its links and line breaks are kept, so it takes the style of the text that shows it. (The text is a
 * CharSequence so that this differs from the constructor, whose second parameter is isHtml.)
 */
fun SimpleText(text: CharSequence, removeFormatting: Boolean): SimpleText =
    SimpleText(
        if (removeFormatting) Regex("<[^>]*>").replace(text) { tag -> if (keptTags.containsMatchIn(tag.value)) tag.value else "" } else text.toString(),
        isHtml = true,
    )

/**
 * [value] drawn as styled text: its markup parsed when it is HTML, each link styled with the options' link
 * style and its address kept under [URL_ANNOTATION_TAG]. Parsed again only when [value] changes.
 */
@Composable
fun rememberHtmlAnnotatedString(value: SimpleText, markupRenderOptions: MarkupRenderOptions): AnnotatedString =
    remember(value, markupRenderOptions) {
        if (!value.isHtml) {
            AnnotatedString(value.text)
        } else {
            val parsed = AnnotatedString.fromHtml(value.text)
            buildAnnotatedString {
                append(AnnotatedString(parsed.text, parsed.spanStyles, parsed.paragraphStyles))
                parsed.getLinkAnnotations(0, parsed.length).forEach { range ->
                    val link = range.item
                    if (link is LinkAnnotation.Url) {
                        addStringAnnotation(URL_ANNOTATION_TAG, link.url, range.start, range.end)
                        addStyle(markupRenderOptions.linkStyle, range.start, range.end)
                    }
                }
            }
        }
    }

/**
 * Reports the address of a link tapped in a text drawn from [rememberHtmlAnnotatedString]; [layout] holds the
 * text's last layout (set from its onTextLayout). A tap before the first layout, or beside the links, is ignored.
 */
fun Modifier.urlClickHandler(layout: MutableState<TextLayoutResult?>, onClick: (String) -> Unit): Modifier =
    pointerInput(onClick) {
        detectTapGestures { offset ->
            val result = layout.value ?: return@detectTapGestures
            val index = result.getOffsetForPosition(offset)
            result.layoutInput.text.getStringAnnotations(URL_ANNOTATION_TAG, index, index).firstOrNull()?.let { onClick(it.item) }
        }
    }
