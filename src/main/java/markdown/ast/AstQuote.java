/*
 * Field-less block node for a quote, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstQuote extends AstBlock {
    public static final AstQuote INSTANCE = new AstQuote();
}
