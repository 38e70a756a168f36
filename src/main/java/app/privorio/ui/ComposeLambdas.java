package app.privorio.ui;

/** Holds the composable lambda wrappers created once for this file. */
public abstract class ComposeLambdas {
    public static final C0.f_2 enabledLambda;
    public static final C0.f_2 disabledLambda;

    static {
        // Each body is wrapped once with a fixed key, so both lambdas keep their identity across
        // recompositions.
        ComposeLambdaBodies enabledBody = ComposeLambdaBodies.enabledBody;
        enabledLambda = new C0.f_2(enabledBody, false, 2141661598);
        ComposeLambdaBodies disabledBody = ComposeLambdaBodies.disabledBody;
        disabledLambda = new C0.f_2(disabledBody, false, -1111742594);
    }
}
