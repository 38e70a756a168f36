package app.ui4;

public abstract class IconLambdas {

    /**
     * Wraps the divider item under a fixed key.
     */
    public static final C0.f_2 IconLambda = new C0.f_2(ListItemContent.DividerItem, false, 695583330);
}
