/*
 * Field-less block node for a blank line, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstBlankLine extends AstBlock {
    public static final AstBlankLine INSTANCE = new AstBlankLine();
}
