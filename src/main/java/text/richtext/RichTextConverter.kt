package text.richtext

import android.content.Context
import android.util.Log
import common.RichElement
import elements.BulletListElement
import elements.CellAlignment
import elements.CodeElement
import elements.DocumentElement
import elements.EmphasisElement
import elements.FencedCodeElement
import elements.HardBreakElement
import elements.HeadingElement
import elements.HtmlBlockElement
import elements.HtmlInlineElement
import elements.ImageElement
import elements.IndentedCodeElement
import elements.LinkElement
import elements.LinkReferenceElement
import elements.ListItemElement
import elements.OrderedListElement
import elements.ParagraphElement
import elements.QuoteElement
import elements.RichNode
import elements.RichNodeLinks
import elements.SoftBreakElement
import elements.StrikethroughElement
import elements.StrongEmphasisElement
import elements.TableBlockElement
import elements.TableBodyElement
import elements.TableCellElement
import elements.TableHeadElement
import elements.TableRowElement
import elements.TextElement
import elements.ThematicBreakElement
import markdown.BlockQuote
import markdown.BulletList
import markdown.Code
import markdown.CustomNode
import markdown.Document
import markdown.Emphasis
import markdown.FencedCodeBlock
import markdown.HardLineBreak
import markdown.Heading
import markdown.HtmlBlock
import markdown.HtmlInline
import markdown.Image
import markdown.IndentedCodeBlock
import markdown.Link
import markdown.LinkReferenceDefinition
import markdown.ListItem
import markdown.Node
import markdown.OrderedList
import markdown.Paragraph
import markdown.SoftLineBreak
import markdown.StrongEmphasis
import markdown.Text
import markdown.ThematicBreak
import strikethrough.Strikethrough
import tables.TableAlignment
import tables.TableBlock
import tables.TableBody
import tables.TableCell
import tables.TableHead
import tables.TableRow

object RichTextConverter {

    @JvmStatic
    fun convertNode(node: Node?, parent: RichNode?, previousSibling: RichNode?): RichNode? {
        if (node == null) {
            return null
        }
        val links = RichNodeLinks()
        links.parent = parent
        links.firstChild = null
        links.lastChild = null
        links.previous = previousSibling
        links.next = null
        // Node types with no mapping, custom nodes and images without a destination give no
        // element, so that node and everything after it in the sibling chain is dropped.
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
                val destination = node.destination
                if (destination != null) {
                    ImageElement(node.title ?: "", destination)
                } else {
                    null
                }
            }
            is IndentedCodeBlock -> IndentedCodeElement(node.literal)
            is Link -> {
                val title = node.title ?: ""
                LinkElement(node.destination!!, title)
            }
            is ListItem -> ListItemElement
            is OrderedList -> OrderedListElement(node.delimiter, node.startNumber)
            is Paragraph -> ParagraphElement
            is SoftLineBreak -> SoftBreakElement
            is StrongEmphasis -> StrongEmphasisElement(node.openingDelimiter)
            is Text -> TextElement(node.literal)
            is LinkReferenceDefinition -> {
                val title = node.title ?: ""
                LinkReferenceElement(node.label!!, node.destination!!, title)
            }
            is TableBlock -> TableBlockElement
            is TableHead -> TableHeadElement
            is TableBody -> TableBodyElement
            is TableRow -> TableRowElement
            is TableCell -> {
                val isHeader = node.isHeader
                // Any alignment other than left, center or right, including none, becomes left.
                val alignment = when (node.alignment) {
                    TableAlignment.LEFT -> CellAlignment.LEFT
                    TableAlignment.CENTER -> CellAlignment.CENTER
                    TableAlignment.RIGHT -> CellAlignment.RIGHT
                    else -> CellAlignment.LEFT
                }
                TableCellElement(isHeader, alignment)
            }
            is Strikethrough -> StrikethroughElement()
            is CustomNode -> null
            else -> null
        }
        val convertedNode = if (element != null) RichNode(element, links) else null
        if (convertedNode != null) {
            // Children are converted before the next sibling, so a subtree is finished before its
            // sibling is linked. Each sibling receives the same parent, and the previous sibling
            // is this node.
            val firstChild = convertNode(node.firstChild, convertedNode, null)
            val convertedLinks = convertedNode.links
            convertedLinks.firstChild = firstChild
            convertedLinks.next = convertNode(node.next, parent, convertedNode)
        }
        // The last sibling becomes the parent's last child.
        if (node.next == null) {
            parent?.links?.lastChild = convertedNode
        }
        return convertedNode
    }

    @JvmStatic
    fun getBiometricErrorString(context: Context?, errorCode: Int): String {
        // With no context there is nothing to resolve strings from, so an empty string is
        // returned.
        if (context == null) {
            return ""
        }
        return when (errorCode) {
            1 -> context.getString(2131886721)
            // Codes 7 and 9 share one message. Any code not listed is logged and gets a generic
            // message.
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
        // NaN has no integer value, so it is rejected rather than mapped to zero.
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Values outside the Int range are clamped to its bounds. For example, 3e10 gives
        // Int.MAX_VALUE.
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
        // Math.round on a Float already returns an Int and saturates at the Int bounds, so no
        // clamping is needed here.
        return Math.round(value)
    }

    @JvmStatic
    fun roundToLong(value: Double): Long {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round on a Double saturates at the Long bounds.
        return Math.round(value)
    }

    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> {
        return Pair(first, second)
    }
}
