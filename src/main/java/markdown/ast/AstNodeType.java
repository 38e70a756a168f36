package markdown.ast;

/**
 * Common base of the node kinds (block and inline) that a markdown tree node carries as its type.
 */
public abstract class AstNodeType {
}
