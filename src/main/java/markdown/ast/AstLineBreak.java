/*
 * Field-less block node for a line break, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstLineBreak extends AstBlock {
    public static final AstLineBreak INSTANCE = new AstLineBreak();
}
