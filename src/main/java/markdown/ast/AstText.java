/*
 * Field-less block node for plain text, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstText extends AstBlock {
    public static final AstText INSTANCE = new AstText();
}
