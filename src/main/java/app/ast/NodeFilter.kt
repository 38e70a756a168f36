/*
 * Bundles eleven single-argument functions into one class. The constructor's kind picks a branch
 * in invoke, and each companion constant is a preallocated instance for one kind. Most branches
 * cast the argument to AstNode and either test its type or return a linked neighbour. The others
 * set a heading semantic or turn a fixed 128 dp into a pixel IntSize.
 */
package app.ast

import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.halilibo.richtext.markdown.node.AstListItem
import com.halilibo.richtext.markdown.node.AstNode
import com.halilibo.richtext.markdown.node.AstTableBody
import com.halilibo.richtext.markdown.node.AstTableCell
import com.halilibo.richtext.markdown.node.AstTableHeader
import com.halilibo.richtext.markdown.node.AstTableRow

/** Shared single-argument functions; [kind] selects which one runs. */
class NodeFilter(val kind: Int) : (Any?) -> Any? {

    /**
     * Callers must pass the type that the chosen branch casts to, or the call fails with
     * ClassCastException. Kinds 0 and 3 to 8 return a Boolean boxed as Any?, so callers must cast
     * the result back.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as AstNode).type is AstListItem
        1 -> {
            // Sets a unit-valued semantics property on the receiver.
            (value as SemanticsPropertyReceiver).heading()
            Unit
        }
        2 -> {
            val density = value as Density
            val size = 128.dp
            // roundToPx scales by the density, so 128 dp at density 2.0 yields IntSize(256, 256).
            with(density) { IntSize(size.roundToPx(), size.roundToPx()) }
        }
        3 -> (value as AstNode).type is AstTableHeader
        4 -> (value as AstNode).type is AstTableRow
        5 -> (value as AstNode).type is AstTableCell
        6 -> (value as AstNode).type is AstTableCell
        7 -> (value as AstNode).type is AstTableBody
        8 -> (value as AstNode).type is AstTableRow
        // Kinds 9 and 10 return the sibling held in the node's links, which may be null at either
        // end of a sibling list. Kind 10 is reached through else, so any unknown kind behaves the
        // same way.
        9 -> (value as AstNode).links.next
        else -> (value as AstNode).links.previous
    }

    companion object {
        @JvmField
        val IS_BLOCK = NodeFilter(0)

        @JvmField
        val MARK_SEMANTICS = NodeFilter(1)

        @JvmField
        val FIXED_SIZE = NodeFilter(2)

        @JvmField
        val IS_CODE_BLOCK = NodeFilter(3)

        @JvmField
        val IS_QUOTE = NodeFilter(4)

        @JvmField
        val IS_TABLE_CELL = NodeFilter(5)

        @JvmField
        val MATCHES_TABLE_CELL = NodeFilter(6)

        @JvmField
        val IS_LINE_BREAK = NodeFilter(7)

        @JvmField
        val MATCHES_QUOTE = NodeFilter(8)

        @JvmField
        val NEXT = NodeFilter(9)

        @JvmField
        val PREVIOUS = NodeFilter(10)
    }
}
