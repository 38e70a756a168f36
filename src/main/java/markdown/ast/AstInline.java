package markdown.ast;

import app.ui9.StateUpdater;

/**
 * Base class for the inline nodes.
 */
public abstract class AstInline extends AstNodeType {
}
