/*
 * Field-less block node for a soft break, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstSoftBreak extends AstBlock {
    public static final AstSoftBreak INSTANCE = new AstSoftBreak();
}
