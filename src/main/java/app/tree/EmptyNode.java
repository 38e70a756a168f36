/*
 * Null-object tree node with no children. Every index, valid or not, returns the same shared EMPTY
 * instance, and iteration yields nothing.
 */
package app.tree;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptyNode implements Node, NodeProvider {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override
    public final Node childAt(final int n) {
        return EMPTY;
    }

    @Override
    public final Node childOrEmpty(final int n) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
