/*
 * A Node that also looks up child nodes by index, through two lookup methods.
 */
package app.tree;

public interface NodeProvider extends Node {
    Node childAt(int index);

    Node childOrEmpty(int index);
}
