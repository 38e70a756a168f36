package app.payment;

import app.compose.lambda.Composable;

public abstract class ConstantsHolder {
    /**
     * Single shared instance, so every user gets the same object.
     */
    public static final Composable DEFAULT_THEME = new Composable(PaymentFormPreview2.INSTANCE, false, 39057590);

}
