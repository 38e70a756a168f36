package app.ui4;

public abstract class RowLambdas {

    public static final C0.f_2 RowStartLambda = new C0.f_2(ListItemContent.FooterItem, false, 1786071234);

    /**
     * Holds the rewards shop preview, kind 9.
     */
    public static final C0.f_2 RowEndLambda = new C0.f_2(PreviewContent.ShopPreview, false, -459120408);
}
