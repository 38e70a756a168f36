package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser as MarkdownParser
import com.halilibo.richtext.commonmark.MarkdownParseOptions as MarkdownState
import com.halilibo.richtext.markdown.BasicMarkdown as RenderNode
import com.halilibo.richtext.markdown.node.AstNode as MarkdownNode
import com.halilibo.richtext.ui.RichTextScope

/**
 * The parts of ContentUtils (left out: R8 merged it with an uncalled ZendaVo order screen whose view model factory
 * matches nothing) that callers build: the markdown rendering and the unsigned number helpers, unchanged. The
 * markdown names are compose-richtext's: MarkdownParser = CommonmarkAstNodeParser, MarkdownState =
 * MarkdownParseOptions, MarkdownNode = AstNode, RenderNode = BasicMarkdown.
 */
object ContentUtils {
    @Composable
    fun RichTextScope.RenderContent(
        content: String,
        markdownState: MarkdownState?,
    ) {
        val parser = remember(markdownState) { MarkdownParser(markdownState ?: MarkdownState.Default) }
        // Parsing reruns when the parser or the content changes; node stays null until the first
        // parse finishes, so nothing renders before then.
        val node by produceState<MarkdownNode?>(null, parser, content) {
            value = parser.parse(content)
        }
        node?.let { RenderNode(it) }
    }

    /** RenderContent in its composer form, for the rich text slot that calls it with its composer and change bits. */
    private val renderContent: @Composable (RichTextScope, String, MarkdownState) -> Unit =
        { scope, content, options -> scope.RenderContent(content, options) }

    /**
     * Parses [content] with the commonmark parser ([options]: autolink or not) and shows it with the rich text
     * markdown renderer in [scope]; [changed] holds the caller's change bits for the scope.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(scope: RichTextScope, content: String, options: MarkdownState, composer: Composer, changed: Int) {
        (renderContent as Function5<RichTextScope, String, MarkdownState, Composer, Int, Unit>)
            .invoke(scope, content, options, composer, changed)
    }

    /**
     * The top 53 bits fit a Double exactly, and adding the low 11 bits back keeps the value
     * unsigned, so -1 gives about 1.8e19.
     */
    fun unsignedToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 2047)

    // Formats the bits of [value] as an unsigned number in the given radix.
    fun unsignedToString(radix: Int, value: Long): String {
        if (value >= 0) {
            return value.toString(radix)
        }
        // The unsigned shift halves the bits so the division treats them as positive, and doubling
        // undershoots the true quotient by at most one step.
        var quotient = ((value ushr 1) / radix) shl 1
        var remainder = value - quotient * radix
        // The remainder can exceed radix at most once, so a single correction is enough.
        if (remainder >= radix) {
            remainder -= radix
            quotient += 1
        }
        return quotient.toString(radix) + remainder.toString(radix)
    }
}
