/*
 * Field-less block node for a paragraph, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstParagraph extends AstBlock {
    public static final AstParagraph INSTANCE = new AstParagraph();
}
