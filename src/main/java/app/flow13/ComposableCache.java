package app.flow13;

import C0.f_2;

public abstract class ComposableCache {

    public static final f_2 titleLambda;

    public static final f_2 headerLambda;

    public static final f_2 vehicleLambda;

    public static final f_2 dividerLambda;

    static {
        // Each f_2 wraps one content object together with a fixed key; the keys must stay distinct
        // and unchanged.
        PreviewContent previewContent = PreviewContent.TITLE_PREVIEW;
        titleLambda = new f_2(previewContent, false, 1641004300);
        LazyItemFactory lazyItemFactory = LazyItemFactory.HeaderItem;
        headerLambda = new f_2(lazyItemFactory, false, -2093974595);
        LazyItemFactory lazyItemFactory2 = LazyItemFactory.VehicleItem;
        vehicleLambda = new f_2(lazyItemFactory2, false, 981971444);
        LazyItemFactory lazyItemFactory3 = LazyItemFactory.DividerItem;
        dividerLambda = new f_2(lazyItemFactory3, false, 1699055563);
    }
}
