/*
 * Turns a commonmark node tree into the richtext AstNode tree, and also holds static helpers,
 * callable from Java, for biometric error strings, NaN-checked rounding and pairs. convertNode
 * walks the source through first-child and next-sibling links. The caller supplies each node's
 * parent and previous sibling. The node's firstChild and next, plus the parent's lastChild, are
 * filled in as the recursion returns. A node with no mapping yields null, which also leaves out
 * its children and every later sibling, because only converted nodes recurse into node.next.
 */
package text.richtext

import android.content.Context
import android.util.Log
import com.halilibo.richtext.markdown.node.AstNodeType as RichElement
import com.halilibo.richtext.markdown.node.AstUnorderedList as BulletListElement
import com.halilibo.richtext.markdown.node.AstTableCellAlignment as CellAlignment
import com.halilibo.richtext.markdown.node.AstCode as CodeElement
import com.halilibo.richtext.markdown.node.AstDocument as DocumentElement
import com.halilibo.richtext.markdown.node.AstEmphasis as EmphasisElement
import com.halilibo.richtext.markdown.node.AstFencedCodeBlock as FencedCodeElement
import com.halilibo.richtext.markdown.node.AstHardLineBreak as HardBreakElement
import com.halilibo.richtext.markdown.node.AstHeading as HeadingElement
import com.halilibo.richtext.markdown.node.AstHtmlBlock as HtmlBlockElement
import com.halilibo.richtext.markdown.node.AstHtmlInline as HtmlInlineElement
import com.halilibo.richtext.markdown.node.AstImage as ImageElement
import com.halilibo.richtext.markdown.node.AstIndentedCodeBlock as IndentedCodeElement
import com.halilibo.richtext.markdown.node.AstLink as LinkElement
import com.halilibo.richtext.markdown.node.AstLinkReferenceDefinition as LinkReferenceElement
import com.halilibo.richtext.markdown.node.AstListItem as ListItemElement
import com.halilibo.richtext.markdown.node.AstOrderedList as OrderedListElement
import com.halilibo.richtext.markdown.node.AstParagraph as ParagraphElement
import com.halilibo.richtext.markdown.node.AstBlockQuote as QuoteElement
import com.halilibo.richtext.markdown.node.AstNode as RichNode
import com.halilibo.richtext.markdown.node.AstNodeLinks as RichNodeLinks
import com.halilibo.richtext.markdown.node.AstSoftLineBreak as SoftBreakElement
import com.halilibo.richtext.markdown.node.AstStrikethrough as StrikethroughElement
import com.halilibo.richtext.markdown.node.AstStrongEmphasis as StrongEmphasisElement
import com.halilibo.richtext.markdown.node.AstTableRoot as TableBlockElement
import com.halilibo.richtext.markdown.node.AstTableBody as TableBodyElement
import com.halilibo.richtext.markdown.node.AstTableCell as TableCellElement
import com.halilibo.richtext.markdown.node.AstTableHeader as TableHeadElement
import com.halilibo.richtext.markdown.node.AstTableRow as TableRowElement
import com.halilibo.richtext.markdown.node.AstText as TextElement
import com.halilibo.richtext.markdown.node.AstThematicBreak as ThematicBreakElement
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.CustomNode
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.LinkReferenceDefinition
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.tables.TableCell.Alignment as TableAlignment
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow

object RichTextConverter {

