/*
 * Builds, once at class load, static ComposableLambda wrappers for the title preview and for the
 * header, vehicle and divider items taken from LazyItemFactory, so every caller shares single
 * instances.
 */
package app.flow13;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {

    public static final ComposableLambda titleLambda;

    public static final ComposableLambda headerLambda;

    public static final ComposableLambda vehicleLambda;

    public static final ComposableLambda dividerLambda;

    static {
        // Each ComposableLambda wraps one content object together with a fixed key; the keys must stay distinct
        // and unchanged.
        PreviewContent previewContent = PreviewContent.TITLE_PREVIEW;
        // TITLE_PREVIEW is PreviewContent kind 0, which draws the title text unless the composer
        // may skip the group.
        titleLambda = ComposableLambdaKt.composableLambdaInstance(1641004300, false, previewContent);
        Object lazyItemFactory = LazyItemFactory.INSTANCE.getHeaderItem();
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-2093974595, false, lazyItemFactory);
        Object lazyItemFactory2 = LazyItemFactory.INSTANCE.getVehicleItem();
        vehicleLambda = ComposableLambdaKt.composableLambdaInstance(981971444, false, lazyItemFactory2);
        Object lazyItemFactory3 = LazyItemFactory.INSTANCE.getDividerItem();
        dividerLambda = ComposableLambdaKt.composableLambdaInstance(1699055563, false, lazyItemFactory3);
    }
}
