/*
 * Field-less inline node for a link, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstLink extends AstInline {
    public static final AstLink INSTANCE = new AstLink();
}
