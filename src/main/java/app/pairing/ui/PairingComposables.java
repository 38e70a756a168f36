/*
 * Holds three composable lambdas, created once when the class is first initialized: two built from
 * ErrorContentComposable instances and one from InvoiceScreenLambda.
 */
package app.pairing.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PairingComposables {

    public static final ComposableLambda firstComposable;

    public static final ComposableLambda secondComposable;

    public static final ComposableLambda invoiceComposable;

    static {
        ErrorContentComposable errorContentComposable = ErrorContentComposable.FIRST_INSTANCE;
        // Each wrapper gets its own fixed key, and false is passed for the tracked flag.
        firstComposable = ComposableLambdaKt.composableLambdaInstance(1404936674, false, errorContentComposable);
        ErrorContentComposable errorContentComposable2 = ErrorContentComposable.SECOND_INSTANCE;
        secondComposable = ComposableLambdaKt.composableLambdaInstance(685344770, false, errorContentComposable2);
        // Wraps the invoice empty-state content the same way, with a distinct key.
        invoiceComposable = ComposableLambdaKt.composableLambdaInstance(-641233819, false, InvoiceScreenLambda.INSTANCE);
    }
}
