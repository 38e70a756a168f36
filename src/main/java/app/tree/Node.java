package app.tree;

/**
 * A node of the tree: iterating it yields its children.
 */
public interface Node extends Iterable<Object> {
}
