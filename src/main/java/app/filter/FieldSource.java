/*
 * Exposes a tree root and a schema formatter; ExtendedFieldSource builds on it.
 */
package app.filter;

import app.data.list.Formatter;
import app.data.tree.TreeNode;

public interface FieldSource {
    TreeNode getRoot();

    Formatter getSchema();
}
