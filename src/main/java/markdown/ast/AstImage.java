/*
 * Field-less inline node for an image, reusable through INSTANCE.
 */
package markdown.ast;

public final class AstImage extends AstInline {
    public static final AstImage INSTANCE = new AstImage();
}
