package app.flow13;

import C0.f_2;

public abstract class ComposableCacheB {

    public static final f_2 buttonLambda;

    public static final f_2 footerLambda;

    public static final f_2 iconLambda;

    static {
        // Holds button, footer and icon items as f_2 wrappers with fixed keys.
        LazyItemFactory lazyItemFactory = LazyItemFactory.ButtonItem;
        buttonLambda = new f_2(lazyItemFactory, false, 679312254);
        LazyItemFactory lazyItemFactory2 = LazyItemFactory.FooterItem;
        footerLambda = new f_2(lazyItemFactory2, false, 912270150);
        PreviewContent previewContent = PreviewContent.ICON_PREVIEW;
        iconLambda = new f_2(previewContent, false, -2025046775);
    }
}
