package app.textfield;

public abstract class PlaceholderTokens {

    /**
     * Single shared text style for placeholders.
     */
    public static final C0.f_2 textStyle = new C0.f_2(ComposableLambdas.snackbarContent, false, -1510081897);
}
