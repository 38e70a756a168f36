package markdown.ast;

import app.ui9.StateUpdater;

/**
 * Base class for the block nodes.
 */
public abstract class AstBlock extends AstNodeType {
}
