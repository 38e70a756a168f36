/*
 * Field-less block node for a hard break, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstHardBreak extends AstBlock {
    public static final AstHardBreak INSTANCE = new AstHardBreak();
}
