/*
 * Exposes a field descriptor alongside a schema formatter and a tree root.
 */
package app.filter;

import app.data.list.Formatter;
import app.data.tree.TreeNode;

public interface FieldProvider {
    FieldDescriptor getDescriptor();

    Formatter getSchema();

    TreeNode getRoot();
}
