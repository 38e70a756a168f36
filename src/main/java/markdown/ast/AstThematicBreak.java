/*
 * Field-less block node for a thematic break, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstThematicBreak extends AstBlock {
    public static final AstThematicBreak INSTANCE = new AstThematicBreak();
}
