/*
 * Static holder, filled once at class load, of ComposableLambda wrappers: two items from
 * LazyItemFactory and the icon preview from PreviewContent.
 */
package app.flow13;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCacheB {

    public static final ComposableLambda buttonLambda;

    public static final ComposableLambda footerLambda;

    public static final ComposableLambda iconLambda;

    static {
        // Holds button, footer and icon items as ComposableLambda wrappers with fixed keys.
        Object lazyItemFactory = LazyItemFactory.INSTANCE.getButtonItem();
        buttonLambda = ComposableLambdaKt.composableLambdaInstance(679312254, false, lazyItemFactory);
        Object lazyItemFactory2 = LazyItemFactory.INSTANCE.getFooterItem();
        footerLambda = ComposableLambdaKt.composableLambdaInstance(912270150, false, lazyItemFactory2);
        // ICON_PREVIEW is PreviewContent kind 1, which loads a drawable painter and tints it with
        // the theme's tertiary color.
        PreviewContent previewContent = PreviewContent.ICON_PREVIEW;
        iconLambda = ComposableLambdaKt.composableLambdaInstance(-2025046775, false, previewContent);
    }
}