    @JvmStatic
    fun convertNode(node: Node?, parent: RichNode?, previousSibling: RichNode?): RichNode? {
        if (node == null) {
            return null
        }
        // Only parent and previous are known at this point; firstChild, next and lastChild start
        // empty and are set once children and siblings have been converted.
        val links = RichNodeLinks()
        links.parent = parent
        links.firstChild = null
        links.lastChild = null
        links.previous = previousSibling
        links.next = null
        // Nodes that carry data copy it across (literals, delimiters, levels, list markers);
        // purely structural nodes map to the library's singleton objects.
        val element: RichElement? = when (node) {
            is BlockQuote -> QuoteElement
            is BulletList -> BulletListElement(node.bulletMarker)
            is Code -> CodeElement(node.literal)
            is Document -> DocumentElement
            is Emphasis -> EmphasisElement(node.openingDelimiter)
            is FencedCodeBlock -> FencedCodeElement(
                node.fenceChar,
                node.fenceLength,
                node.fenceIndent,
                node.info!!,
                node.literal!!,
            )
            is HardLineBreak -> HardBreakElement
            is Heading -> HeadingElement(node.level)
            is ThematicBreak -> ThematicBreakElement
            is HtmlInline -> HtmlInlineElement(node.literal)
            is HtmlBlock -> HtmlBlockElement(node.literal)
            is Image -> {
                // An image without a destination maps to null, so it is dropped along with every
                // sibling after it.
                val destination = node.destination
                if (destination != null) {
                    ImageElement(node.title ?: "", destination)
                } else {
                    null
                }
            }
            is IndentedCodeBlock -> IndentedCodeElement(node.literal)
            is Link -> {
                // A missing title becomes an empty string, while a null destination makes !! throw
                // a NullPointerException.
                val title = node.title ?: ""
                LinkElement(node.destination!!, title)
            }
            is ListItem -> ListItemElement
            is OrderedList -> OrderedListElement(node.startNumber, node.delimiter)
            is Paragraph -> ParagraphElement
            is SoftLineBreak -> SoftBreakElement
            is StrongEmphasis -> StrongEmphasisElement(node.openingDelimiter)
            is Text -> TextElement(node.literal)
            is LinkReferenceDefinition -> {
                // The same rule as for links applies: the title defaults to empty, but label and
                // destination must be non-null or !! throws.
                val title = node.title ?: ""
                LinkReferenceElement(node.label!!, node.destination!!, title)
            }
            is TableBlock -> TableBlockElement
            is TableHead -> TableHeadElement
            is TableBody -> TableBodyElement
            is TableRow -> TableRowElement
            is TableCell -> {
                val isHeader = node.isHeader
                // Any alignment not matched here, including a cell with no alignment (null), is
                // treated as LEFT.
                val alignment = when (node.alignment) {
                    TableAlignment.LEFT -> CellAlignment.LEFT
                    TableAlignment.CENTER -> CellAlignment.CENTER
                    TableAlignment.RIGHT -> CellAlignment.RIGHT
                    else -> CellAlignment.LEFT
                }
                TableCellElement(isHeader, alignment)
            }
            is Strikethrough -> StrikethroughElement(node.openingDelimiter)
            is CustomNode -> null
            else -> null
        }
        val convertedNode = if (element != null) RichNode(element, links) else null
        if (convertedNode != null) {
            // Children get this node as parent and no previous sibling; the next sibling keeps the
            // caller's parent and gets this node as previous. For a paragraph with texts t1, t2
            // and t3, converting t1 recurses into t2 and then t3, whose null next sets
            // paragraph.links.lastChild to t3. Recursion depth grows with both nesting and the
            // number of siblings.
            val firstChild = convertNode(node.firstChild, convertedNode, null)
            val convertedLinks = convertedNode.links
            convertedLinks.firstChild = firstChild
            convertedLinks.next = convertNode(node.next, parent, convertedNode)
        }
        // The last sibling becomes the parent's last child.
        if (node.next == null) {
            // When the last sibling itself has no mapping, lastChild is set to null; for the root,
            // parent is null and nothing is set.
            parent?.links?.lastChild = convertedNode
        }
        return convertedNode
    }

    @JvmStatic
    fun getBiometricErrorString(context: Context?, errorCode: Int): String {
        if (context == null) {
            return ""
        }
        return when (errorCode) {
            1 -> context.getString(2131886721)
            7, 9 -> context.getString(2131886723)
            10 -> context.getString(2131886725)
            11 -> context.getString(2131886724)
            12 -> context.getString(2131886722)
            else -> {
                Log.e("BiometricUtils", "Unknown error code: $errorCode")
                context.getString(2131886474)
            }
        }
    }

    @JvmStatic
    fun roundToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return if (value > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (value < Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            Math.round(value).toInt()
        }
    }

    @JvmStatic
    fun roundToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    @JvmStatic
    fun roundToLong(value: Double): Long {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> {
        return Pair(first, second)
    }
}
