package app.ui4;

public abstract class CardLambdas {

    /**
     * Card slots; the action slot holds the club preview, kind 8.
     */
    public static final C0.f_2 CardTopLambda = new C0.f_2(ListItemContent.ImageRowItem, false, 236931853);

    public static final C0.f_2 CardMiddleLambda = new C0.f_2(ListItemContent.SectionDividerItem, false, -959452849);

    public static final C0.f_2 CardBottomLambda = new C0.f_2(ListItemContent.CaptionTextItem, false, -1306676357);

    public static final C0.f_2 CardFooterLambda = new C0.f_2(ListItemContent.ButtonRowItem, false, -942126811);

    /**
     * Uses the club preview, whose URL constructor can throw.
     */
    public static final C0.f_2 CardActionLambda = new C0.f_2(PreviewContent.ClubPreview, false, -1729408100);
}
