package app.ui4;

public abstract class TextLambdas {

    /**
     * Wraps a list item body under a fixed key.
     */
    public static final C0.f_2 BodyTextLambda = new C0.f_2(ListItemContent.PaddedColumnItem, false, 949022456);
}
