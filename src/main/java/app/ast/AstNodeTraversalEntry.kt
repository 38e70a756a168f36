package app.ast

import com.halilibo.richtext.markdown.node.AstNode

/**
 * Holds an AST node together with its traversal state.
 *
 * @property astNode The AST node.
 * @property isVisited Whether the node has already been visited.
 * @property formatIndex Format index of the node, or null.
 */
data class AstNodeTraversalEntry(
    val astNode: AstNode,
    val isVisited: Boolean,
    val formatIndex: Int?
)
