/*
 * Field-less block node for a code block, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstCodeBlock extends AstBlock {
    public static final AstCodeBlock INSTANCE = new AstCodeBlock();
}
